package dp.android.framework;

import android.content.Context;

/**
 * What a screen reaches of the device: input, files, drawing, sound, the screen change, the
 * Android context and the store.
 */
public interface Game {
	Input getInput();

	FileIO getFileIO();

	Graphics getGraphics();

	Audio getAudio();

	/** Pauses and disposes the current screen, then resumes and updates the new one. */
	void setScreen(Screen screen);

	Context getContext();

	/** Asks the store to buy the product sku. */
	void onBuyButtonClicked(String sku);
}
