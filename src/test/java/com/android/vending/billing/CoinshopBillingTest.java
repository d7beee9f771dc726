/*
 * Buys a pack through the coin shop twice, first with the store's paid flag off and then on.
 * Credit must stay at 1000 and then reach 3000, and a fresh start must read 3000 back from the
 * save.
 */
package com.android.vending.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dp.android.Line25_5004.CoinshopScreen;
import dp.android.Line25_5004.GameScreen;
import dp.android.Line25_5004.Play;
import dp.android.Line25_5004.Settings;
import dp.android.framework.impl.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinshopBillingTest {
	@After
	public void unpaid() {
		// paid is static, so it is cleared after each test to keep it from carrying over.
		BillingService.paid = false;
	}

	private static void buyTwoThousandPack(Host host) {
		host.tap(30, 295);
		host.frames(3);
		assertTrue(host.screen() instanceof CoinshopScreen);
		host.tap(110, 240);
		host.frame();
		assertTrue(host.screen() instanceof GameScreen);
	}

	@Test
	public void packButtonAddsCreditsOnlyWhenTheStoreSaysPaid() {
		Host host = Host.start();
		Play.toGame(host);

		buyTwoThousandPack(host);
		assertEquals(1000, Settings.credit);

		BillingService.paid = true;
		host.frames(10);
		buyTwoThousandPack(host);
		assertEquals(3000, Settings.credit);

		// Zeroing credit first means only the saved value can bring it back to 3000.
		Settings.credit = 0;
		Host.start();
		assertEquals(3000, Settings.credit);
	}
}
