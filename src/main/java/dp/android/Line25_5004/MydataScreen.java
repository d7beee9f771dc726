/*
 * Shows five pages of play statistics, one page at a time. The page field picks both the
 * background image that LoadAsset puts into the shared Assets.datasbase and the set of counters
 * that present draws over it from the Settings arrays. A tap on the left half steps back a page
 * and a tap on the right half steps forward. Stepping below page 0 or past page 4 switches to
 * GameScreen. Counters are padded by num2str and drawn as digit glyphs cut from Assets.reelcover
 * by drawNumber. resume always restarts at page 0, loads that image and leaves only bgm1 playing.
 */
package dp.android.Line25_5004;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {

	/**
	 * Current page, kept in 0 to 4 by update; each value selects both the image loaded in
	 * LoadAsset and the layout drawn in present.
	 */
	int page = 0;

	public MydataScreen(Game game) {
		super(game);

	}

	//初期設定（アセット読み込み）

	private void LoadAsset(int page) {
		Graphics g = game.getGraphics();
		// Assets.datasbase holds one image at a time and is also filled by OtherAppScreen, so the
		// previous image is released before the new one is loaded.
		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}
		switch (page) {
		case 0:
			Assets.datasbase = g.newPixmap("mydata1.png",
					Graphics.PixmapFormat.RGB565);
			break;
		case 1:
			Assets.datasbase = g.newPixmap("mydata2.png",
					Graphics.PixmapFormat.RGB565);
			break;
		case 2:
			Assets.datasbase = g.newPixmap("mydata3.png",
					Graphics.PixmapFormat.RGB565);
			break;
		case 3:
			Assets.datasbase = g.newPixmap("odds.png",
					Graphics.PixmapFormat.RGB565);
			break;
		case 4:
			Assets.datasbase = g.newPixmap("payline.png",
					Graphics.PixmapFormat.RGB565);
			break;
		default:
			break;

		}

	}

	// オーバーライド
	@Override
	public void update(float deltaTime) {

		Settings.credithelpup.move(game);
		Settings.splash.move();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but not acted on here.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// 左
				if (inBounds(event, 0, 0, 240, 320)) {
					page--;

					// Example: a left tap on page 0 makes page -1, so page is reset to 0 and the
					// game screen is shown. The return skips any remaining events, because this
					// screen has been replaced.
					if (page < 0) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}

					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);

					LoadAsset(page);

				}
				// 右
				if (inBounds(event, 240, 0, 240, 320)) {
					page++;

					// A right tap on page 4 gives 5, which leaves this screen the same way as
					// going below page 0.
					if (page > 4) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}

					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);

					LoadAsset(page);
				}

			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Both ends are excluded: for x 0 and width 240, event.x must be greater than 0 and less
		// than 239.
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

		// Page 0 is a summary: the left column combines several arrays and the right column lists
		// two entries each from the bonus, scatter and wild arrays.
		switch (page) {
		case 0:
			g.drawPixmap(Assets.datasbase, 0, 0);

			// First row is datasNormal[1] plus datasDouble[7]. The second row adds index 2 of
			// datasNormal, index 8 of datasDouble and index 1 of each of the four game arrays.
			drawNumber(
					g,
					num2str(
							Settings.datasNormal[1] + Settings.datasDouble[7], 8),
					150, 68);
			drawNumber(
					g,
					num2str(
							Settings.datasNormal[2] + Settings.datasDouble[8]
									+ Settings.datasBattleGame[1]
									+ Settings.datasBonusGame[1]
									+ Settings.datasScatterGame[1]
									+ Settings.datasWildGame[1], 8), 150, 92);
			// Third row is the second row as a whole percentage of the first. Example: 250 over
			// 200 gives 125, shown right-aligned in 6 characters.
			drawNumber(
					g,
					num2str(
							(getpercent(
									Settings.datasNormal[2]
											+ Settings.datasDouble[8]
											+ Settings.datasBattleGame[1]
											+ Settings.datasBonusGame[1]
											+ Settings.datasScatterGame[1]
											+ Settings.datasWildGame[1],
									Settings.datasNormal[1]
											+ Settings.datasDouble[7])), 6),
					150, 116);

			// The raw datasNormal entries 0 to 3 follow, then entry 2 as a percentage of entry 1.
			drawNumber(g, num2str(Settings.datasNormal[0], 8), 150, 152);
			drawNumber(g, num2str(Settings.datasNormal[1], 8), 150, 176);
			drawNumber(g, num2str(Settings.datasNormal[2], 8), 150, 200);
			drawNumber(g, num2str(Settings.datasNormal[3], 8), 150, 224);
			drawNumber(g, num2str((getpercent(Settings.datasNormal[2],
					Settings.datasNormal[1])), 6), 150, 248);

			drawNumber(g, num2str(Settings.datasBonusGame[0], 8), 365, 68);
			drawNumber(g, num2str(Settings.datasBonusGame[1], 8), 365, 92);
			drawNumber(g, num2str(Settings.datasScatterGame[0], 8), 365, 146);
			drawNumber(g, num2str(Settings.datasScatterGame[1], 8), 365, 170);
			drawNumber(g, num2str(Settings.datasWildGame[0], 8), 365, 224);
			drawNumber(g, num2str(Settings.datasWildGame[1], 8), 365, 248);
			break;
		case 1:
			g.drawPixmap(Assets.datasbase, 0, 0);

			drawNumber(g, num2str(Settings.datasNormal[0], 8), 150, 97);
			drawNumber(g, num2str(Settings.datasNormal[1], 8), 150, 121);
			drawNumber(g, num2str(Settings.datasNormal[2], 8), 150, 145);
			drawNumber(g, num2str(Settings.datasNormal[3], 8), 150, 169);
			drawNumber(g, num2str((getpercent(Settings.datasNormal[2],
					Settings.datasNormal[1])), 6), 150, 193);
			// A 3 by 10 grid: column i sits at x 325, 365 and 405, rows are 24 pixels apart, and
			// each value is padded to 4 characters.
			for (int i = 0 ; i < 3 ; i++) {
				drawNumber(g, num2str(Settings.datasLineYaku[i][0], 4), 325+i*40, 49);
				drawNumber(g, num2str(Settings.datasLineYaku[i][1], 4), 325+i*40, 73);
				drawNumber(g, num2str(Settings.datasLineYaku[i][2], 4), 325+i*40, 97);
				drawNumber(g, num2str(Settings.datasLineYaku[i][3], 4), 325+i*40, 121);
				drawNumber(g, num2str(Settings.datasLineYaku[i][4], 4), 325+i*40, 145);
				drawNumber(g, num2str(Settings.datasLineYaku[i][5], 4), 325+i*40, 169);
				drawNumber(g, num2str(Settings.datasLineYaku[i][6], 4), 325+i*40, 193);
				drawNumber(g, num2str(Settings.datasLineYaku[i][7], 4), 325+i*40,  217);
				drawNumber(g, num2str(Settings.datasLineYaku[i][8], 4), 325+i*40, 241);
				drawNumber(g, num2str(Settings.datasLineYaku[i][9], 4), 325+i*40, 265);
			}
			break;
		case 2:
			g.drawPixmap(Assets.datasbase, 0, 0);

			drawNumber(g, num2str(Settings.datasDouble[0], 8), 150, 62);
			drawNumber(g, num2str(Settings.datasDouble[1], 8), 150, 86);
			drawNumber(g, num2str(Settings.datasDouble[2], 8), 150, 110);
			drawNumber(g, num2str(Settings.datasDouble[3], 8), 150, 134);
			drawNumber(g, num2str(Settings.datasDouble[4], 8), 150, 158);
			drawNumber(g, num2str(Settings.datasDouble[5], 8), 150, 182);
			drawNumber(g, num2str(Settings.datasDouble[6], 8), 150, 206);
			drawNumber(g, num2str(Settings.datasDouble[7], 8), 150, 230);
			drawNumber(g, num2str(Settings.datasDouble[8], 8), 150, 254);
			drawNumber(g, num2str(getpercent(Settings.datasDouble[8],
					Settings.datasDouble[7]), 6), 150, 278);
			
			// Same grid shape as page 1, filled from datasExtraYaku and shifted to start at y 62.
			for (int i = 0 ; i < 3 ; i++) {
				drawNumber(g, num2str(Settings.datasExtraYaku[i][0], 4), 325+i*40, 62);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][1], 4), 325+i*40, 86);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][2], 4), 325+i*40, 110);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][3], 4), 325+i*40, 134);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][4], 4), 325+i*40, 158);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][5], 4), 325+i*40, 182);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][6], 4), 325+i*40, 206);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][7], 4), 325+i*40,  230);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][8], 4), 325+i*40, 254);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][9], 4), 325+i*40, 278);
			}
			
			break;
		// Pages 3 and 4 show their image only, with no counters.
		case 3:
			g.drawPixmap(Assets.datasbase, 0, 0);

			break;
		case 4:
			g.drawPixmap(Assets.datasbase, 0, 0);

			break;
		default:
			break;

		}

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

		Settings.splash.set();

		// Re-entering this screen always starts again at page 0.
		page = 0;
		LoadAsset(page);

		// Every music and payout track is stopped first, so that only bgm1 is playing after
		// resume.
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

		// Releases the current page image; resume of this screen or OtherAppScreen loads a new
		// one.
		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}
	}

	/**
	 * Walks the string left to right. A space advances x by 8 pixels without drawing. Each digit c
	 * is cut from reelcover at source x 300 + (c - '0') * 8, y 775, 8 by 14 pixels. Example: '3'
	 * reads from source x 324.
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

			g.drawPixmap(Assets.reelcover, x, y, 300 + srcX, 775, srcWidth, 14);

			x += srcWidth;
		}

	}

	/**
	 * Left-pads with spaces up to keta characters and never truncates. Example: 42 with keta 8
	 * gives six spaces and then "42". A nine-digit value keeps all nine characters.
	 */
	private String num2str(int n, int keta) {
		String s = "" + n;
		while (s.length() < keta) {
			s = " " + s;
		}
		return s;
	}

	/**
	 * Returns the truncated whole percentage of n over parcent, or 0 when parcent is 0. The 100L
	 * makes the multiplication run in long, so n * 100 cannot exceed int range before the
	 * division. Example: 7 over 3 gives 233.
	 */
	private int getpercent(int n, int parcent) {
		int x = 0;
		if (parcent != 0) {
			x = (int) (n * 100L / parcent);

		}
		return (x);
	}

}
