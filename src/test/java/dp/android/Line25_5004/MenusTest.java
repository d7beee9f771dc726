/*
 * Opens three pages from the game's bottom bar at y 295. It checks the coin shop's present, the
 * other-apps banners with their back corners, and the paging of the data screen.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The coin shop's present, the other apps page and the data pages, each opened from the game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {
	private static void open(Host host, int x, Class<?> screen) {
		// Waits for state 0 or 1 so that the bar tap comes while the game is at rest.
		Play.untilState(host, 1000, 0, 1);
		host.tap(x, 295);
		host.frames(3);
		assertTrue(screen.isInstance(host.screen()));
	}

	private static void tap(Host host, int x, int y) {
		host.tap(x, y);
		host.frames(2);
	}

	@Test
	public void coinShopGivesItsPresentOnlyUnderFiftyCreditsAndAfterTheServiceTime() {
		Host host = Host.start();
		Play.toGame(host);
		open(host, 30, CoinshopScreen.class);
		tap(host, 110, 117); // 1000 credits: no present
		assertEquals(1000, Settings.credit);

		Settings.credit = 10;
		tap(host, 110, 117);
		// Under 50 credits the present adds 100, turning 10 into 110.
		assertEquals(110, Settings.credit);
		// The next present is due four hours on: 4 × 60 × 60 × 1000 = 14,400,000 ms, checked to
		// within 100 ms.
		long next = SystemClock.uptimeMillis() + 4 * 60 * 60 * 1000;
		assertTrue(Math.abs(Settings.nextservicetime - next) < 100);

		Settings.credit = 10; // the service time has not come round again
		tap(host, 110, 117);
		assertEquals(10, Settings.credit);

		tap(host, 20, 300); // back
		assertTrue(host.screen() instanceof GameScreen);
		Settings.credit = 0;
		// A fresh start with credit zeroed must bring back 110, which shows the present was saved.
		Host.start();
		assertEquals(110, Settings.credit);
	}

	@Test
	public void otherAppsBannersOpenTheirListingsAndTheSidesGoBack() {
		Host host = Host.start();
		Play.toGame(host);
		open(host, 135, OtherAppScreen.class);
		tap(host, 240, 150);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=dp.android.DoubleRoulette", intent.getDataString());
		tap(host, 350, 270);
		assertEquals("market://details?id=dp.android.Line8_9002",
				shadowOf(host.activity).getNextStartedActivity().getDataString());

		// Both top corners, at x 430 and x 50, lead back to the game.
		tap(host, 430, 20);
		assertTrue(host.screen() instanceof GameScreen);
		open(host, 135, OtherAppScreen.class);
		tap(host, 50, 20);
		assertTrue(host.screen() instanceof GameScreen);
	}

	@Test
	public void myDataPagesThroughFivePagesAndPastEitherEndBack() {
		Host host = Host.start();
		Play.toGame(host);
		open(host, 190, MydataScreen.class);
		MydataScreen data = (MydataScreen) host.screen();
		// Four taps on the right half step the page from 0 to 4. A tap on the left goes back to 3,
		// and two more on the right reach 4 and then leave the screen.
		for (int page = 1; page <= 4; page++) {
			tap(host, 400, 160);
			assertEquals(page, data.page);
		}
		tap(host, 100, 160);
		assertEquals(3, data.page);
		tap(host, 400, 160);
		tap(host, 400, 160);
		assertTrue(host.screen() instanceof GameScreen);

		open(host, 190, MydataScreen.class);
		// A left tap on the first page also leaves the screen.
		tap(host, 100, 160);
		assertTrue(host.screen() instanceof GameScreen);
	}
}
