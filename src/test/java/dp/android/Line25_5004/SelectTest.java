/*
 * Walks through the door intro into the stage pages. Paging forward must be refused until stage 1
 * counts as cleared. A table on page 1 must then start stage 2 with its own picture.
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
public class SelectTest {
	@Test
	public void doorIntroEndsInStagePagesThatOpenOnlyWhenCleared() {
		Host host = Host.start();
		SelectScreen select = Play.toStagePages(host);
		assertEquals(11, select.pat);
		assertEquals(0, select.page);

		host.tap(450, 290); // next page while stage 1 is not cleared
		host.frames(2);
		assertEquals(0, select.page);

		// Setting the clear count directly opens page 1 without playing stage 1.
		Settings.numberMissionClr[0] = 1;
		host.tap(450, 290);
		host.frames(2);
		assertEquals(1, select.page);

		Play.toGame(host);
		// A table on page 1 selects girl 1.
		assertEquals(1, Settings.selectGirl);
		// Forty frames let the stage picture draw before its top edge is sampled.
		host.frames(40);
		int stage2 = host.pixel(240, 5); // stage 2's picture is blue
		assertTrue(android.graphics.Color.blue(stage2) > android.graphics.Color.red(stage2));
	}
}
