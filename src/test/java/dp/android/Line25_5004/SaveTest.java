/*
 * Saves figures and restarts the game with a new Host, which reads the save files back. A good
 * primary file returns credit and counts. A primary with a changed figure, or one that does not
 * parse, gives way to the backup. With both damaged, a fresh game with 1000 credits starts and is
 * written back, so the next start reads 1000 again.
 */
package dp.android.Line25_5004;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
public class SaveTest {
	/**
	 * Replaces an app-private file with the given text, to damage a save on purpose.
	 */
	private static void write(Context context, String file, String text) throws Exception {
		try (OutputStream out = context.openFileOutput(file, Context.MODE_PRIVATE)) {
			out.write(text.getBytes());
		}
	}

	@Test
	public void savedGameComesBackAndDamagedFilesFallBack() throws Exception {
		Host host = Host.start();
		Settings.credit = 4321;
		Settings.datasNormal[0] = 7;
		Settings.save(host.activity.getFileIO(), host.activity);
		Settings.credit = 1;
		Settings.datasNormal[0] = 0;

		Host.start();
		assertEquals(4321, Settings.credit);
		assertEquals(7, Settings.datasNormal[0]);

		// a primary file whose checksum no longer matches: the backup is read
		Settings.credit = 1;
		// The two saves differ only in credit, and the backup read after that must hold 4321, the
		// second save's figure.
		Settings.save(host.activity.getFileIO(), host.activity);
		Settings.credit = 4321;
		Settings.save(host.activity.getFileIO(), host.activity);
		String saved = new String(java.nio.file.Files.readAllBytes(
				host.activity.getFileStreamPath(Settings.saveFileName1).toPath()));
		// Only the credit figure changes, so the file still parses and its checksum alone must
		// reject it.
		write(host.activity, Settings.saveFileName1, saved.replace(",4321,", ",9999,"));
		Host.start();
		assertEquals(4321, Settings.credit);

		// a primary file that does not parse: the backup is read
		write(host.activity, Settings.saveFileName1, "true,0.016,x");
		Settings.credit = 1;
		Host.start();
		assertEquals(4321, Settings.credit);

		// both damaged: a fresh game, written back to both files
		write(host.activity, Settings.saveFileName1, "true,0.016,x");
		write(host.activity, Settings.saveFileName2, saved.replace(",4321,", ",9999,"));
		Host.start();
		assertEquals(1000, Settings.credit);
		assertEquals(0, Settings.datasNormal[0]);
		// Credit is changed without saving, so reading 1000 again proves the fresh game was stored
		// rather than kept in memory.
		Settings.credit = 5;
		Host.start();
		assertEquals(1000, Settings.credit);
	}
}
