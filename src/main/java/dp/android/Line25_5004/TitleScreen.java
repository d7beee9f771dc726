/*
 * Shows the title picture, with Settings.splash moved in update and drawn over it in present. The
 * first touch-down of a frame switches to SelectScreen and plays se02 when sound is on. resume
 * reloads title.png and starts bgm1, pause stops bgm1, and dispose also frees the picture.
 */
package dp.android.Line25_5004;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

/**
 * Title picture with bgm1; a tap anywhere opens SelectScreen.
 */
public class TitleScreen extends Screen {
	public TitleScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Settings.splash.move();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			if (touchEvents.get(i).type == Input.TouchEvent.TOUCH_DOWN) {
				game.setScreen(new SelectScreen(game));
				if (Settings.soundEnabled)
					Assets.se02.play(1);
				// setScreen has already paused and disposed this screen, so returning keeps later
				// touches of the same frame from switching again.
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.titleeffect, 0, 0);
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {
		Assets.bgm1.stop();
	}

	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		Settings.splash.set();
		// resume runs on every activity resume, so the earlier picture is freed before a new one
		// is loaded.
		if (Assets.titleeffect != null)
			Assets.titleeffect.dispose();
		Assets.titleeffect = g.newPixmap("title.png", Graphics.PixmapFormat.RGB565);
		if (Settings.soundEnabled)
			Assets.bgm1.play();
	}

	@Override
	public void dispose() {
		Assets.bgm1.stop();
		if (Assets.titleeffect != null) {
			Assets.titleeffect.dispose();
			Assets.titleeffect = null;
		}
	}
}
