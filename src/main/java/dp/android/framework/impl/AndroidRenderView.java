/*
 * Drives the game from drawing. While running, each onDraw runs update and present on game.screen
 * with the seconds since the last frame, draws the frame buffer, and invalidates to get the next
 * frame. onSizeChanged fits the 480x320 buffer into the view and writes its size, offset and
 * inverse scale to Settings, for onDraw and AndroidInput to use.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import dp.android.Line25_5004.Settings;

/**
 * Runs one frame of the current screen each time it is drawn, shows the frame buffer scaled to
 * fit with its sides kept, and asks to be drawn again. Time is the host's clock.
 */
public class AndroidRenderView extends View {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final Rect dstRect = new Rect();
	private boolean running = false;
	private long lastTime;

	public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	void resume() {
		running = true;
		// Restarting the clock keeps the paused time out of the first deltaTime.
		lastTime = SystemClock.uptimeMillis();
		invalidate();
	}

	void pause() {
		running = false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Example: a 1280x720 view gives scale min(2.67, 2.25) = 2.25, so the area is 1080x720 at
		// offset 100, 0. The touch scale is then 480/1080, so a touch at x 640 maps back to 240.
		float scale = Math.min(w / (float) frameBuffer.getWidth(), h / (float) frameBuffer.getHeight());
		Settings.m_toDispScaleW = (int) (frameBuffer.getWidth() * scale);
		Settings.m_toDispScaleH = (int) (frameBuffer.getHeight() * scale);
		Settings.m_dispOffW = (w - Settings.m_toDispScaleW) / 2f;
		Settings.m_dispOffH = (h - Settings.m_toDispScaleH) / 2f;
		Settings.m_scaleX = frameBuffer.getWidth() / (float) Settings.m_toDispScaleW;
		Settings.m_scaleY = frameBuffer.getHeight() / (float) Settings.m_toDispScaleH;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (running) {
			long now = SystemClock.uptimeMillis();
			float deltaTime = (now - lastTime) / 1000f;
			lastTime = now;
			game.screen.update(deltaTime);
			game.screen.present(deltaTime);
			invalidate();
		}
		int left = (int) Settings.m_dispOffW;
		int top = (int) Settings.m_dispOffH;
		dstRect.set(left, top, left + Settings.m_toDispScaleW, top + Settings.m_toDispScaleH);
		canvas.drawBitmap(frameBuffer, null, dstRect, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		game.input.onTouch(event);
		return true;
	}
}
