/*
 * Puts a chance game on screen and waits until it reaches state 71 with bgm5 playing. Pausing the
 * activity must then stop the music and hold the game still. After resume, the same game screen
 * must take a tap and move on to state 72.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseResumeTest {
	@Test
	public void musicStopsOnPauseAndTheGameCarriesOnAfterResume() {
		Host host = Host.start();
		GameScreen game = Play.toGame(host);
		Settings.state = 70; // the chance game plays bgm5
		Play.untilState(host, 1000, 71);
		assertTrue(Host.playing(Assets.bgm5));

		// Frames still run while paused, and the state must stay 71 through all 50 of them.
		host.controller.pause();
		assertFalse(Host.playing(Assets.bgm5));
		host.frames(50);
		assertTrue(Settings.state == 71);

		host.controller.resume();
		// Resume keeps the GameScreen object that was on screen rather than building a new one.
		assertTrue(host.screen() == game);
		// The tap is placed from the first tarot's reel position, in frame-buffer coordinates, so
		// it follows that reel wherever it is drawn.
		host.tap(game.chanceselecttarot[0].reelZahyo[0][0] + 29, 64);
		Play.untilState(host, 1000, 72);
		assertTrue(Settings.state == 72);
	}
}
