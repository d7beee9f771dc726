/*
 * Loads every image, music and sound asset into the static Assets fields in one update call, then
 * replaces itself with the next screen. Images use RGB565, and every music track is set to loop at
 * full volume. Before leaving, it prepares Settings.credithelpup and Settings.sunmoon. It then
 * routes to TitleScreen or BenchMark depending on the measured average frame time.
 */
package dp.android.Line25_5004;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// All loading happens synchronously in this call, ahead of the screen switch at the end,
		// so each Assets field is assigned before the next screen is constructed.
		Graphics g = game.getGraphics();

		Assets.asciismall = g.newPixmap("asciismall.png",Graphics.PixmapFormat.RGB565);
		Assets.asciibig = g.newPixmap("asciibig.png",Graphics.PixmapFormat.RGB565);
		Assets.info = g.newPixmap("info.png",Graphics.PixmapFormat.RGB565);
		Assets.reelcover = g.newPixmap("reelcover.png",Graphics.PixmapFormat.RGB565);

		Assets.banner1 = g.newPixmap("9010.png",Graphics.PixmapFormat.RGB565);
		Assets.banner2 = g.newPixmap("9009.png",Graphics.PixmapFormat.RGB565);
		Assets.banner3 = g.newPixmap("9011.png",Graphics.PixmapFormat.RGB565);

		Assets.bgm1 = game.getAudio().newMusic("BGM_02.ogg");
		Assets.bgm2 = game.getAudio().newMusic("BGM_01.ogg");
		Assets.bgm3 = game.getAudio().newMusic("BGM_05.ogg");
		// bgm4 is loaded from the same file as bgm1, and bgm5 from the same file as bgm3, each
		// through its own newMusic call.
		Assets.bgm4 = game.getAudio().newMusic("BGM_02.ogg");
		Assets.bgm5 = game.getAudio().newMusic("BGM_05.ogg");
		Assets.bgm6 = game.getAudio().newMusic("BGM_08.ogg");
		Assets.bgm7 = game.getAudio().newMusic("BGM_09.ogg");
		// Looping and volume are set on each track separately; a track added above needs the same
		// two calls.
		Assets.bgm1.setLooping(true);
		Assets.bgm1.setVolume(1f);
		Assets.bgm2.setLooping(true);
		Assets.bgm2.setVolume(1f);
		Assets.bgm3.setLooping(true);
		Assets.bgm3.setVolume(1f);
		Assets.bgm4.setLooping(true);
		Assets.bgm4.setVolume(1f);
		Assets.bgm5.setLooping(true);
		Assets.bgm5.setVolume(1f);
		Assets.bgm6.setLooping(true);
		Assets.bgm6.setVolume(1f);
		Assets.bgm7.setLooping(true);
		Assets.bgm7.setVolume(1f);

		// PAY_01.ogg is loaded twice here: as the looping music pay1 and, further down, as the
		// sound pay.
		Assets.pay1 = game.getAudio().newMusic("PAY_01.ogg");
		Assets.pay1.setLooping(true);
		Assets.pay1.setVolume(1f);

		
		Assets.pay2 = game.getAudio().newMusic("PAY_02.ogg");
		Assets.pay2.setLooping(true);
		Assets.pay2.setVolume(1f);
		
		Assets.hit1 = game.getAudio().newSound("HIT_01.ogg");
		Assets.hit2 = game.getAudio().newSound("HIT_02.ogg");
		Assets.hit3 = game.getAudio().newSound("HIT_03.ogg");
		Assets.hit4 = game.getAudio().newSound("HIT_04.ogg");
		Assets.hit5 = game.getAudio().newSound("HIT_05.ogg");
		Assets.hit6 = game.getAudio().newSound("HIT_06.ogg");
		
		Assets.pay = game.getAudio().newSound("PAY_01.ogg");

		Assets.se01 = game.getAudio().newSound("SE_01.ogg");
		Assets.se02 = game.getAudio().newSound("SE_02.ogg");
		Assets.se03 = game.getAudio().newSound("SE_03.ogg");
		Assets.se04 = game.getAudio().newSound("SE_04.ogg");
		Assets.se05 = game.getAudio().newSound("SE_05.ogg");
		Assets.se06 = game.getAudio().newSound("SE_06.ogg");

		Assets.start01 = game.getAudio().newSound("START_01.ogg");
		Assets.stop01 = game.getAudio().newSound("STOP_01.ogg");

		Assets.fan1 = game.getAudio().newSound("FAN_01.ogg");
		Assets.fan2 = game.getAudio().newSound("FAN_02.ogg");
		Assets.fan3 = game.getAudio().newSound("FAN_03.ogg");

		Assets.yokoku1 = game.getAudio().newSound("YOKOKU_01.ogg");
		Assets.yokoku2 = game.getAudio().newSound("YOKOKU_02.ogg");
		Assets.yokoku3 = game.getAudio().newSound("YOKOKU_03.ogg");
		Assets.yokoku4 = game.getAudio().newSound("YOKOKU_04.ogg");
		Assets.yokoku5 = game.getAudio().newSound("YOKOKU_05.ogg");
		Assets.yokoku6 = game.getAudio().newSound("YOKOKU_06.ogg");
		Assets.yokoku7 = game.getAudio().newSound("YOKOKU_07.ogg");
		Assets.yokoku8 = game.getAudio().newSound("YOKOKU_08.ogg");

		Assets.seb03 = game.getAudio().newSound("SEB_03.ogg");
		Assets.seb04 = game.getAudio().newSound("SEB_04.ogg");
		Assets.seb05 = game.getAudio().newSound("SEB_05.ogg");
		Assets.seb06 = game.getAudio().newSound("SEB_06.ogg");
		Assets.seb07 = game.getAudio().newSound("SEB_07.ogg");
		Assets.seb08 = game.getAudio().newSound("SEB_08.ogg");
		Assets.seb09 = game.getAudio().newSound("SEB_09.ogg");
		Assets.seb10 = game.getAudio().newSound("SEB_10.ogg");
		Assets.seb11 = game.getAudio().newSound("SEB_11.ogg");
		Assets.seb12 = game.getAudio().newSound("SEB_12.ogg");

		
		// ヘルプ枠のセット
		Settings.credithelpup.set();

		// These two setup calls come after all assets are loaded and before the screen change.
		Settings.sunmoon.setEffect();

		// 推定処理速度が約21-62fpsの場合は通常処理
		if(Settings.averageDeltaTime<=0.048f && Settings.averageDeltaTime>=0.016f) {
			game.setScreen(new TitleScreen(game));
		} else {
			// ベンチマーク画面へ推移
			game.setScreen(new BenchMark(game));
		}
		
		
	}

	@Override
	public void present(float deltaTime) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
