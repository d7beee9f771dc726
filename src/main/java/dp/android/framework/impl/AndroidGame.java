/*
 * Base activity for the game. onCreate builds one 480x320 RGB_565 frame buffer that
 * AndroidGraphics draws into and AndroidRenderView shows, then sets up audio, input and billing,
 * loads Settings, and only then asks the subclass for the start screen. onResume resumes the
 * screen before the view's loop starts. onPause stops the loop before the screen pauses, and
 * disposes the screen when the activity is finishing.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.vending.billing.BillingService;

import dp.android.Line25_5004.Consts;
import dp.android.Line25_5004.Settings;
import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/**
 * The activity behind the game: a 480x320 frame buffer shown full screen by the render view, and
 * the screen that runs in it.
 */
public abstract class AndroidGame extends Activity implements Game {
	/**
	 * These are package-private so that AndroidRenderView can run game.screen each frame and hand
	 * touches to game.input.
	 */
	AndroidRenderView renderView;
	AndroidInput input;
	Screen screen;
	private Graphics graphics;
	private Audio audio;
	private FileIO fileIO;
	private BillingService billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bitmap frameBuffer = Bitmap.createBitmap(480, 320, Bitmap.Config.RGB_565);
		renderView = new AndroidRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO();
		audio = new AndroidAudio(this);
		input = new AndroidInput();
		billing = new BillingService(this, Settings.getBase64EncodedPublicKey());
		Settings.load(fileIO, this);
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loop is stopped first so that no update or present runs on a screen that is already
		// paused.
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	public abstract Screen getStartScreen();

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// The new screen resumes before it becomes current and then gets one update with zero
		// seconds, so its resources are loaded before the next present draws it.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
		screen.update(0);
	}

	@Override
	public Context getContext() {
		return this;
	}

	/** A paid pack adds its credits and saves the game; an unpaid one changes nothing. */
	@Override
	public void onBuyButtonClicked(String sku) {
		billing.purchase(this, sku, Consts.RC_REQUEST, Consts.payload, (item, paid) -> {
			if (!paid)
				return;
			// Only a paid purchase gets this far. The item the store reports picks the credits
			// through credits, and saving at once keeps them across a restart.
			Settings.credit = Settings.addSettings(Settings.credit, credits(item));
			Settings.save(fileIO, this);
		});
	}

	private static int credits(String sku) {
		switch (sku) {
		case Consts.SKU_1:
			return Consts.ITEM_1;
		case Consts.SKU_2:
			return Consts.ITEM_2;
		case Consts.SKU_3:
			return Consts.ITEM_3;
		case Consts.SKU_4:
			return Consts.ITEM_4;
		case Consts.SKU_5:
			return Consts.ITEM_5;
		default:
			return 0;
		}
	}
}
