package dp.android.framework.impl;

import dp.android.Line25_5004.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the game as a phone would and plays the taps given as -Dtaps=x,y@frame;x,y@frame...
 * (frame-buffer coordinates, frames counted from the start; taps at one frame arrive together).
 * After each frame with taps it prints the screen and Settings' figures and saves what the view
 * shows as target/launcher-N.png. -Dframes sets how long it runs (default: 200 frames past the last tap). Surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void play() throws Exception {
		String spec = System.getProperty("taps", "").trim();
		String[] taps = spec.isEmpty() ? new String[0] : spec.split(";");
		int last = 0;
		for (String tap : taps)
			last = Math.max(last, Integer.parseInt(tap.split("@")[1].trim()));
		int frames = Integer.getInteger("frames", last + 200);
		new File("target").mkdirs();

		Host host = Host.start();
		int shot = 0;
		for (int frame = 0; frame <= frames; frame++) {
			String tapped = "";
			for (String tap : taps) {
				String[] at = tap.split("@");
				if (Integer.parseInt(at[1].trim()) != frame)
					continue;
				String[] xy = at[0].split(",");
				host.tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
				tapped += " " + at[0].trim();
			}
			host.frame();
			if (!tapped.isEmpty()) {
				host.frames(3);
				frame += 3;
				report(host, "tap" + tapped + " at frame " + (frame - 3));
				host.savePng("target/launcher-" + (++shot) + ".png");
			}
		}
		report(host, "end at frame " + frames);
		host.savePng("target/launcher-end.png");
	}

	private static void report(Host host, String what) {
		System.out.println(what + ": " + host.screen().getClass().getSimpleName() + " credit="
				+ Settings.credit + " bet=" + Settings.bet + " win=" + Settings.win + " state="
				+ Settings.state);
	}
}
