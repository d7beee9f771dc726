package dp.android.framework.impl;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import dp.android.Line25_5004.CreditHelpUp;
import dp.android.Line25_5004.Information;
import dp.android.Line25_5004.MAINActivity;
import dp.android.Line25_5004.Reels;
import dp.android.Line25_5004.Settings;
import dp.android.Line25_5004.Splash;
import dp.android.Line25_5004.SunMoon;
import dp.android.framework.Music;
import dp.android.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Does the phone's part for the game under Robolectric: starts MAINActivity, idles the main
 * looper for 16 ms of the host's clock a frame (the host's own frame callbacks may move it on
 * further) and draws the render view, and delivers taps given in frame-buffer
 * coordinates. The run needs qualifiers w480dp-h320dp-land and native graphics.
 */
public final class Host {
	public final ActivityController<MAINActivity> controller;
	public final MAINActivity activity;
	private final AndroidGame game;
	private final Bitmap shown = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(shown);

	private Host() {
		// a new process: the game's shared objects start over, as at a phone's first start
		Settings.reels = new Reels();
		Settings.sunmoon = new SunMoon();
		Settings.info = new Information();
		Settings.splash = new Splash();
		Settings.credithelpup = new CreditHelpUp();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		controller = Robolectric.buildActivity(MAINActivity.class).setup();
		activity = controller.get();
		game = activity;
		shadowOf(getMainLooper()).idle();
	}

	public static Host start() {
		return new Host();
	}

	public void frame() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		game.renderView.draw(canvas);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/** Runs frames until the current screen is of the given class, at most limit frames. */
	public void framesUntil(Class<? extends Screen> screen, int limit) {
		for (int i = 0; i < limit && !screen.isInstance(screen()); i++)
			frame();
	}

	/** Touches down and up at x, y of the frame buffer. */
	public void tap(int x, int y) {
		float viewX = x / Settings.m_scaleX + Settings.m_dispOffW;
		float viewY = y / Settings.m_scaleY + Settings.m_dispOffH;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			game.renderView.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Whether a piece of music is playing now. */
	public static boolean playing(Music music) {
		return ((AndroidMusic) music).mediaPlayer.isPlaying();
	}

	public Screen screen() {
		return game.screen;
	}

	/** The colour that the view shows at x, y of the frame buffer. */
	public int pixel(int x, int y) {
		return shown.getPixel((int) (x / Settings.m_scaleX + Settings.m_dispOffW),
				(int) (y / Settings.m_scaleY + Settings.m_dispOffH));
	}

	public void savePng(String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
