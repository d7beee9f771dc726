package dp.android.framework;

public interface Sound {
	/** Plays the sound once at volume 0..1. */
	void play(float volume);
}
