/*
 * Checks the first start: a BenchMark screen comes first and measures frame time. The title
 * follows within 150 frames and is drawn mostly blue, and a centre tap opens the select screen.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void firstStartMeasuresThenShowsTheTitleAndATapOpensTheSelectScreen() {
		Host host = Host.start();
		host.frame();
		assertTrue(host.screen() instanceof BenchMark);
		host.framesUntil(TitleScreen.class, 150);
		assertTrue(host.screen() instanceof TitleScreen);
		// Host idles 16 ms a frame, so the measured average should sit near 0.016, with room up to
		// twice that.
		assertTrue(Settings.averageDeltaTime >= 0.016f && Settings.averageDeltaTime <= 0.032f);
		host.frames(40);
		// Sampled after 40 more frames so the title has drawn; blue must beat red by more than 40.
		int title = host.pixel(5, 5);
		assertTrue(Color.blue(title) > Color.red(title) + 40);

		host.tap(240, 160);
		host.frame();
		assertTrue(host.screen() instanceof SelectScreen);
	}
}
