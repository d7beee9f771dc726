package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each feature entered from its init state plays through to its end, pays, and is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatureTest {
	private static void tapCard(Host host, int[] slot) {
		host.tap(slot[0] + 29, slot[1] + 29);
		host.frames(3);
	}

	/** The game after one normal spin, so that the payout figures are there. */
	private static GameScreen gameAfterASpin(Host host) {
		GameScreen game = Play.toGame(host);
		Play.spin(host);
		Play.leaveFeature();
		Play.untilState(host, 100, 1);
		return game;
	}

	/**
	 * Plays until the game rests in state 0 again, picking the next card whenever the bonus game
	 * asks for one, and returns the highest win reached on the way.
	 */
	private static int playToRest(Host host, GameScreen game) {
		int most = 0;
		for (int i = 0; i < 30000 && Settings.state != 0; i++) {
			if (Settings.state == 21)
				tapCard(host, game.tarotcard[game.bonuscard].reelZahyo[game.bonuscard]);
			else
				host.frame();
			most = Math.max(most, Settings.win);
		}
		assertEquals(0, Settings.state);
		return most;
	}

	private static void assertSavedAtRest(int credit) {
		Settings.state = 99;
		Host.start();
		assertEquals(0, Settings.state);
		assertEquals(credit, Settings.credit);
	}

	@Test
	public void bonusGamePicksCardsRoundByRoundAndPaysIntoCredit() {
		Host host = Host.start();
		GameScreen game = gameAfterASpin(host);
		int credit = Settings.credit;
		Settings.state = 20;
		int most = playToRest(host, game);
		assertEquals(credit + most, Settings.credit);
		assertEquals(most, Settings.datasBonusGame[1]);
		assertSavedAtRest(Settings.credit);
	}

	@Test
	public void scatterGamePicksItsFreeSpinsPlaysThemAndPays() {
		Host host = Host.start();
		GameScreen game = gameAfterASpin(host);
		int credit = Settings.credit;
		Settings.flBonusKind = Reels.Z_SCATTER;
		Settings.ctSymbol = 3;
		Settings.state = 30;
		Play.untilState(host, 10, 31);
		tapCard(host, new int[] { game.ctgametarot[2].reelZahyo[2][0], 112 });
		Play.untilState(host, 1000, 34);
		int spins = Settings.ctFreeGame;
		assertTrue(spins == 5 || spins == 10);
		int most = playToRest(host, game);
		assertEquals(0, Settings.ctFreeGame);
		assertEquals(credit + most, Settings.credit);
		assertEquals(most, Settings.datasScatterGame[1]);
		assertSavedAtRest(Settings.credit);
	}

	@Test
	public void wildGamePlaysFiveSpinsAndPays() {
		Host host = Host.start();
		GameScreen game = gameAfterASpin(host);
		int credit = Settings.credit;
		Settings.ctSymbol = 4;
		Settings.state = 40;
		Play.untilState(host, 10, 41);
		assertEquals(5, Settings.ctFreeGame);
		int most = playToRest(host, game);
		assertEquals(credit + most, Settings.credit);
		assertEquals(most, Settings.datasWildGame[1]);
		assertSavedAtRest(Settings.credit);
	}

	@Test
	public void chanceHitOpensTheCardsAndTheChosenPrizeIsCountedUpIntoTheWin() {
		Host host = Host.start();
		GameScreen game = gameAfterASpin(host);
		Settings.win = Settings.paid = Settings.originalWin = 0;
		Settings.soundEnabled = false; // the game plays the same without sound
		Settings.reels = new Reels(); // still, with no symbol of the last spin over the strips
		for (int i = 0; i < 5; i++)
			Settings.reels.flreel[i][Settings.reels._FR_POS] = 4; // chance on every middle row
		Settings.state = 3;
		Play.untilState(host, 10, 5, 70);
		assertEquals(70, Settings.state);
		int lines = Settings.originalWin;
		Play.untilState(host, 1000, 71);
		int type = game.chanceselecttarot[1].type;
		tapCard(host, game.chanceselecttarot[1].reelZahyo[1]);
		Play.untilState(host, 1000, 5);
		assertEquals(type == 11 ? 100 : 10 * type, Settings.originalWin - lines);
		int win = Settings.originalWin;
		Play.untilState(host, 3000, 0, 1, 20, 30, 40);
		assertEquals(win, Settings.win);
	}
}
