/*
 * Measures frame time at startup: it stores 100 frame deltas, averages them, clamps the result,
 * saves it through Settings and switches to TitleScreen.
 */
package dp.android.Line25_5004;

import dp.android.framework.Game;
import dp.android.framework.Screen;

public class BenchMark extends Screen {
	private float[] historyDeltaTime = new float[1000]; // 最新１００回の平均とる
	private int ptHistory = 0; // 履歴の処理ポインタ
	private float averageDeltaTime = 0; // 平均値

	public BenchMark(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// Event lists are fetched and dropped; this screen ignores input.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		float work = 0.0f;

		historyDeltaTime[ptHistory] = deltaTime;

		for (int i = 0; i <= 99; i++) {
			work += historyDeltaTime[i];
		}
		averageDeltaTime = work / 100;

		ptHistory++;
		if (ptHistory > 99) {
			ptHistory = 0;
			// Clamped to 0.016..0.032 s, so the speed factor BigReel derives from it stays between
			// about 1 and 2.
			if (averageDeltaTime > 0.032f) {
				averageDeltaTime = 0.032f;
			}
			if (averageDeltaTime < 0.016f) {
				averageDeltaTime = 0.016f;
			}
			Settings.averageDeltaTime = averageDeltaTime;
			Settings.save(game.getFileIO(), game.getContext());
			this.game.setScreen(new TitleScreen(this.game));
			return;
		}

	}

	@Override
	public void present(float deltaTime) {
		game.getGraphics();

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
