/*
 * Shows a single page of links on the image other.png, with two banners drawn over it. The page
 * field stays at 0. A tap on the left or right edge strip returns to GameScreen. A tap on one of
 * eight rectangles opens a store details page through an ACTION_VIEW intent. Music handling in
 * resume and dispose, and the shared Assets.datasbase image, work as in MydataScreen.
 */
package dp.android.Line25_5004;

import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

//MydataScreenと同様

public class OtherAppScreen extends Screen {

	/**
	 * Only page 0 exists, so any change made by a tap leads straight back to the game screen.
	 */
	int page = 0;

	public OtherAppScreen(Game game) {
		super(game);

	}

	//初期設定（アセット読み込み）←MydataScreenと同様

	private void LoadAsset(int page) {
		Graphics g = game.getGraphics();
		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}

		// The page argument does not change which image is loaded.
		Assets.datasbase = g.newPixmap("other.png", Graphics.PixmapFormat.RGB565);

	}

	// オーバーライド
	@Override
	public void update(float deltaTime) {

		Settings.credithelpup.move(game);
		Settings.splash.move();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// 左
				if (inBounds(event, 0, 0, 100, 320)) {
					page--;

					// From page 0 a left tap gives -1, so every left tap returns to the game
					// screen and stops event processing.
					if (page < 0) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}

					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);

				}
				// 右
				if (inBounds(event, 380, 0, 100, 320)) {
					page++;

					// page goes from 0 to 1, which is greater than 0, so every right tap also
					// leaves.
					if (page > 0) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}

					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);

				}
				// Link rectangles are tested in order, and each one returns after starting its
				// activity. The edge strips are tested first, so a tap at x 1 to 98 leaves the
				// screen even where it falls inside a lower-left link rectangle.
				if (inBounds(event, 135, 55, 210, 38)) {
					// A market: URI opens whichever installed app handles that scheme;
					// startActivity runs from the game's context.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line25_5003"));
					game.getContext().startActivity(intent);
					return;
				}
				if (inBounds(event, 135, 93, 210, 38)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line25_5002"));
					game.getContext().startActivity(intent);
					return;
				}
				if (inBounds(event, 135, 131, 210, 38)) {
					Intent intent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=dp.android.DoubleRoulette"));
					game.getContext().startActivity(intent);
					return;
				}
				if (inBounds(event, 135, 178, 210, 38)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line8_9010"));
					game.getContext().startActivity(intent);
					return;
				}
				// The last four links sit in two rows of two columns, starting at x 28 and x 243.
				if (inBounds(event, 28, 215, 210, 37)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line8_9004"));
					game.getContext().startActivity(intent);
					return;
				}
				if (inBounds(event, 243, 215, 210, 37)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line8_9003"));
					game.getContext().startActivity(intent);
					return;
				}
				if (inBounds(event, 28, 252, 210, 37)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line8_9001"));
					game.getContext().startActivity(intent);
					return;
				}
				if (inBounds(event, 243, 252, 210, 37)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=dp.android.Line8_9002"));
					game.getContext().startActivity(intent);
					return;
				}
				
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	// オーバーライド
	@Override
	public void present(float deltaTime) {

		// メイン画像の描画

		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.datasbase, 0, 0);
		// The two banners are drawn at the positions of the third and fourth link rectangles, y
		// 132 and y 178.
		g.drawPixmap(Assets.banner3, 136, 132, 0, 0, 320, 48, 209, 33);
		g.drawPixmap(Assets.banner1, 136, 178, 0, 0, 320, 48, 209, 33);

		// スプラッシュ表示
		Settings.splash.draw(g);

	}

	// オーバーライド
	@Override
	public void pause() {

	}

	// オーバーライド
	@Override
	public void resume() {
		Graphics g = game.getGraphics();

		// Resets the splash overlay, which update and present then advance and draw every frame.
		Settings.splash.set();

		page = 0;
		LoadAsset(page);
		// All tracks are stopped so that only bgm1 plays on this screen.
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
		if (Settings.soundEnabled)
			Assets.bgm1.play();

	}

	// オーバーライド
	@Override
	public void dispose() {
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
		
		// Releases other.png from the shared slot; the next screen that uses it loads its own
		// image.
		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}
	}

	/**
	 * Spaces advance 8 pixels. A digit c is cut from reelcover at source x 205 + (c - '0') * 8, y
	 * 773. Example: '5' reads from x 245.
	 */
	private void drawNumber(Graphics g, String str, int x, int y) {
		int len = str.length();
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);

			if (c == ' ') {
				x += 8;
				continue;
			}

			int srcX = 0;
			int srcWidth = 0;
			int no = c - '0';
			srcX = no * 8;
			srcWidth = 8;

			g.drawPixmap(Assets.reelcover, x, y, 205 + srcX, 773, srcWidth, 14);

			x += srcWidth;
		}

	}

	/**
	 * Pads on the left with spaces up to keta characters; longer strings are returned unchanged.
	 */
	private String num2str(int n, int keta) {
		String s = "" + n;
		while (s.length() < keta) {
			s = " " + s;
		}
		return s;
	}

	/**
	 * Truncated integer percentage of n over parcent, and 0 when parcent is 0. Here the product n
	 * * 100 is computed in int.
	 */
	private int getpercent(int n, int parcent) {
		int x = 0;
		if (parcent != 0) {
			x = n * 100 / parcent;

		}
		return (x);
	}

}
