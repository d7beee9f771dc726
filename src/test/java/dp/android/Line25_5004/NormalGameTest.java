/*
 * Drives the normal game through its buttons at y 295 and the reels. It covers bet stepping and
 * wrapping, what a spin takes and pays, a doubled start tap, free games and auto play.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;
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
public class NormalGameTest {
	private static void tapBet(Host host) {
		host.tap(393, 295);
		host.frames(3);
	}

	@Test
	public void betStepsWithinItsRangeAndWrapsToTheMinimum() {
		Host host = Host.start();
		Play.toGame(host);
		// The bet starts at 25 and each tap adds 25, so nine taps reach 250 and the tenth wraps
		// back to 25.
		for (int bet = 50; bet <= 250; bet += 25) {
			tapBet(host);
			assertEquals(bet, Settings.bet);
		}
		tapBet(host);
		assertEquals(25, Settings.bet);

		Settings.credit = 40; // a raise that credit does not cover is refused
		tapBet(host);
		assertEquals(25, Settings.bet);
	}

	@Test
	public void spinTakesTheBetAndItsWinReachesCredit() {
		Host host = Host.start();
		Play.toGame(host);
		Play.spin(host);
		// Credit and paid together come to 975, the 1000 start less one bet of 25; datasNormal
		// counts one game and 25 bet.
		assertEquals(975, Settings.credit + Settings.paid);
		assertEquals(1, Settings.datasNormal[0]);
		assertEquals(25, Settings.datasNormal[1]);

		Play.spinToPlainWin(host);
		int win = Settings.win;
		int credit = Settings.credit;
		Play.spin(host);
		// The next spin brings the earlier win into credit and takes the bet of 25.
		assertEquals(credit + win - 25, Settings.credit);
	}

	@Test
	public void aSecondStartInTheSameFrameTakesNoSecondBet() {
		Host host = Host.start();
		GameScreen game = Play.toGame(host);
		// Two taps before any frame runs must start only one game.
		host.tap(240, 130);
		host.tap(240, 130);
		host.frames(3);
		assertEquals(975, Settings.credit);
		assertEquals(1, Settings.datasNormal[0]);

		Play.untilState(host, 3000, 0, 1, 21, 31, 41, 71);
		Play.leaveFeature();
		Play.untilState(host, 100, 1);
		int credit = Settings.credit;
		game.autoFl = true; // auto starts the game, and a tap on the reels lands in that frame
		host.tap(240, 130);
		host.frames(3);
		assertEquals(credit - 25, Settings.credit);
		assertEquals(2, Settings.datasNormal[0]);
	}

	@Test
	public void freeGamesTakeNoBetAndLockTheBet() {
		Host host = Host.start();
		Play.toGame(host);
		Play.spin(host);
		Play.leaveFeature();
		Settings.credit = 1000;
		// With free games left, the bet button is refused, and a spin uses up one free game
		// without touching credit or the game count.
		Settings.ctFreeGame = 2;
		tapBet(host);
		assertEquals(25, Settings.bet);
		Play.spin(host);
		assertEquals(1, Settings.ctFreeGame);
		assertEquals(1000, Settings.credit);
		assertEquals(1, Settings.datasNormal[0]);
	}

	@Test
	public void autoPlaysUntilCreditNoLongerCoversTheBet() {
		Host host = Host.start();
		GameScreen game = Play.toGame(host);
		// With 60 credits and a bet of 25, auto has at least two spins to play (60 to 35 to 10)
		// before credit can fall below the bet.
		Settings.credit = 60;
		host.tap(349, 295);
		host.frames(3);
		assertTrue(game.autoFl);
		for (int i = 0; i < 15000 && game.autoFl; i++) {
			host.frame();
			if (Settings.state == 21 || Settings.state == 31 || Settings.state == 71)
				Play.leaveFeature();
		}
		assertFalse(game.autoFl);
		assertTrue(Settings.datasNormal[0] >= 2);
		assertTrue(Settings.credit < Settings.bet);
	}
}
