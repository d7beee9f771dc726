/*
 * After a plain win, plays one double-up on reel 2 and checks the record of the round. It then
 * checks that taking the result adds it to credit and clears the win.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;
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
public class DoubleUpTest {
	@Test
	public void chosenReelDoublesOrLosesTheStakeAndTheOutcomeIsSettled() {
		Host host = Host.start();
		Play.toGame(host);
		Play.spinToPlainWin(host);
		int stake = Settings.win;
		int credit = Settings.credit;

		host.tap(293, 295); // DOUBLE
		Play.untilState(host, 20, 11);
		host.tap(358, 235); // play the double
		Play.untilState(host, 20, 12);
		// The x works out as 152 + 16 + 35 = 203.
		host.tap(2 * 76 + 16 + 35, 165); // choose reel 2
		Play.untilState(host, 3000, 11, 15, 99);
		assertEquals(1, Settings.datasDouble[1]);
		assertEquals(stake, Settings.datasDouble[7]);
		int outcome = Settings.win;
		// A double either loses the whole stake, leaving 0, or pays at least the stake back.
		assertTrue(outcome == 0 || outcome >= stake);
		assertEquals(outcome, Settings.datasDouble[8]);

		host.tap(297, 235); // take the win (a lost double ends on any tap)
		Play.untilState(host, 2000, 0, 1);
		assertEquals(credit + outcome, Settings.credit);
		assertEquals(0, Settings.win);
	}
}
