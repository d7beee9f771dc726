package dp.android.framework;

/**
 * The game's file access. Settings takes it with the Context when it saves and loads, and reads
 * and writes through the Context's private files.
 */
public interface FileIO {
}
