package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on: line pays, the bounded sums and the payout rate. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private Reels reels;

	@Before
	public void freshReels() {
		reels = Settings.reels = new Reels();
		Settings.selectGirl = 0;
		Settings.state = 0;
		Settings.bet = 25;
		Settings.soundEnabled = false;
		Settings.datasLineYaku[0][3] = 0;
	}

	private void stopAt(int... stops) {
		for (int i = 0; i < 5; i++)
			reels.flreel[i][reels._FR_POS] = stops[i];
	}

	@Test
	public void hitCheckPaysLinesScaledByTheBet() {
		stopAt(16, 25, 0, 18, 18); // A on the top, middle and bottom rows of reels 0, 1, 2
		assertEquals(20, reels.hitCheck());
		assertEquals(1, reels.linenum);
		assertEquals(1, Settings.datasLineYaku[0][3]);
		Settings.bet = 50;
		assertEquals(40, reels.hitCheck());
	}

	@Test
	public void fiveOfAKindAlsoPaysTheFourAndThreeTables() {
		stopAt(0, 0, 0, 0, 0); // scatters on every middle row
		assertEquals(360, reels.hitCheck());
		assertEquals(Reels.Z_SCATTER, reels.chkScatterHit());
		assertEquals(5, reels.getCtScatterHit());
		assertFalse(reels.chkWildHit());
	}

	@Test
	public void wildStandsInForCardsButNotForChance() {
		stopAt(16, 25, 0, 18, 18);
		reels.bigsymbol[1].flying(Reels.YAKU_WILD);
		assertEquals(60, reels.hitCheck()); // three A lines; the chance on reel 0 is not matched
		assertFalse(reels.chkChanceHit());
	}

	@Test
	public void sumsStayWithinTheirBounds() {
		assertEquals(99999999, Settings.addSettings(99999990, 20));
		assertEquals(99999999, Settings.addSettings(99999990, 10));
		assertEquals(300, Settings.addSettings(100, 200));
		assertEquals(0, Settings.decSettings(10, 25));
		assertEquals(5, Settings.decSettings(30, 25));
	}

	@Test
	public void payoutRateCountsEveryGameAndDoubleUp() {
		Settings.datasNormal[1] = 900;
		Settings.datasDouble[7] = 100;
		Settings.datasNormal[2] = 500;
		Settings.datasDouble[8] = 200;
		Settings.datasBonusGame[1] = 100;
		Settings.datasScatterGame[1] = 50;
		Settings.datasWildGame[1] = 50;
		Settings.datasBattleGame[1] = 50;
		assertEquals(95, Settings.getbeaseOut());

		Settings.datasNormal[1] = 40000000; // a long play's totals, past int range times 100
		Settings.datasNormal[2] = 38000000;
		assertEquals(95, Settings.getbeaseOut());
	}
}
