package dp.android.framework;

/** Loads sounds from the assets. */
public interface Audio {
	/** Streamed music, for the long tracks. */
	Music newMusic(String fileName);

	/** A short sound kept in memory. */
	Sound newSound(String fileName);
}
