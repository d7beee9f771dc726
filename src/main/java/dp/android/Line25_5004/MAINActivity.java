/*
 * Game activity whose start screen is LoadingScreen, so asset loading comes first.
 */
package dp.android.Line25_5004;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {
	
	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}	

}
