/*
 * Checks that under 50 credits one credit is added after the countdown and kept across a restart,
 * while at 50 credits none is added.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditHelpUpTest {
	private static void playFor(Host host, long millis) {
		// The loop ends only if host.frame moves SystemClock.uptimeMillis on.
		long end = SystemClock.uptimeMillis() + millis;
		while (SystemClock.uptimeMillis() < end)
			host.frame();
	}

	@Test
	public void underFiftyCreditsOneIsAddedAfterTheCountdownAndNoneFromFifty() {
		Host host = Host.start();
		Play.toGame(host);
		Settings.credit = 10;
		// Ten steps of 62.5 ticks of 32 ms come to 20000 ms, so 21000 leaves a second to spare.
		playFor(host, 21000); // the game counts ten steps of 62.5 of its 32 ms ticks
		assertEquals(11, Settings.credit);
		Host.start();
		assertEquals(11, Settings.credit);

		host = Host.start();
		Play.toGame(host);
		Settings.credit = 50;
		playFor(host, 21000);
		assertEquals(50, Settings.credit);
	}
}
