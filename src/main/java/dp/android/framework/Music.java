package dp.android.framework;

public interface Music {
	/** Starts playing; does nothing while it already plays. */
	void play();

	/** Stops; the next play starts from the beginning. */
	void stop();

	void setLooping(boolean looping);

	void setVolume(float volume);
}
