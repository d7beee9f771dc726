/*
 * Wraps one MediaPlayer, prepared at construction from an asset descriptor. prepared records
 * whether start may be called. stop clears it, because a stopped MediaPlayer must be prepared
 * again, and play prepares only when it is false.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

import java.io.IOException;

/** A stopped player is prepared again before it plays; a finished one starts over as it is. */
public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean prepared;

	AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
		mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
				descriptor.getLength());
		mediaPlayer.prepare();
		prepared = true;
	}

	@Override
	public void play() {
		// A play while already playing is ignored, so it never restarts the track.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!prepared)
				mediaPlayer.prepare();
			prepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public void stop() {
		if (prepared)
			mediaPlayer.stop();
		prepared = false;
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
