package dp.android.Line25_5004;

import static org.junit.Assert.assertTrue;

import dp.android.framework.impl.Host;

/** Taps a started game through the title and the stage select into a stage's slot machine. */
public final class Play {
	private Play() {
	}

	public static SelectScreen toStagePages(Host host) {
		host.framesUntil(TitleScreen.class, 200);
		host.tap(240, 160);
		host.frame();
		SelectScreen select = (SelectScreen) host.screen();
		if (select.state == 0)
			host.tap(240, 160);
		for (int i = 0; i < 300 && select.state != 2; i++)
			host.frame();
		assertTrue(select.state == 2);
		return select;
	}

	/** Runs frames until Settings.state is one of states, at most limit frames. */
	public static void untilState(Host host, int limit, int... states) {
		for (int i = 0; i < limit; i++) {
			for (int state : states)
				if (Settings.state == state)
					return;
			host.frame();
		}
	}

	/**
	 * Waits until START is offered, taps it, and plays the spin out until the game waits again or
	 * a feature that the reels triggered waits for its first tap or spin.
	 */
	public static void spin(Host host) {
		untilState(host, 1000, 1);
		host.tap(447, 295);
		untilState(host, 20, 2);
		untilState(host, 3000, 0, 1, 21, 31, 41, 71);
	}

	/**
	 * Drops a feature that waits for a tap (the feature tests play them), its message, which
	 * would hold the game in state 0, and its win.
	 */
	public static void leaveFeature() {
		Settings.info.init();
		Settings.state = 0;
		Settings.win = Settings.paid = Settings.originalWin = Settings.ctFreeGame = 0;
	}

	/** Spins until a plain win waits to be paid; features that the reels trigger are left. */
	public static void spinToPlainWin(Host host) {
		for (int i = 0; i < 100 && !(Settings.win > 0 && Settings.state <= 1); i++) {
			if (Settings.state > 1)
				leaveFeature();
			Play.spin(host);
		}
		assertTrue(Settings.win > 0);
	}

	/** Taps a free table of the stage page shown; a table that another player holds is skipped. */
	public static GameScreen toGame(Host host) {
		SelectScreen select = host.screen() instanceof SelectScreen ? (SelectScreen) host.screen()
				: toStagePages(host);
		int table = 0;
		while (table < 5 && SelectScreen.anyplayer[select.page * 5 + table].isDisping()
				&& SelectScreen.anyplayer[select.page * 5 + table].type != 0)
			table++;
		if (table == 5)
			table = 0; // all five held: the first is cleared on the tap
		host.tap(table * 96 + 48, 120);
		host.framesUntil(GameScreen.class, 2);
		GameScreen game = (GameScreen) host.screen();
		for (int i = 0; i < 100 && Settings.state != 1; i++)
			host.frame();
		assertTrue(Settings.state == 1);
		return game;
	}
}
