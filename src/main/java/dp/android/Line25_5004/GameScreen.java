/*
 * Runs the main reel game: update turns frame time into fixed 16, 32, 100 and 300 ms steps, moves
 * every animation object on the 32 ms step, and then passes that step's touches to gameControl.
 * gameControl is a state machine keyed on Settings.state, which leads a spin from ready through
 * reel stops, hit display and win count-up into double-up rounds or the bonus, scatter, wild and
 * chance phases. Credit, bet, win, paid and the statistics arrays live in static Settings fields
 * shared with other screens. waittm, counted down once per 16 ms step, gates most timed changes of
 * state. present draws by the same state, LoadAsset swaps background pixmaps when a phase begins
 * or ends, and pause, resume and dispose stop or restart music and reload images.
 */
package dp.android.Line25_5004;

import android.app.ActivityManager;
import android.graphics.Color;
import android.util.Log;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	/**
	 * Step periods in seconds; deltaTime is added to the accumulators unchanged, so it must also
	 * be in seconds (0.016 is one 16 ms step).
	 */
	static final float	TIME_100MS		= 0.1f;
	static final float	TIME_1S			= 1.0f;
	static final float	TIME_32MS		= 0.032f;
	static final float	TIME_16MS		= 0.016f;
	static final float	TIME_10MS		= 0.01f;
	static final float	TIME_5MS		= 0.005f;
	static final float	TIME_500MS		= 0.5f;
	static final float	TIME_300MS		= 0.3f;
	static final float	TIME_60S		= 60.0f;

	/**
	 * Field initializers only allocate the pool arrays, so these loops must fill every slot before
	 * update or present call move or draw on them; the bounds 100, 12, 6 and 5 match every loop
	 * that walks these pools.
	 */
	public GameScreen(Game game) {
		super(game);

		for (int i = 0; i < 100; i++) {
			dcoin[i] = new DispCoin();
		}

		for (int i = 0; i < 12; ++i) {
			tarotcard[i] = new TarotCard();
		}

		for (int i = 0; i < 6; ++i) {
			ctgametarot[i] = new CtGameTarot();
		}

		for (int i = 0; i < 5; ++i) {
			chanceselecttarot[i] = new ChanceSelectTarot();
		}

	}

	@Override
	public void update(float deltaTime) {

		// Every accumulator grows by the frame time, but only the 60 s, 300 ms, 100 ms, 32 ms and
		// 16 ms ones are drained below.
		time60s += deltaTime;
		time1s += deltaTime;
		time300ms += deltaTime;
		time100ms += deltaTime;
		time32ms += deltaTime;
		time16ms += deltaTime;
		time10ms += deltaTime;
		time5ms += deltaTime;

		// Each while loop runs one step per whole period elapsed, so a long frame catches up: with
		// time16ms at 0 and deltaTime 0.05 the 16 ms loop runs three times and leaves 0.002. The
		// test is strict, so a total of exactly one period waits for the next frame.
		while (time60s > tick60s) {
			time60s -= tick60s;
		}

		// lampMusk counts 100 ms steps; present blinks on lampMusk % 8, so each blink phase lasts
		// four steps, 0.4 s lit and 0.4 s dark.
		while (time100ms > tick100ms) {
			time100ms -= tick100ms;
			lampMusk++;
		}

		// Moves the shown winning line every 300 ms; dispHitline and dispHitlineKAGE wrap it back
		// to 0 once it reaches the number of winning lines.
		while (time300ms > tick300ms) {
			time300ms -= tick300ms;
			hitlinedisp_pt++;
		}

		// waittm drops by one per 16 ms step, so the frequent waittm = 200 lasts about 3.2 s; the
		// states test waittm < 0, so 200 needs 201 steps. Reel motion is also driven here, at
		// twice the rate of the other animations.
		while (time16ms > tick16ms) {
			time16ms -= tick16ms;
			waittm -= 1.0f;
			Settings.reels.reelControl();
		}

		// The 32 ms step first moves every animation, then runs gameControl, so the state checks
		// in gameControl see the positions reached in this same step.
		while (time32ms > tick32ms) {
			time32ms -= tick32ms;

			for (int i = 0; i < 100; i++) {
				dcoin[i].move();
			}

			effect.move();

			fairy.move();

			dispwin.move();

			for (int i = 0; i < 12; i++) {
				tarotcard[i].move();
			}

			for (int i = 0; i < 6; i++) {
				ctgametarot[i].move();
			}

			for (int i = 0; i < 5; i++) {
				chanceselecttarot[i].move();
			}

			Settings.sunmoon.move();

			Settings.reels.doubleselectobj.move();

			Settings.info.move();

			Settings.splash.move();

			Settings.credithelpup.move(game);

			for (int i = 0; i < 5; i++) {
				Settings.reels.bigsymbol[i].move();
			}

			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 3; j++) {
					Settings.reels.smallsymbol[i][j].move();
				}
			}

			Settings.reels.bigreel.move();

			side.move();
			taki.move();
			magma.move();
			sord.move();

			// Touches are read only on the 32 ms step; the key events are fetched but the result
			// is not used.
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			gameControl(touchEvents);

		}

	}

	/**
	 * Logs the current heap usage in KB.
	 */
	public static void memLog(String memo) {
		// Reports sizes in KB: USE is total minus free heap, MAX the runtime's heap limit, NATIVE
		// the total heap, and FREE is MAX minus USE minus NATIVE. Written to the debug log with an
		// empty tag.
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		long mUsed = 0;
		long mMax = 0;
		long used = 0;
		long availMem = 0;
		mUsed = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime()
				.freeMemory()) / 1024;
		mMax = Runtime.getRuntime().maxMemory() / 1024;
		used = Runtime.getRuntime().totalMemory() / 1024;
		availMem = mi.availMem / 1024;
		if (memo != null) {
			Log.d("", ">>[MAX:" + mMax + "KB][USE:" + mUsed + "KB][NATIVE:"
					+ used + "KB][FREE:" + (mMax - mUsed - used) + "KB]["
					+ "LINUX:" + availMem + "KB] : " + memo);
		} else {
			Log.d("", ">>[MAX:" + mMax + "KB][USE:" + mUsed + "KB][NATIVE:"
					+ used + "KB][FREE:" + (mMax - mUsed - used) + "KB]["
					+ "LINUX:" + availMem + "KB] : " + memo);
		}
	}

	/**
	 * Index picked by the lottery in nomalGameStart: 0 to 19 for a table entry, or 20 when the
	 * draw passes every weight.
	 */
	static int				directNo		= 0;
	/**
	 * Step periods, static so every GameScreen instance uses the same values.
	 */
	static float			tick60s			= TIME_60S;
	static float			tick1s			= TIME_1S;
	static float			tick300ms		= TIME_300MS;
	static float			tick100ms		= TIME_100MS;
	static float			tick32ms		= TIME_32MS;
	static float			tick16ms		= TIME_16MS;
	static float			tick10ms		= TIME_10MS;
	static float			tick5ms			= TIME_5MS;

	/**
	 * When true, the stop-wait states stop the reels through rZenkaitenControl instead of one reel
	 * at a time; set by lottery result 10 and at each wild free spin.
	 */
	static boolean			zenkaiten		= false;

	/**
	 * One generator shared by every call of the static rand helper.
	 */
	private static Random	rand			= new Random();
	float					time60s			= 0.0f;
	float					time1s			= 0.0f;
	float					time300ms		= 0.0f;
	float					time100ms		= 0.0f;
	float					time32ms		= 0.0f;
	float					time16ms		= 0.0f;
	float					time10ms		= 0.0f;
	float					time5ms			= 0.0f;

	/**
	 * Player level, recomputed each step from the win totals; oldlv keeps the previous value so
	 * gameControl can spot a rise.
	 */
	int						oldlv;
	int						lv;
	int						hitpoint;
	/**
	 * Countdown in 16 ms steps; most states move on once it goes below zero.
	 */
	float					waittm			= 0.0f;
	int						lampMusk		= 0;
	/**
	 * Auto play flag; every input handler clears it whenever credit is below the bet.
	 */
	boolean					autoFl			= false;
	/**
	 * When true, the next press of the bet button resets the bet to _BET_MIN instead of raising
	 * it; set after a game if the bet is above the minimum, and on resume.
	 */
	boolean					betInit			= false;
	int						reelIntTime		= 0;

	/**
	 * Ordinal of the winning line dispHitline draws now, counted among the lines that hit, not
	 * among all 25.
	 */
	int						hitlinedisp_pt	= 0;
	int						stage			= 0;
	/**
	 * Pool of flying coin sprites; a count-up state starts the first idle one it finds.
	 */
	DispCoin				dcoin[]			= new DispCoin[100];
	Effect					effect			= new Effect();
	Fairy					fairy			= new Fairy();
	DispWin					dispwin			= new DispWin();
	TarotCard				tarotcard[]		= new TarotCard[12];
	/**
	 * bonusstage is the number of picks required in the current bonus stage, starting at 1 and
	 * rising by one each stage; bonuscard counts the picks made; dokurohit becomes 1 when a card
	 * of type 0 is picked, which ends the bonus.
	 */
	int						bonusstage		= 0;
	int						bonuscard		= 0;
	int						dokurohit		= 0;
	CtGameTarot				ctgametarot[]	= new CtGameTarot[6];
	ChanceSelectTarot		chanceselecttarot[]	= new ChanceSelectTarot[5];
	SideMoniter				side			= new SideMoniter();
	Taki					taki			= new Taki();
	Sord					sord			= new Sord();
	int						chk				= 0;
	Magma					magma			= new Magma();

	int						dummy[]			= { 20, 20, 20, 19, 18, 17, 20, 3, 20, 20, 8, 20, 20, 20, 20 };
	/**
	 * Weights for the start-of-spin lottery: one row per directstate and one column per directNo.
	 * Row 0 sums to 20180 of the 65536 possible draws, so in that row a draw of 20180 or more
	 * passes every column and nothing is chosen; rows 1, 2 and 3 sum to 20530, 25255 and 33120.
	 */
	int						directlottbl[][]	= { { 1, 1, 1, 1, 1, 5, 5, 5, 5, 5, 30, 30, 30, 30, 30, 4000, 4000, 4000, 4000, 4000 },
			{ 1, 1, 1, 1, 1, 5, 5, 5, 5, 5, 100, 100, 100, 100, 100, 4000, 4000, 4000, 4000, 4000 },
			{ 1, 1, 1, 1, 1, 50, 50, 50, 50, 50, 2000, 2000, 2000, 2000, 2000, 3000, 3000, 3000, 3000, 3000 },
			{ 100, 100, 100, 100, 100, 500, 500, 500, 500, 500, 10000, 30, 30, 30, 30, 4000, 4000, 4000, 4000, 4000 }
															};

	/**
	 * Handles the bottom button bar (y 270, height 50) after a game while a start is not yet
	 * allowed. Buttons are matched by x range; the first touch-down on a navigation, double or bet
	 * button acts and returns. There is no start button here, unlike updateReady.
	 */
	private void updateGameover(List<Input.TouchEvent> touchEvents) {

		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// The two leftmost areas, x 0–60 and 60–111, lead to the same screen.
				if (inBounds(event, 0, 270, 60, 50)) {
					game.setScreen(new CoinshopScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}
				if (inBounds(event, 60, 270, 51, 50)) {
					game.setScreen(new CoinshopScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}

				if (inBounds(event, 111, 270, 51, 50)) {
					game.setScreen(new OtherAppScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}
				if (inBounds(event, 162, 270, 56, 50)) {
					game.setScreen(new MydataScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}
				if (inBounds(event, 218, 270, 46, 50)) {
					game.setScreen(new SelectScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}

				// Double-up only starts while some win is unpaid; otherwise the touch falls
				// through to the tests below.
				if (inBounds(event, 264, 270, 58, 50)) {

					if (Settings.win - Settings.paid != 0) {
						doubleStart();
						return;
					}
				}

				// With too little credit for one bet, auto play is cleared on every touch-down and
				// the auto button does nothing.
				if (Settings.credit < Settings.bet) {
					autoFl = false;
				} else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					if (inBounds(event, 322, 270, 50, 50)) {
						autoFl = !autoFl;
						if (Settings.soundEnabled)
							Assets.se01.play(1.0f);

					}
				}

				// The bet button is ignored while free games remain, but the touch still returns.
				if (inBounds(event, 372, 270, 43, 50)) {
					if (Settings.ctFreeGame == 0)
						addBet();
					return;
				}

			}
		}

	}

	/**
	 * Same bar as updateGameover, plus the start button at x 415 and the whole reel area above y
	 * 260 as a start area.
	 */
	private void updateReady(List<Input.TouchEvent> touchEvents) {

		// Auto play starts a game before the touches are read, which are then read as in the
		// spin.
		if (autoFl) {
			// updateElse is used for the rest of this step because the state is already
			// _GS_Lottery, so only the auto button still responds.
			nomalGameStart();
			updateElse(touchEvents);
			return;
		}

		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 0, 270, 60, 50)) {
					game.setScreen(new CoinshopScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}
				if (inBounds(event, 60, 270, 51, 50)) {
					game.setScreen(new CoinshopScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}

				if (inBounds(event, 111, 270, 51, 50)) {
					game.setScreen(new OtherAppScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}
				if (inBounds(event, 162, 270, 56, 50)) {
					game.setScreen(new MydataScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}
				if (inBounds(event, 218, 270, 46, 50)) {
					game.setScreen(new SelectScreen(game));
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);
					return;
				}

				if (inBounds(event, 264, 270, 58, 50)) {

					if (Settings.win - Settings.paid != 0) {
						doubleStart();
						return;
					}
				}

				if (Settings.credit < Settings.bet) {
					autoFl = false;
				} else if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					if (inBounds(event, 322, 270, 50, 50)) {
						autoFl = !autoFl;
						if (Settings.soundEnabled)
							Assets.se01.play(1.0f);

					}
				}

				if (inBounds(event, 372, 270, 43, 50)) {
					if (Settings.ctFreeGame == 0)
						addBet();
					return;
				}

				if (inBounds(event, 415, 270, 65, 50)
						|| inBounds(event, 0, 0, 480, 260)) {
					nomalGameStart();
					return;
				}

			}

		}

	}

	/**
	 * Stakes the whole unpaid win on a double-up: originalWin keeps the starting amount for the
	 * display, paid goes to 0, and every symbol animation and reel is cleared. The next step in
	 * _GS_DoubleInit starts the double music.
	 */
	private void doubleStart() {
		dispwin.init();

		Settings.state = Settings._GS_DoubleInit;

		if (Settings.soundEnabled)
			Assets.se01.play(1.0f);

		Settings.originalWin = Settings.win;
		Settings.doubleTry = 0;

		for (int i = 0; i < 5; i++) {
			Settings.reels.bigsymbol[i].init();
		}

		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				Settings.reels.smallsymbol[i][j].init();
			}
		}

		Settings.paid = 0;

		Settings.reels.reelClr();
		Settings.reels.doubleselectobj.init();

	}

	/**
	 * Starts a spin. The unpaid win from the last game is first added to credit and to
	 * datasNormal[4]. Outside free games the bet is taken from credit, the game count
	 * (datasNormal[0]) and bet total (datasNormal[1]) rise, and win is cleared; during free games
	 * only ctFreeGame drops. Then the reels start, the state moves to _GS_Lottery, and a weighted
	 * draw from directlottbl picks a pre-spin effect.
	 */
	private void nomalGameStart() {
		dispwin.init();

		Settings.credit = Settings.addSettings(Settings.credit, Settings.win);
		Settings.datasNormal[4] = Settings.addSettings(Settings.datasNormal[4],
				Settings.win);

		if (Settings.ctFreeGame == 0) {
			Settings.credit = Settings.decSettings(Settings.credit,
					Settings.bet);
			Settings.datasNormal[0] = Settings.addSettings(
					Settings.datasNormal[0], 1);
			Settings.datasNormal[1] = Settings.addSettings(
					Settings.datasNormal[1], Settings.bet);
			Settings.win = 0;
		} else
			--Settings.ctFreeGame;

		Settings.reels.allStart();

		Settings.originalWin = 0;
		Settings.paid = 0;
		Settings.state = Settings._GS_Lottery;

		if (Settings.soundEnabled)
			Assets.start01.play(1.0f);
		int directstate;
		directNo = 0;

		// Picks the lottery row from getbeaseOut: below 80 uses row 1 for the first 33 games
		// counted in datasNormal[0] and row 3 after that; 80–89 uses row 2; 90–94 row 1; 95 and up
		// row 0. For example, a value of 85 uses row 2.
		if (Settings.getbeaseOut() < 80) {
			if (Settings.datasNormal[0] < 33) {
				directstate = 1;
			} else {
				directstate = 3;
			}
		} else if (Settings.getbeaseOut() < 90) {
			directstate = 2;
		} else if (Settings.getbeaseOut() < 95) {
			directstate = 1;
		} else {
			directstate = 0;
		}

		for (int i = 0; i < 5; i++) {
			Settings.reels.bigsymbol[i].init();
		}

		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				Settings.reels.smallsymbol[i][j].init();
			}
		}

		// Subtracts each weight in turn until r goes negative; directNo counts the columns passed.
		// In row 2 with r = 300, the five 1s leave 295, the five 50s leave 45, and the 2000 makes
		// r negative, so directNo is 10.
		int r = rand(65536);
		directNo = 0;

		for (int i = 0; i < 20; i++) {
			r -= directlottbl[directstate][i];
			if (r < 0)
				break;
			directNo++;
		}
		// Results 0–4 start the sord effect; 5, 6 and 16 call side.sethit(1); 7–11 call
		// side.sethit(2), with 10 also setting zenkaiten; 12–14 fly wilds onto fixed small cells;
		// 15 gives reels 3 and 4 each a one-in-three big wild; 17 only plays a sound; 18 flies a
		// scatter onto the centre cell; 19 gives each cell of reel 3 a one-in-three scatter. 20
		// matches no case and does nothing.
		switch (directNo) {
		case 0:
			sord.set();
			break;
		case 1:
			sord.set();
			break;
		case 2:
			sord.set();
			break;
		case 3:
			sord.set();
			break;
		case 4:
			sord.set();
			break;
		case 5:
			side.sethit(1);
			break;
		case 6:
			side.sethit(1);
			break;
		case 7:
			side.sethit(2);
			if (Settings.soundEnabled)
				Assets.yokoku7.play(1.0f);
			break;
		case 8:
			side.sethit(2);
			if (Settings.soundEnabled)
				Assets.yokoku7.play(1.0f);
			break;
		case 9:
			side.sethit(2);
			break;
		case 10:
			side.sethit(2);
			zenkaiten = true;
			if (Settings.soundEnabled)
				Assets.yokoku6.play(1.0f);
			break;
		case 11:
			side.sethit(2);
			if (Settings.soundEnabled)
				Assets.yokoku6.play(1.0f);
			break;
		case 12:
			Settings.reels.smallsymbol[1][0]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[3][0]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[1][2]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[3][2]
					.flying(Reels.YAKU_WILD);
			if (Settings.soundEnabled)
				Assets.yokoku6.play(1.0f);
			break;
		case 13:
			Settings.reels.smallsymbol[1][2]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[2][0]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[3][2]
					.flying(Reels.YAKU_WILD);
			if (Settings.soundEnabled)
				Assets.yokoku6.play(1.0f);

			break;
		case 14:
			Settings.reels.smallsymbol[1][0]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[2][2]
					.flying(Reels.YAKU_WILD);
			Settings.reels.smallsymbol[3][0]
					.flying(Reels.YAKU_WILD);
			if (Settings.soundEnabled)
				Assets.yokoku6.play(1.0f);

			break;
		case 15:
			for (int i = 3; i < 5; i++) {
				if (rand(3) == 0) {
					Settings.reels.bigsymbol[i]
							.flying(Reels.YAKU_WILD);
					if (Settings.soundEnabled)
						Assets.yokoku7.play(1.0f);
				}
			}
			break;
		case 16:
			side.sethit(1);
			break;
		case 17:
			if (Settings.soundEnabled)
				Assets.yokoku8.play(1.0f);
			break;
		case 18:
			Settings.reels.smallsymbol[2][1]
					.flying(Reels.YAKU_SCATTER);
			if (Settings.soundEnabled)
				Assets.yokoku7.play(1.0f);
			break;
		case 19:
			for (int i = 0; i < 3; i++) {
				if (rand(3) == 0) {
					Settings.reels.smallsymbol[3][i]
							.flying(Reels.YAKU_SCATTER);
					if (Settings.soundEnabled)
						Assets.yokoku7.play(1.0f);
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Input while reels stop: only the auto button and, while the double-up selector is shown and
	 * nothing is picked yet, one of five pick boxes. Box k starts at x = k × 76 + 16 at y 130 and
	 * is 70 square, so k = 2 spans x 168–238.
	 */
	private void updateStopWait(List<Input.TouchEvent> touchEvents) {

		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					if (inBounds(event, 322, 270, 50, 50)) {
						autoFl = !autoFl;
						if (Settings.soundEnabled)
							Assets.se01.play(1.0f);

					}
				}

			}

			if (Settings.reels.doubleselectobj.isDisping()) {
				if (!Settings.reels.doubleselectobj.isSelected()) {
					if (event.type == Input.TouchEvent.TOUCH_DOWN) {
						for (int k = 0; k < 5; k++) {
							if (inBounds(event, k * (64 + 12) + 16, 130, 70,
									70)) {

								Settings.reels.doubleselectobj.select(k);
								break;
							}
						}
					}
				}
			}

		}
		// Runs after the whole batch, so a touch that just switched auto on is undone when credit
		// is short.
		if (Settings.credit < Settings.bet) {
			autoFl = false;
			return;
		}

	}

	/**
	 * Input for the states that accept no other control: only the auto button, and only while
	 * credit covers the bet.
	 */
	private void updateElse(List<Input.TouchEvent> touchEvents) {
		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (Settings.credit < Settings.bet) {
				autoFl = false;
				continue;
			}

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 322, 270, 50, 50)) {
					autoFl = !autoFl;
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);

				}
			}

		}

		if (Settings.credit < Settings.bet) {
			autoFl = false;
			return;
		}

	}

	/**
	 * The double-up prompt. The button at x 270 collects the win through _GS_Payout, with bgm1
	 * when the win exceeds 9999; the button at x 325 or any touch above y 205 plays another round.
	 */
	private void updateDouble(List<Input.TouchEvent> touchEvents) {

		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				if (inBounds(event, 270, 220, 55, 30)) {
					Settings.state = Settings._GS_Payout;

					Assets.bgm3.stop();
					if (Settings.soundEnabled)
						Assets.se01.play(1.0f);

					if (Settings.win > 9999 && Settings.soundEnabled)
						Assets.bgm1.play();

				} else if (inBounds(event, 325, 220, 67, 30)
						|| inBounds(event, 0, 0, 480, 205)) {

					dispwin.init();

					// Starts a new round: doubleTry rises, datasDouble[1] counts rounds,
					// datasDouble[7] adds the amount staked, and datasDouble[0] counts only the
					// first round of a session.
					Settings.reels.allStart();
					Settings.reels.doubleselectobj.setEffect();
					Settings.doubleTry++;
					Settings.datasDouble[1] = Settings.addSettings(
							Settings.datasDouble[1], 1);
					Settings.datasDouble[7] = Settings.addSettings(
							Settings.datasDouble[7], Settings.win);

					if (Settings.doubleTry == 1)
						Settings.datasDouble[0] = Settings.addSettings(
								Settings.datasDouble[0], 1);

					Settings.state = Settings._GS_DoubleStopwait;
					if (Settings.soundEnabled)
						Assets.start01.play(1.0f);

				}
			}

		}
		if (Settings.credit < Settings.bet) {
			autoFl = false;
			return;
		}

	}

	/**
	 * After a lost double-up. In auto play the win is cleared and the game ends at once; otherwise
	 * any touch-down on the screen does the same.
	 */
	private void updateDoubleEnd(List<Input.TouchEvent> touchEvents) {
		if (autoFl) {
			Assets.bgm3.stop();
			Settings.originalWin = 0;
			Settings.paid = 0;
			Settings.win = 0;
			dispwin.init();
			Settings.state = Settings._GS_Gameend;
			return;
		}

		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 0, 0, 480, 320)) {
					Assets.bgm3.stop();
					Settings.originalWin = 0;
					Settings.paid = 0;
					Settings.win = 0;
					dispwin.init();
					Settings.state = Settings._GS_Gameend;
				}
			}

		}
		if (Settings.credit < Settings.bet) {
			autoFl = false;
			return;
		}

	}

	/**
	 * Chance pick: five cards, each with its hit box taken from row k of its own reelZahyo table
	 * and its display size. The first card hit is selected, its music stops, and the state moves
	 * to _GS_ChanceGameInit2 with a 200 step wait.
	 */
	private void updateChanceGameInit(List<Input.TouchEvent> touchEvents) {
		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				for (int k = 0; k < 5; k++) {
					if (inBounds(event, chanceselecttarot[k].reelZahyo[k][0],
							chanceselecttarot[k].reelZahyo[k][1],
							(int) chanceselecttarot[k].disp_w,
							(int) chanceselecttarot[k].disp_h)) {
						chanceselecttarot[k].select();

						Assets.bgm5.stop();

						Settings.info.fadeoff();
						Settings.state = Settings._GS_ChanceGameInit2;
						waittm = 200;
						break;
					}
				}
			}
		}
	}

	/**
	 * Scatter pick: six cards; a hit selects the card, shows ctSymbol joined to the scatter banner
	 * as the win label, and moves to _GS_ScatterGameInit2 with a 200 step wait.
	 */
	private void updateScatterGameInit(List<Input.TouchEvent> touchEvents) {
		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				for (int k = 0; k < 6; k++) {
					if (inBounds(event, ctgametarot[k].reelZahyo[k][0],
							tarotcard[k].reelZahyo[k][1],
							(int) ctgametarot[k].disp_w,
							(int) ctgametarot[k].disp_h)) {
						ctgametarot[k].select();

						Settings.info.fadeoff();
						dispwin.set(Settings.ctSymbol + "SCATTER WIN", 0);
						Settings.state = Settings._GS_ScatterGameInit2;
						waittm = 200;
						break;
					}
				}
			}
		}
	}

	/**
	 * Bonus pick among twelve cards. Each pick raises bonuscard. A card of type 0 sets dokurohit
	 * and ends the bonus; otherwise the stage ends once the picks reach bonusstage or 12. In stage
	 * 3, the third pick of another type moves to _GS_BonusGameStopwait.
	 */
	private void updateBonusGameLottery(List<Input.TouchEvent> touchEvents) {
		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				for (int k = 0; k < 12; k++) {
					if (inBounds(event, tarotcard[k].reelZahyo[k][0],
							tarotcard[k].reelZahyo[k][1],
							(int) tarotcard[k].disp_w,
							(int) tarotcard[k].disp_h)) {
						tarotcard[k].select();

						Settings.info.fadeoff();
						dispwin.set("BONUS WIN", 0);
						++bonuscard;
						if (tarotcard[k].getType() == 0) {
							dokurohit = 1;
							Settings.state = Settings._GS_BonusGameStopwait;
							waittm = 200;
							break;
						}

						if (bonuscard >= bonusstage || bonuscard >= 12) {
							Settings.state = Settings._GS_BonusGameStopwait;
							waittm = 200;
							break;
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * Any touch-down on the screen moves to the bonus count-up state.
	 */
	private void updateBonusGameHitdisp(List<Input.TouchEvent> touchEvents) {
		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				if (inBounds(event, 0, 0, 480, 320)) {
					Settings.state = Settings._GS_BonusGameWinadd;
				}
			}
		}
	}

	/**
	 * Any touch-down on the screen ends the bonus: the state becomes _GS_Gameover before
	 * LoadAsset, so the normal background is loaded, and bonus music stops.
	 */
	private void updateBonusGameEnd(List<Input.TouchEvent> touchEvents) {
		Input.TouchEvent event;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				if (inBounds(event, 0, 0, 480, 320)) {
					Settings.state = Settings._GS_Gameover;
					Settings.splash.set();
					LoadAsset();

					Assets.bgm5.stop();
					Assets.bgm6.stop();
					Assets.bgm7.stop();

					Settings.ctFreeGame = 0;
				}
			}
		}
	}

	/**
	 * Both tests are strict, so only the inside is accepted: with x 0 and width 60, event.x 1 to
	 * 58 matches.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Runs once per 32 ms step: updates the level, then dispatches on Settings.state. Each case
	 * may change the state and then calls one input handler, so the new state takes effect on the
	 * next step.
	 */
	private void gameControl(List<Input.TouchEvent> touchEvents) {

		oldlv = lv;
		// The level is the sum of six win totals divided by 20000, capped at 2: a sum of 25000
		// gives 1 and 45000 gives 2. Levels 1 and 2 mark the first one and two missions as
		// cleared.
		lv = (Settings.datasNormal[2] + Settings.datasDouble[8]
				+ Settings.datasBonusGame[1] + Settings.datasScatterGame[1]
				+ Settings.datasWildGame[1] + Settings.datasBattleGame[1]) / 20000;
		if (lv > 2)
			lv = 2;

		if (lv == 1) {
			Settings.numberMissionClr[0] = 1;
		} else if (lv == 2) {
			Settings.numberMissionClr[0] = 1;
			Settings.numberMissionClr[1] = 1;
		}

		// Shows the level-up banner only when the level rises between two steps; resume sets both
		// values to 999 so this stays false right after a resume.
		if (lv > oldlv) {
			Settings.info.set("YOUR LEVEL UP", 1);
			if (Settings.soundEnabled)
				Assets.hit5.play(1.0f);

		}

		switch (Settings.state) {
		case Settings._GS_Gameover:
			// Returns to Ready only once the wait has run out, no banner is shown, and credit plus
			// unpaid win covers the bet.
			if (waittm < 0 && !Settings.info.isdisping()
					&& Settings.credit + Settings.win >= Settings.bet) {
				Settings.state = Settings._GS_Ready;
			}

			updateGameover(touchEvents);
			break;
		case Settings._GS_Ready:
			updateReady(touchEvents);
			break;
		case Settings._GS_Lottery:

			// Once every reel has gone round at least once, stopping may begin; in auto play a
			// random extra wait of 20 to 39 steps comes first.
			if (Settings.reels.chkAllRound()) {
				if (autoFl)
					waittm = 20 + rand(20);
				Settings.state = Settings._GS_Stopwait;
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_Stopwait:

			// When all reels have stopped, the win is evaluated once. A chance hit goes straight
			// to _GS_ChanceGameInit, and the break skips both the stop logic and input for this
			// step. Otherwise the label is chosen in order scatter, bonus, wild, plain, and the
			// first three add a 320, 200 or 320 step pause before the count-up.
			if (Settings.reels.chkReelAllStop()) {
				waittm = 0;
				Reels.reelpink = false;
				int win = Settings.reels.hitCheck();
				Settings.originalWin = win;

					if (win != 0) {

						if (Settings.reels.chkChanceHit()) {
							if (Settings.soundEnabled)
								Assets.fan1.play(1.0f);

							waittm = 200;
							Settings.state = Settings._GS_ChanceGameInit;
							break;
						}

						if (Settings.reels.chkScatterHit() != 0) {
							dispwin.set("SCATTER WIN", 1);
							if (Settings.soundEnabled)
								Assets.fan2.play(1.0f);

							waittm = 320;

						} else if (Settings.reels.chkBonusHit()) {
							dispwin.set("BONUS WIN", 1);
							if (Settings.soundEnabled)
								Assets.fan1.play(1.0f);
							waittm = 200;

						} else if (Settings.reels.chkWildHit()) {
							dispwin.set("WILD WIN", 1);
							if (Settings.soundEnabled)
								Assets.fan3.play(1.0f);
							waittm = 320;
						} else {
							dispwin.set("WIN", 1);
						}

					}

				Settings.state = Settings._GS_Hitdisp;
			}

			// Stops reels one per step, and only after the wait and while no fairy, selector, side
			// or sord animation is running. Reel 0 stops first once the big reel is idle; after
			// that, the first still-turning reel whose left neighbour has stopped. return leaves
			// without reading input; break still goes through the switch's break.
			if (waittm < 0f && fairy.isDispEnd()
					&& Settings.reels.doubleselectobj.isDispEnd()
					&& !side.isEffecting() && !sord.isdisping()) {
				effect.dispOff();
				if (Settings.reels.bigreel.chkReelAllStop()) {

					if (!zenkaiten) {
						if (Settings.reels.bigreel.chkReelAllStop()
								&& Settings.reels.isRounding(0)) {
							Settings.reels.rControl(0);

							break;
						}

						for (int i = 1; i < 5; i++) {
							if (Settings.reels.isRounding(i)
									&& Settings.reels.chkReelStop(i - 1)) {

								Settings.reels.rControl(i);
								return;
							}
						}
					} else {
						if (Settings.reels.bigreel.chkReelAllStop()
								&& Settings.reels.isRounding(0)) {
							Settings.reels.rZenkaitenControl();
							break;
						}

					}

				}
			}

			updateStopWait(touchEvents);

			break;
		case Settings._GS_Hitdisp:
			// Chooses the payout sound: feature hits and wins of 10 times the bet or more use
			// pay2, smaller wins pay1; with bet 5, a win of 40 gives 40 / 5 = 8 and plays pay1.
			if (waittm < 0) {
				if (Settings.soundEnabled) {
					if (Settings.originalWin != 0) {

						if (Settings.reels.chkScatterHit() != 0) {
							Assets.pay2.play();

						} else if (Settings.reels.chkWildHit()) {
							Assets.pay2.play();

						} else if (Settings.reels.chkBonusHit()) {
							Assets.pay2.play();

						} else if (Settings.originalWin / Settings.bet < 10) {
							Assets.pay1.play();

						} else {
							Assets.pay2.play();

						}
					}
				}
				Settings.state = Settings._GS_NormalWinadd;

				// Normal games add to datasNormal[2] and, for any win, count it in datasNormal[3];
				// free games add to datasFreeGame[2] instead.
				if (Settings.ctFreeGame == 0) {
					Settings.datasNormal[2] = Settings.addSettings(
							Settings.datasNormal[2], Settings.originalWin);
					if (Settings.originalWin > 0)
						Settings.datasNormal[3] = Settings.addSettings(
								Settings.datasNormal[3], 1);
				} else {
					Settings.datasFreeGame[2] = Settings.addSettings(
							Settings.datasFreeGame[2], Settings.originalWin);
				}

			}
			updateElse(touchEvents);
			break;

		case Settings._GS_NormalWinadd:
			// Counts win up toward originalWin by an amount that depends on what remains: above
			// 1000 by 100, above 100 by 10, else by 1. A remaining 1500 adds 100 per step; a
			// remaining 50 adds 1.
			if (Settings.originalWin != 0 && Settings.originalWin > Settings.win) {
				int num = 1;
				if ((Settings.originalWin - Settings.win) > 1000) {
					num = 100;

				} else if ((Settings.originalWin - Settings.win) > 100) {
					num = 10;
				}

				Settings.win = Settings.addSettings(Settings.win, num);

				// Coins fly only for wins above 20 times the bet, one new coin per step from the
				// first 20 pool slots.
				if (Settings.originalWin / Settings.bet > 20)
					for (int i = 0; i < 20; i++) {
						if (!dcoin[i].isFlying()) {

							dcoin[i].flying();

							break;
						}
					}
			}
			// When the count-up is done the bet is marked for reset if above the minimum, chk3wild
			// runs, and the game ends; feature hits wait 100 steps in _GS_Gameend first.
			if (Settings.originalWin == 0 || Settings.originalWin <= Settings.win) {
				if (Settings.bet != Settings._BET_MIN)
					betInit = true;

				Settings.reels.chk3wild();
				Settings.state = Settings._GS_Gameend;

				if (Settings.reels.chkScatterHit() != 0) {
					waittm = 100;
				} else if (Settings.reels.chkWildHit()) {
					waittm = 100;
				} else if (Settings.reels.chkBonusHit()) {
					waittm = 100;

				}

			}
			updateElse(touchEvents);
			break;

		case Settings._GS_DoubleInit:

			// Plays the double music once, then moves to the prompt state at once.
			if (Settings.soundEnabled)
				Assets.bgm3.play();

			Settings.state = Settings._GS_DoubleLottery;
			updateElse(touchEvents);
			break;
		case Settings._GS_DoubleLottery:

			updateDouble(touchEvents);
			break;
		case Settings._GS_DoubleStopwait:

			// When the reels stop, the double result replaces win. The value at the player's pick
			// (getp) is compared with the one at getd: higher wins; when it is not higher and
			// positions 2 to 4 of line[0] are all 0, lower loses and equal draws; every other case
			// counts as a win.
			if (Settings.reels.chkReelAllStop()) {

				int win = Settings.reels.doublehitCheck();
				Settings.win = win;
				Settings.datasDouble[8] = Settings.addSettings(
						Settings.datasDouble[8], win);

				waittm = 15;

				if (Settings.reels.getStopPic2(Settings.reels.doubleselectobj.getp()) > Settings.reels
						.getStopPic2(Settings.reels.doubleselectobj.getd())) {
					dispwin.set("WIN", 1);
					if (Settings.soundEnabled)
						Assets.se03.play(1.0f);
					waittm = 50;

				} else if ((Settings.reels.line[0][2] == 0 && Settings.reels.line[0][3] == 0 && Settings.reels.line[0][4] == 0)) {
					if (Settings.reels.getStopPic2(Settings.reels.doubleselectobj.getp()) < Settings.reels
							.getStopPic2(Settings.reels.doubleselectobj.getd())) {
						dispwin.set("LOSE", 1);
						if (Settings.soundEnabled)
							Assets.se05.play(1.0f);
						waittm = 50;
					} else {
						dispwin.set("DRAW", 1);
						if (Settings.soundEnabled)
							Assets.se04.play(1.0f);

						waittm = 50;
					}

				} else {
					dispwin.set("WIN", 1);
					if (Settings.soundEnabled)
						Assets.se03.play(1.0f);

					waittm = 50;
				}
				Settings.state = Settings._GS_DoubleHitdisp;
			}

			// Same one-reel-per-step stop rule as _GS_Stopwait, without the big reel and zenkaiten
			// checks.
			if (waittm < 0f && fairy.isDispEnd()
					&& Settings.reels.doubleselectobj.isDispEnd()
					&& !side.isEffecting() && !sord.isdisping()) {
				effect.dispOff();
				if (Settings.reels.isRounding(0)) {
					Settings.reels.rControl(0);
					reelIntTime = 0;
					break;
				}

				for (int i = 1; i < 5; i++) {
					if (Settings.reels.isRounding(i)
							&& Settings.reels.chkReelStop(i - 1)) {

						Settings.reels.rControl(i);
						reelIntTime = 0;
						return;
					}
				}

			}

			updateStopWait(touchEvents);

			break;
		case Settings._GS_DoubleHitdisp:
			// A positive win below _NUM_DOUBLEMAX offers another round; reaching the cap collects
			// it through _GS_Payout and counts in datasDouble[6]; a zero win goes to
			// _GS_DoubleEnd. The settings are saved in each case.
			if (waittm < 0) {
				if (Settings.win > 0) {

					if (Settings.win < Settings._NUM_DOUBLEMAX) {
						Settings.state = Settings._GS_DoubleLottery;
					} else {
						Assets.bgm3.stop();

						Settings.state = Settings._GS_Payout;

						Settings.datasDouble[6] = Settings.addSettings(
								Settings.datasDouble[6], 1);

						if (Settings.win > 9999 && Settings.soundEnabled)
							Assets.bgm1.play();

					}
				} else {
					Assets.bgm3.stop();
					Settings.state = Settings._GS_DoubleEnd;
				}

				Settings.save(game.getFileIO(), game.getContext());
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_DoubleEnd:
			updateDoubleEnd(touchEvents);
			break;
		case Settings._GS_BonusGameInit:
			// LoadAsset runs while the state is still a bonus state, so the bonus background is
			// loaded.
			LoadAsset();

			Settings.splash.set();

			if (Settings.soundEnabled)
				Assets.bgm5.play();

			for (int i = 0; i < 12; i++) {
				tarotcard[i].init();
				tarotcard[i].set();
			}
			side.dispOff();
			dispwin.init();
			// bonusstage is reset to 0 in _GS_Gameend, so the first stage asks for 1 pick, the
			// next for 2, and so on.
			bonusstage += 1;
			Settings.info.set("SELECT " + bonusstage + "COIN", 0);
			bonuscard = 0;
			dokurohit = 0;
			Settings.state = Settings._GS_BonusGameLottery;
			updateElse(touchEvents);
			break;
		case Settings._GS_BonusGameLottery:
			updateBonusGameLottery(touchEvents);
			break;
		case Settings._GS_BonusGameStopwait:
			// After the pick wait, either the bonus is over (dokurohit) or the stage is cleared,
			// which adds 10 times the bet to win and to datasBonusGame[1]: bet 5 gives 50. Every
			// card is turned over either way.
			if (waittm < 0) {
				if (dokurohit != 0) {

					Assets.bgm5.stop();

					Settings.state = Settings._GS_BonusGameHitdisp;
				} else {
					if (Settings.soundEnabled)
						Assets.fan1.play(1.0f);

					Settings.win += Settings.bet * 10;
					Settings.datasBonusGame[1] = Settings.addSettings(
							Settings.datasBonusGame[1], Settings.bet * 10);

					Settings.info
							.set("STAGE CLR BONUS " + (Settings.bet * 10), 1);
					Settings.state = Settings._GS_BonusGameHitdisp;

				}
				for (int i = 0; i < 12; i++) {
					tarotcard[i].open();
				}

				waittm = 200;
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_BonusGameHitdisp:
			if (waittm < 0) {
				// A game-ending pick moves to paying out; a cleared stage starts the next stage
				// through _GS_BonusGameInit.
				if (dokurohit != 0) {
					if (Settings.soundEnabled)
						Assets.bgm2.play();

					Settings.state = Settings._GS_BonusGameWinadd;

				} else {
					Settings.state = Settings._GS_BonusGameInit;
				}
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_BonusGameWinadd:

			// Pays win into credit in steps of 100, 10 or 1 like the other count-ups, raising paid
			// by the same amount; this state searches all 100 coin slots.
			if (Settings.win != 0 && Settings.win > Settings.paid) {
				int num = 1;

				if ((Settings.win - Settings.paid) > 1000) {
					num = 100;

				} else if ((Settings.win - Settings.paid) > 100) {
					num = 10;
				}

				Settings.credit = Settings.addSettings(Settings.credit, num);
				Settings.paid = Settings.addSettings(Settings.paid, num);

				if (Settings.win / Settings.bet > 20)
					for (int i = 0; i < 100; i++) {
						if (!dcoin[i].isFlying()) {

							dcoin[i].flying();

							break;
						}
					}

				if (Settings.soundEnabled)
					Assets.pay.play(0.1f);

			}

			if (Settings.win == 0 || Settings.win <= Settings.paid) {

				Settings.state = Settings._GS_BonusGameEnd;
				waittm = 200;
			}

			updateElse(touchEvents);

			break;

		case Settings._GS_BonusGameEnd:
			// The state is set to _GS_Gameover before LoadAsset so the default background replaces
			// the bonus one; the rest clears cards, win and reels and saves.
			if (waittm < 0) {
				Settings.state = Settings._GS_Gameover;
				Settings.splash.set();
				LoadAsset();

				Assets.bgm2.stop();
				Assets.bgm5.stop();
				Assets.bgm6.stop();
				Assets.bgm7.stop();
				for (int i = 0; i < 12; i++) {
					tarotcard[i].init();
				}
				Settings.win = 0;
				Settings.paid = 0;
				Settings.originalWin = 0;
				dispwin.init();

				Settings.reels.reelClr();
				side.dispOn();
				Settings.save(game.getFileIO(), game.getContext());

			}
			updateElse(touchEvents);

			break;

		case Settings._GS_ScatterGameInit:

			// Sets up the scatter pick: big symbols are cleared, small symbols kept through
			// scatter_keep, the scatter layout copied for flBonusKind, and six cards dealt.
			if (Settings.soundEnabled)
				Assets.bgm6.play();

			taki.set();

			for (int i = 0; i < 5; i++) {
				Settings.reels.bigsymbol[i].init();
			}

			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 3; j++) {
					Settings.reels.smallsymbol[i][j].scatter_keep();
				}
			}

			Settings.reels.copyScatterSmall(Settings.flBonusKind);

			side.dispOff();
			dispwin.init();
			for (int i = 0; i < 6; i++) {
				ctgametarot[i].init();
				ctgametarot[i].set();
			}

			Settings.info.set("SELECT 1 COIN", 0);
			Settings.state = Settings._GS_ScatterGameInit1;

			updateElse(touchEvents);
			break;

		case Settings._GS_ScatterGameInit1:

			updateScatterGameInit(touchEvents);
			break;
		case Settings._GS_ScatterGameInit2:
			// After the pick wait, turns all six cards over and shows the free game count for 200
			// steps.
			if (waittm < 0) {

				for (int i = 0; i < 6; i++) {
					ctgametarot[i].open();
				}

				waittm = 200;

				Settings.info.set("FREE GAME " + Settings.ctFreeGame, 1);
				Settings.state = Settings._GS_ScatterGameInit3;
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ScatterGameInit3:
			if (waittm < 0) {

				Settings.splash.set();

				side.dispOn();

				dispwin.set(Settings.ctSymbol + "SCATTER WIN", 1);
				Settings.state = Settings._GS_ScatterGameLottery;
				waittm = 200;
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ScatterGameLottery:
			// Starts one free spin: flying symbols are re-launched as flBonusKind, big symbols are
			// cleared when ctSymbol is 5, one free game is used, and originalWin starts from the
			// current win so this spin's hits add on top.
			if (waittm < 0) {
				Settings.state = Settings._GS_ScatterGameStopwait;

				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 3; j++) {
						if (Settings.reels.smallsymbol[i][j].isFlying()) {
							Settings.reels.smallsymbol[i][j]
									.reflying(Settings.flBonusKind);
						}
					}
				}

				for (int i = 0; i < 5; i++) {
					if (Settings.reels.bigsymbol[i].isFlying()) {
						Settings.reels.bigsymbol[i]
								.reflying(Settings.flBonusKind);
					}
				}

				if (Settings.ctSymbol == 5)
					for (int i = 0; i < 5; i++) {
						Settings.reels.bigsymbol[i].init();
					}
				--Settings.ctFreeGame;
				Settings.reels.allStart();

				Settings.originalWin = Settings.win;
				Settings.paid = 0;

				if (Settings.soundEnabled)
					Assets.start01.play(1.0f);

			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ScatterGameStopwait:
			// originalWin accumulates across free spins, so the count-up below adds only this
			// spin's new win.
			if (Settings.reels.chkReelAllStop()) {
				waittm = 0;
				int win = Settings.reels.hitCheck();
				Settings.originalWin += win;
				Settings.state = Settings._GS_ScatterGameHitdisp;

			}
			// Same one-reel-per-step stop rule, without the double selector check.
			if (waittm < 0f && fairy.isDispEnd() && !side.isEffecting()
					&& !sord.isdisping()) {

				if (Settings.reels.isRounding(0)) {
					Settings.reels.rControl(0);

					reelIntTime = 0;
					break;
				}

				for (int i = 1; i < 5; i++) {
					if (Settings.reels.isRounding(i)
							&& Settings.reels.chkReelStop(i - 1)) {

						Settings.reels.rControl(i);
						reelIntTime = 0;
						return;
					}
				}

			}

			updateStopWait(touchEvents);

			break;
		case Settings._GS_ScatterGameHitdisp:
			if (waittm < 0) {
				if (Settings.soundEnabled) {

					// pay2 plays only when this spin added to the win.
					if (Settings.originalWin - Settings.win != 0)
						if (Settings.soundEnabled)
							Assets.pay2.play();
				}
				Settings.state = Settings._GS_ScatterGameWinadd;

			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ScatterGameWinadd:
			// Count-up as in _GS_NormalWinadd, also adding each step to datasScatterGame[1] so
			// that total matches the win added. With no free games left the phase pays out after
			// 400 steps; otherwise the next spin follows after 200. The settings are saved after
			// every spin.
			if (Settings.originalWin != 0 && Settings.originalWin > Settings.win) {
				int num = 1;

				if ((Settings.originalWin - Settings.win) > 1000) {
					num = 100;

				} else if ((Settings.originalWin - Settings.win) > 100) {
					num = 10;
				}

				Settings.win = Settings.addSettings(Settings.win, num);

				Settings.datasScatterGame[1] = Settings.addSettings(
						Settings.datasScatterGame[1], num);

			}
			if (Settings.originalWin == 0 || Settings.originalWin <= Settings.win) {
				Assets.pay2.stop();
				if (Settings.ctFreeGame <= 0) {

					Settings.state = Settings._GS_ScatterGamePayout;
					waittm = 400;

				} else {
					Settings.state = Settings._GS_ScatterGameLottery;
					waittm = 200;
				}
				Settings.save(game.getFileIO(), game.getContext());
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ScatterGamePayout:
			// Once the wait ends, pays win into credit step by step like _GS_Payout, then waits
			// 400 steps in _GS_ScatterGameEnd.
			if (waittm < 0) {
				Assets.bgm6.stop();

				if (Settings.soundEnabled)
					Assets.bgm2.play();
				if (Settings.win != 0 && Settings.win > Settings.paid) {
					int num = 1;

					if ((Settings.win - Settings.paid) > 1000) {
						num = 100;

					} else if ((Settings.win - Settings.paid) > 100) {
						num = 10;
					}

					Settings.credit = Settings.addSettings(Settings.credit, num);
					Settings.paid = Settings.addSettings(Settings.paid, num);

					if (Settings.win / Settings.bet > 20)
						for (int i = 0; i < 20; i++) {
							if (!dcoin[i].isFlying()) {

								dcoin[i].flying();

								break;
							}
						}

					if (Settings.soundEnabled)
						Assets.pay.play(0.1f);

				}

				if (Settings.win == 0 || Settings.win <= Settings.paid) {

					Settings.state = Settings._GS_ScatterGameEnd;
					waittm = 400;
				}
				
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ScatterGameEnd:
			// Leaves the scatter phase: the state is set before LoadAsset so the default
			// background returns, then cards, symbols, win and reels are cleared and the settings
			// saved.
			if (waittm < 0) {
				Settings.state = Settings._GS_Gameover;
				taki.dispoff();
				Settings.splash.set();
				LoadAsset();

				Assets.bgm2.stop();
				Assets.bgm5.stop();
				Assets.bgm6.stop();
				Assets.bgm7.stop();

				for (int i = 0; i < 6; i++) {
					ctgametarot[i].init();
				}

				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 3; j++) {
						Settings.reels.smallsymbol[i][j].init();
					}
				}

				for (int i = 0; i < 5; i++) {
					Settings.reels.bigsymbol[i].init();
				}

				Settings.win = 0;
				Settings.paid = 0;
				Settings.originalWin = 0;
				dispwin.init();

				Settings.reels.reelClr();
				Settings.save(game.getFileIO(), game.getContext());
			}

			updateElse(touchEvents);
			break;
		case Settings._GS_WildGameInit:

			if (Settings.soundEnabled)
				Assets.bgm7.play();

			taki.set();

			dispwin.set(Settings.ctSymbol + "WILD WIN", 1);
			for (int i = 0; i < 5; i++) {
				Settings.reels.bigsymbol[i].init();
			}

			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 3; j++) {
					Settings.reels.smallsymbol[i][j].init();
				}
			}
			// ctSymbol 4 pins a big wild on reel 0 and 5 on reels 0 and 1; 3 or any other value
			// adds none. The wild phase always grants 5 free spins.
			if (Settings.ctSymbol != 3) {
				if (Settings.ctSymbol == 4) {
					Settings.reels.bigsymbol[0]
							.flying(Reels.YAKU_WILD);
				} else if (Settings.ctSymbol == 5) {
					Settings.reels.bigsymbol[0]
							.flying(Reels.YAKU_WILD);
					Settings.reels.bigsymbol[1]
							.flying(Reels.YAKU_WILD);
				}
			}
			Settings.ctFreeGame = 5;

			Settings.state = Settings._GS_WildGameLottery;
			waittm = 200;
			updateElse(touchEvents);
			break;

		case Settings._GS_WildGameLottery:
			if (waittm < 0) {
				Settings.state = Settings._GS_WildGameStopwait;

				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 3; j++) {
						if (Settings.reels.smallsymbol[i][j].isFlying()) {
							Settings.reels.smallsymbol[i][j]
									.reflying(Settings.flBonusKind);
						}
					}
				}

				for (int i = 0; i < 5; i++) {
					if (Settings.reels.bigsymbol[i].isFlying()) {
						Settings.reels.bigsymbol[i]
								.reflying(Settings.flBonusKind);
					}
				}

				--Settings.ctFreeGame;

				// Each wild spin sets zenkaiten, so the stop-wait state uses rZenkaitenControl.
				side.sethit(2);
				zenkaiten = true;
				Settings.reels.allStart();
				Settings.originalWin = Settings.win;
				Settings.paid = 0;

				if (Settings.soundEnabled)
					Assets.start01.play(1.0f);

			}
			updateElse(touchEvents);
			break;
		case Settings._GS_WildGameStopwait:
			if (Settings.reels.chkReelAllStop()) {
				waittm = 0;
				int win = Settings.reels.hitCheck();
				Settings.originalWin += win;
				Settings.state = Settings._GS_WildGameHitdisp;
			}

			if (waittm < 0f && fairy.isDispEnd() && !side.isEffecting()
					&& !sord.isdisping()) {

				if (!zenkaiten) {
					if (Settings.reels.isRounding(0)) {
						Settings.reels.rControl(0);
						reelIntTime = 0;
						break;
					}

					for (int i = 1; i < 5; i++) {
						if (Settings.reels.isRounding(i)
								&& Settings.reels.chkReelStop(i - 1)) {

							Settings.reels.rControl(i);
							reelIntTime = 0;
							return;
						}
					}

				} else {
					if (Settings.reels.bigreel.chkReelAllStop()
							&& Settings.reels.isRounding(0)) {
						Settings.reels.rZenkaitenControl();
						break;
					}

				}

			}

			updateStopWait(touchEvents);

			break;
		case Settings._GS_WildGameHitdisp:
			if (waittm < 0) {
				if (Settings.soundEnabled) {

					if (Settings.originalWin - Settings.win != 0)
						if (Settings.soundEnabled)
							Assets.pay2.play();
				}
				Settings.state = Settings._GS_WildGameWinadd;

			}
			updateElse(touchEvents);
			break;
		case Settings._GS_WildGameWinadd:
			// Count-up as in the scatter phase, feeding datasWildGame[1]; saves after every spin.
			if (Settings.originalWin != 0 && Settings.originalWin > Settings.win) {
				int num = 1;

				if ((Settings.originalWin - Settings.win) > 1000) {
					num = 100;

				} else if ((Settings.originalWin - Settings.win) > 100) {
					num = 10;
				}

				Settings.win = Settings.addSettings(Settings.win, num);
				Settings.datasWildGame[1] = Settings.addSettings(
						Settings.datasWildGame[1], num);

			}
			if (Settings.originalWin == 0 || Settings.originalWin <= Settings.win) {
				Assets.pay2.stop();
				if (Settings.ctFreeGame <= 0) {

					Settings.state = Settings._GS_WildGamePayout;
					waittm = 400;

				} else {
					Settings.state = Settings._GS_WildGameLottery;
					waittm = 200;
				}
				Settings.save(game.getFileIO(), game.getContext());
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_WildGamePayout:
			// Pays win into credit step by step, then waits 400 steps in _GS_WildGameEnd.
			if (waittm < 0) {
				Assets.bgm7.stop();
				if (Settings.soundEnabled)
					Assets.bgm2.play();
				if (Settings.win != 0 && Settings.win > Settings.paid) {
					int num = 1;

					if ((Settings.win - Settings.paid) > 1000) {
						num = 100;

					} else if ((Settings.win - Settings.paid) > 100) {
						num = 10;
					}

					Settings.credit = Settings.addSettings(Settings.credit, num);
					Settings.paid = Settings.addSettings(Settings.paid, num);

					if (Settings.win / Settings.bet > 20)
						for (int i = 0; i < 20; i++) {
							if (!dcoin[i].isFlying()) {

								dcoin[i].flying();

								break;
							}
						}

					if (Settings.soundEnabled)
						Assets.pay.play(0.1f);

				}

				if (Settings.win == 0 || Settings.win <= Settings.paid) {

					Settings.state = Settings._GS_WildGameEnd;
					waittm = 400;
				}
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_WildGameEnd:
			// Same teardown as the scatter end, with the state set before LoadAsset.
			if (waittm < 0) {
				Settings.state = Settings._GS_Gameover;

				taki.dispoff();
				Settings.splash.set();
				LoadAsset();

				Assets.bgm2.stop();
				Assets.bgm5.stop();
				Assets.bgm6.stop();
				Assets.bgm7.stop();

				for (int i = 0; i < 6; i++) {
					ctgametarot[i].init();
				}

				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 3; j++) {
						Settings.reels.smallsymbol[i][j].init();
					}
				}

				for (int i = 0; i < 5; i++) {
					Settings.reels.bigsymbol[i].init();
				}

				Settings.win = 0;
				Settings.paid = 0;
				Settings.originalWin = 0;
				dispwin.init();

				Settings.reels.reelClr();
				Settings.save(game.getFileIO(), game.getContext());
			}

			updateElse(touchEvents);
			break;

		case Settings._GS_ChanceGameInit:
			// Waits out the 200 steps set when the chance hit was found, then deals five cards and
			// asks for one pick.
			if (waittm < 0) {

				if (Settings.soundEnabled)
					Assets.bgm5.play();

				for (int i = 0; i < 5; i++) {
					chanceselecttarot[i].init();
					chanceselecttarot[i].set();
				}
				Settings.info.set("SELECT 1 COIN", 2);
				Settings.state = Settings._GS_ChanceGameInit1;

			}
			updateElse(touchEvents);
			break;

		case Settings._GS_ChanceGameInit1:
			updateChanceGameInit(touchEvents);
			break;
		case Settings._GS_ChanceGameInit2:
			if (waittm < 0) {
				for (int i = 0; i < 5; i++) {
					chanceselecttarot[i].open();
				}

				waittm = 200;
				Settings.state = Settings._GS_ChanceGameInit3;
			}
			updateElse(touchEvents);
			break;
		case Settings._GS_ChanceGameInit3:

			// Clears the cards and returns to _GS_Hitdisp; originalWin still holds the win found
			// at the stop, so it is counted up as a normal win.
			if (waittm < 0) {
				Settings.state = Settings._GS_Hitdisp;

				for (int i = 0; i < 5; i++) {
					chanceselecttarot[i].init();
				}

				dispwin.set("WIN", 1);

			}

			updateElse(touchEvents);
			break;

		case Settings._GS_Payout:
			// Collects a double-up win into credit step by step, also adding each step to
			// datasNormal[4], then clears win, paid, originalWin and reels and ends the game.
			if (Settings.win != 0 && Settings.win > Settings.paid) {
				int num = 1;

				if ((Settings.win - Settings.paid) > 1000) {
					num = 100;

				} else if ((Settings.win - Settings.paid) > 100) {
					num = 10;
				}

				Settings.credit = Settings.addSettings(Settings.credit, num);
				Settings.paid = Settings.addSettings(Settings.paid, num);
				Settings.datasNormal[4] = Settings.addSettings(
						Settings.datasNormal[4], num);

				if (Settings.soundEnabled)
					Assets.pay.play(0.1f);

			}

			if (Settings.win == 0 || Settings.win <= Settings.paid) {

				Settings.state = Settings._GS_Gameend;
				Settings.win = 0;
				Settings.paid = 0;
				Settings.originalWin = 0;
				dispwin.init();

				Settings.reels.reelClr();
			}

			updateElse(touchEvents);
			break;

		case Settings._GS_Gameend:
			// Starts any feature the last spin earned, in the order bonus, scatter, wild;
			// otherwise goes back to _GS_Gameover. The state is set before LoadAsset so the new
			// phase's background is loaded. waittm = 20 delays the next state, and the settings
			// are saved.
			if (waittm < 0) {
				Assets.pay1.stop();
				Assets.pay2.stop();
				Assets.bgm1.stop();

				if (Settings.reels.chkBonusHit()) {
					Settings.state = Settings._GS_BonusGameInit;

					LoadAsset();
					Settings.splash.set();

					bonusstage = 0;
					Settings.ctSymbol = 3;
					Settings.flBonusKind = Reels.YAKU_BONUS;
					Settings.datasBonusGame[0] = Settings.addSettings(
							Settings.datasBonusGame[0], 1);
				} else if (Settings.reels.chkScatterHit() != 0) {
					Settings.state = Settings._GS_ScatterGameInit;
					LoadAsset();
					Settings.splash.set();
					Settings.flBonusKind = Settings.reels.chkScatterHit();
					Settings.ctSymbol = Settings.reels.getCtScatterHit();
					Settings.datasScatterGame[0] = Settings.addSettings(
							Settings.datasScatterGame[0], 1);
				} else if (Settings.reels.chkWildHit()) {
					Settings.state = Settings._GS_WildGameInit;
					LoadAsset();
					Settings.splash.set();
					Settings.flBonusKind = Reels.YAKU_WILD;
					Settings.ctSymbol = Settings.reels.getCtWildHit();
					Settings.datasWildGame[0] = Settings.addSettings(
							Settings.datasWildGame[0], 1);
				} else {
					Settings.state = Settings._GS_Gameover;
				}

				if (Settings.bet != Settings._BET_MIN)
					betInit = true;

				waittm = 20;
				Settings.save(game.getFileIO(), game.getContext());
			}
			updateElse(touchEvents);
			break;

		default:
			break;

		}
	}

	/**
	 * Chooses background pixmaps from Settings.state, so callers set the state first. Each branch
	 * disposes the pixmaps it replaces before loading new ones. The bonus branch also frees the
	 * reel and frame images, which the bonus screen does not draw; the other branches reload them
	 * only when they are null. Which image set loads depends on selectGirl 0, 1 or any other
	 * value, and the magma animation is shown only for 0.
	 */
	private void LoadAsset() {
		Graphics g = game.getGraphics();

		switch (Settings.state) {

		case Settings._GS_BonusGameEnd:
		case Settings._GS_BonusGameHitdisp:
		case Settings._GS_BonusGameInit:
		case Settings._GS_BonusGameLottery:
		case Settings._GS_BonusGameStopwait:
		case Settings._GS_BonusGameWinadd:
			if (Assets.sideeffect != null) {
				Assets.sideeffect.dispose();
				Assets.sideeffect = null;
			}
			if (Assets.magma != null) {
				Assets.magma.dispose();
				Assets.magma = null;
			}
			magma.dispOff();
			if (Assets.reel != null) {
				Assets.reel.dispose();
				Assets.reel = null;
			}
			if (Assets.wakudai != null) {
				Assets.wakudai.dispose();
				Assets.wakudai = null;
			}
			if (Assets.base != null)
				Assets.base.dispose();
			Assets.base = g.newPixmap("bonusbase.png",
					Graphics.PixmapFormat.RGB565);
			break;

		case Settings._GS_WildGameEnd:
		case Settings._GS_WildGameHitdisp:
		case Settings._GS_WildGameInit:
		case Settings._GS_WildGameLottery:
		case Settings._GS_WildGameStopwait:
		case Settings._GS_WildGameWinadd:
		case Settings._GS_WildGamePayout:

			if (Assets.base != null)
				Assets.base.dispose();
			if (Assets.magma != null) {
				Assets.magma.dispose();
			}
			magma.dispOff();
			if (Assets.sideeffect != null) {
				Assets.sideeffect.dispose();
				Assets.sideeffect = null;
			}
			if (Settings.selectGirl == 0) {
				Assets.base = g.newPixmap("base0x.png",
						Graphics.PixmapFormat.RGB565);
				Assets.magma = g.newPixmap("magma.png",
						Graphics.PixmapFormat.RGB565);
				Assets.sideeffect = g.newPixmap("kerberos.png",
						Graphics.PixmapFormat.RGB565);
				magma.dispOn();
			} else if (Settings.selectGirl == 1) {
				Assets.base = g.newPixmap("base1x.png",
						Graphics.PixmapFormat.RGB565);
				Assets.sideeffect = g.newPixmap("yari.png",
						Graphics.PixmapFormat.RGB565);
			} else {
				Assets.base = g.newPixmap("base2x.png",
						Graphics.PixmapFormat.RGB565);
				Assets.sideeffect = g.newPixmap("hidoraeffect.png",
						Graphics.PixmapFormat.RGB565);
			}
			if (Assets.reel == null)
				Assets.reel = g.newPixmap("reel.png",
						Graphics.PixmapFormat.RGB565);
			if (Assets.wakudai == null)
				Assets.wakudai = g.newPixmap("wakudai.png",
						Graphics.PixmapFormat.RGB565);
			break;

		case Settings._GS_BattleGamePayout:
		case Settings._GS_BattleGameHitdisp:
		case Settings._GS_BattleGameInit:
		case Settings._GS_BattleGameLottery:
		case Settings._GS_BattleGameStopwait:
		case Settings._GS_BattleGameWinadd:
		case 65:
			if (Assets.sideeffect != null) {
				Assets.sideeffect.dispose();
				Assets.sideeffect = null;
			}
			if (Assets.base != null)
				Assets.base.dispose();
			if (Assets.magma != null) {
				Assets.magma.dispose();
				Assets.magma = null;
			}
			magma.dispOff();
			if (Settings.selectGirl == 0) {
				Assets.base = g.newPixmap("base0.png",
						Graphics.PixmapFormat.RGB565);
				Assets.magma = g.newPixmap("magma.png",
						Graphics.PixmapFormat.RGB565);
				magma.dispOn();
			} else if (Settings.selectGirl == 1) {
				Assets.base = g.newPixmap("base1.png",
						Graphics.PixmapFormat.RGB565);
			} else {
				Assets.base = g.newPixmap("base2x.png",
						Graphics.PixmapFormat.RGB565);
			}
			if (Assets.reel == null)
				Assets.reel = g.newPixmap("reel.png",
						Graphics.PixmapFormat.RGB565);
			if (Assets.wakudai == null)
				Assets.wakudai = g.newPixmap("wakudai.png",
						Graphics.PixmapFormat.RGB565);
			break;
		case Settings._GS_ScatterGameInit:
		case Settings._GS_ScatterGameInit1:
		case Settings._GS_ScatterGameInit2:
		case Settings._GS_ScatterGameInit3:
		case Settings._GS_ScatterGameLottery:
		case Settings._GS_ScatterGameStopwait:
		case Settings._GS_ScatterGameWinadd:
		case Settings._GS_ScatterGamePayout:
		case Settings._GS_ScatterGameHitdisp:
		case Settings._GS_ScatterGameEnd:
			if (Assets.sideeffect != null) {
				Assets.sideeffect.dispose();
				Assets.sideeffect = null;
			}
			if (Assets.magma != null) {
				Assets.magma.dispose();
				Assets.magma = null;
			}
			magma.dispOff();
			if (Assets.base != null)
				Assets.base.dispose();
			Assets.base = g.newPixmap("basewild.png",
					Graphics.PixmapFormat.RGB565);

			if (Assets.reel == null)
				Assets.reel = g.newPixmap("reel.png",
						Graphics.PixmapFormat.RGB565);
			if (Assets.wakudai == null)
				Assets.wakudai = g.newPixmap("wakudai.png",
						Graphics.PixmapFormat.RGB565);
			break;

		default:
			if (Assets.base != null)
				Assets.base.dispose();
			if (Assets.magma != null) {
				Assets.magma.dispose();
				Assets.magma = null;
			}
			magma.dispOff();
			if (Assets.sideeffect != null) {
				Assets.sideeffect.dispose();
				Assets.sideeffect = null;
			}

			if (Settings.selectGirl == 0) {
				Assets.base = g.newPixmap("base0.png",
						Graphics.PixmapFormat.RGB565);
				Assets.magma = g.newPixmap("magma.png",
						Graphics.PixmapFormat.RGB565);
				Assets.sideeffect = g.newPixmap("kerberos.png",
						Graphics.PixmapFormat.RGB565);
				magma.dispOn();
			} else if (Settings.selectGirl == 1) {
				Assets.base = g.newPixmap("base1.png",
						Graphics.PixmapFormat.RGB565);
				Assets.sideeffect = g.newPixmap("yari.png",
						Graphics.PixmapFormat.RGB565);
			} else {
				Assets.base = g.newPixmap("base2.png",
						Graphics.PixmapFormat.RGB565);
				Assets.sideeffect = g.newPixmap("hidoraeffect.png",
						Graphics.PixmapFormat.RGB565);
			}
			if (Assets.reel == null)
				Assets.reel = g.newPixmap("reel.png",
						Graphics.PixmapFormat.RGB565);
			if (Assets.wakudai == null)
				Assets.wakudai = g.newPixmap("wakudai.png",
						Graphics.PixmapFormat.RGB565);
			break;

		}
	}

	/**
	 * Draws by state: the double-up layout, the free game layout, the bonus card table, or the
	 * normal reels. The bottom panel, the number readouts and the overlays follow in every state,
	 * with splash drawn last so it covers the rest.
	 */
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		switch (Settings.state) {

		case Settings._GS_Payout:
		case Settings._GS_DoubleInit:
		case Settings._GS_DoubleLottery:
		case Settings._GS_DoubleStopwait:
		case Settings._GS_DoubleHitdisp:
		case Settings._GS_DoubleWinadd:
		case Settings._GS_DoubleEnd:
			g.drawRect(0, 0, 481, 321, Color.BLACK);
			g.drawPixmap(Assets.base, 0, 0, 0, 0, 480, 320);
			magma.draw(g);
			g.drawPixmap(Assets.reelcover, 0, 0, 0, 0, 480, 250);

			for (int r = 0; r < 5; r++) {
				Settings.reels.draw(g, r, lampMusk);
			}
			dispHitlineKAGE(g);
			g.drawPixmap(Assets.reelcover, 0, 94, 0, 789, 401, 166);

			// The double-up buttons blink while waiting for a choice and stay lit in the other
			// double states.
			if (lampMusk % 8 >= 4 || Settings.state != Settings._GS_DoubleLottery) {
				g.drawPixmap(Assets.reelcover, 268, 219, 268, 955, 55, 26);
				g.drawPixmap(Assets.reelcover, 323, 219, 323, 955, 67, 26);
			}

			drawNumber(g, num2str(Settings.originalWin, 8), 196, 224);
			drawNumber(g, num2str(Settings.doubleTry, 8), 42, 224);

			Settings.reels.doubleselectobj.draw(g);
			dispHitline(g);
			break;
		case Settings._GS_ScatterGameInit:
		case Settings._GS_ScatterGameInit1:
		case Settings._GS_ScatterGameInit2:
		case Settings._GS_ScatterGameInit3:
		case Settings._GS_ScatterGameLottery:
		case Settings._GS_ScatterGameStopwait:
		case Settings._GS_ScatterGameHitdisp:
		case Settings._GS_ScatterGameWinadd:
		case Settings._GS_ScatterGamePayout:
		case Settings._GS_ScatterGameEnd:
		case Settings._GS_WildGameInit:
		case Settings._GS_WildGameLottery:
		case Settings._GS_WildGameStopwait:
		case Settings._GS_WildGameHitdisp:
		case Settings._GS_WildGameWinadd:
		case Settings._GS_WildGamePayout:
		case Settings._GS_WildGameEnd:
			g.drawPixmap(Assets.base, 0, 0);
			magma.draw(g);
			// During the scatter card pick only the cards are drawn; afterwards the free game
			// counter (two digits) and the reels are drawn.
			if (Settings.state == Settings._GS_ScatterGameInit || Settings.state == Settings._GS_ScatterGameInit1
					|| Settings.state == Settings._GS_ScatterGameInit2 || Settings.state == Settings._GS_ScatterGameInit3) {
				for (int k = 0; k < 6; k++) {
					ctgametarot[k].draw(g, k);
				}
			} else {
				g.drawPixmap(Assets.reelcover, 4, 70, 114, 955, 111, 26);
				drawNumber(g, num2str(Settings.ctFreeGame, 2), 89, 76);
				g.drawPixmap(Assets.reelcover, 0, 0, 0, 0, 480, 250);
				for (int r = 0; r < 5; r++) {
					Settings.reels.draw(g, r, lampMusk);
				}
				dispHitlineKAGE(g);

				for (int i = 0; i < 5; i++) {
					for (int j = 0; j < 3; j++) {
						Settings.reels.smallsymbol[i][j].draw(g, i, j);
					}
				}
				for (int i = 0; i < 5; i++) {
					Settings.reels.bigsymbol[i].draw(g, i);
				}
				dispHitline(g);
			}

			break;

		case Settings._GS_BonusGameInit:
		case Settings._GS_BonusGameLottery:
		case Settings._GS_BonusGameStopwait:
		case Settings._GS_BonusGameHitdisp:
		case Settings._GS_BonusGameWinadd:
		case Settings._GS_BonusGameEnd:
			g.drawPixmap(Assets.base, 0, 0);
			for (int k = 0; k < 12; k++) {
				tarotcard[k].draw(g, k);
			}
			break;

		default:
			g.drawRect(0, 0, 481, 321, Color.BLACK);
			g.drawPixmap(Assets.base, 0, 0, 0, 0, 480, 320);
			magma.draw(g);
			g.drawPixmap(Assets.reelcover, 0, 0, 0, 0, 480, 250);
			g.drawPixmap(Assets.reelcover, 0, 250, 0, 250, 480, 30);
			for (int r = 0; r < 5; r++) {
				Settings.reels.draw(g, r, lampMusk);
			}
			dispHitlineKAGE(g);

			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 3; j++) {
					Settings.reels.smallsymbol[i][j].draw(g, i, j);
				}
			}
			for (int i = 0; i < 5; i++) {
				Settings.reels.bigsymbol[i].draw(g, i);
			}
			Settings.reels.bigreel.draw(g);
			for (int i = 0; i < 5; i++) {
				chanceselecttarot[i].draw(g, i);
			}
			dispHitline(g);
			break;
		}

		// Each panel piece is copied from reelcover at the same x; source row 280 gives one
		// variant and row 440 the other, chosen by state, pending win, auto play and bet.
		g.drawPixmap(Assets.reelcover, 0, 250, 0, 250, 480, 30);
		if (Settings.state != Settings._GS_Ready
				&& Settings.state != Settings._GS_Gameover) {
			g.drawPixmap(Assets.reelcover, 0, 280, 0, 280, 69, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68, 280, 0 + 68, 280, 49, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68 + 48, 280, 0 + 68 + 48, 280,
					45, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68 + 48 + 44, 280, 0 + 68 + 48
					+ 44, 280, 53, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68 + 48 + 44 + 52, 280, 0 + 68
					+ 48 + 44 + 52, 280, 64, 41);

		} else {

			g.drawPixmap(Assets.reelcover, 0, 280, 0, 440, 69, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68, 280, 0 + 68, 440, 49, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68 + 48, 280, 0 + 68 + 48, 440,
					45, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68 + 48 + 44, 280,
					0 + 68 + 48 + 44, 440, 53, 41);
			g.drawPixmap(Assets.reelcover, 0 + 68 + 48 + 44 + 52, 280, 0 + 68
					+ 48 + 44 + 52, 440, 64, 41);
		}

		if (Settings.win - Settings.paid != 0
				&& (Settings.state == Settings._GS_Ready || Settings.state == Settings._GS_Gameover)) {

			g.drawPixmap(Assets.reelcover, 275, 280, 275, 440, 56, 41);
		} else {
			g.drawPixmap(Assets.reelcover, 275, 280, 275, 280, 56, 41);
		}

		if (autoFl) {
			g.drawPixmap(Assets.reelcover, 275 + 55, 280, 275 + 55, 440, 46, 41);
		} else {
			g.drawPixmap(Assets.reelcover, 275 + 55, 280, 275 + 55, 280, 46, 41);
		}

		if (Settings.state != Settings._GS_Ready
				&& Settings.state != Settings._GS_Gameover) {
			g.drawPixmap(Assets.reelcover, 275 + 55 + 45, 280, 275 + 55 + 45,
					280, 41, 41);
		} else {
			// The bet button uses its other image when the next press would change the bet: either
			// a reset is pending above the minimum or credit plus win covers one more step.
			if ((betInit && (Settings.bet > Settings._BET_MIN))
					|| (Settings.credit + Settings.win >= Settings.bet
							+ Settings._BET_MIN))
				g.drawPixmap(Assets.reelcover, 275 + 55 + 45, 280,
						275 + 55 + 45, 440, 41, 41);
			else
				g.drawPixmap(Assets.reelcover, 275 + 55 + 45, 280,
						275 + 55 + 45, 280, 41, 41);

		}

		// The start button blinks only in _GS_Ready.
		if (lampMusk % 8 < 4 && Settings.state == Settings._GS_Ready) {
			g.drawPixmap(Assets.reelcover, 275 + 55 + 45 + 40, 280,
					275 + 55 + 45 + 40, 440, 66, 41);
		} else {
			g.drawPixmap(Assets.reelcover, 275 + 55 + 45 + 40, 280,
					275 + 55 + 45 + 40, 280, 66, 41);
		}

		Settings.credithelpup.draw(g);

		// Readouts are right-aligned by num2str: credit 8 characters, level 3, bet 3, unpaid win
		// (win − paid) 8.
		drawNumber(g, num2str(Settings.credit, 8), 165 - 11, 260);

		drawNumber(g, num2str(lv, 3), 45 + 11, 260);
		drawNumber(g, num2str(Settings.bet, 3), 305 + 1, 260);
		drawNumber(g, num2str(Settings.win - Settings.paid, 8),
				385 + 3, 260);

		side.draw(g);

		effect.draw(g);

		fairy.draw(g);

		for (int i = 0; i < 100; i++) {
			dcoin[i].draw(g);
		}

		taki.draw(g);

		sord.draw(g);

		dispwin.draw(g);

		Settings.info.draw(g);
		Settings.splash.draw(g);

	}

	/**
	 * Top-left point of each of the five reel columns, 76 px apart.
	 */
	private int				lineZahyo[][]	= {

			{ 9, 126 }, { 85, 126 }, { 161, 126 }, { 237, 126 }, { 313, 126 } };

	/**
	 * Row (0 to 2) of each of the 25 paylines on each of the five reels; the index matches the
	 * first index of Settings.reels.line.
	 */
	private int				tbl_hitchk_pos[][];
	{

		tbl_hitchk_pos = new int[][] {
				{ 1, 1, 1, 1, 1 },
				{ 0, 0, 0, 0, 0 },
				{ 2, 2, 2, 2, 2 },
				{ 0, 1, 2, 1, 0 },
				{ 2, 1, 0, 1, 2 },
				{ 1, 0, 0, 0, 1 },
				{ 1, 2, 2, 2, 1 },
				{ 0, 0, 1, 2, 2 },
				{ 2, 2, 1, 0, 0 },
				{ 1, 2, 1, 0, 1 },
				{ 1, 0, 1, 2, 1 },
				{ 0, 1, 1, 1, 0 },
				{ 2, 1, 1, 1, 2 },
				{ 0, 1, 0, 1, 0 },
				{ 2, 1, 2, 1, 2 },
				{ 1, 1, 0, 1, 1 },
				{ 1, 1, 2, 1, 1 },
				{ 0, 0, 2, 0, 0 },
				{ 2, 2, 0, 2, 2 },
				{ 0, 2, 2, 2, 0 },
				{ 2, 0, 0, 0, 2 },
				{ 1, 2, 0, 2, 1 },
				{ 1, 0, 2, 0, 1 },
				{ 0, 2, 0, 2, 0 },
				{ 2, 0, 2, 0, 2 },

		};
	}

	public void dispHitline(Graphics g) {

		if ((Settings.win + Settings.originalWin) == 0
				|| Settings.reels.linenum == 0)

			return;

		if (hitlinedisp_pt >= Settings.reels.linenum) {
			hitlinedisp_pt = 0;
		}
		int k = 0;
		int chk_y_pos;
		int len = 0;
		for (chk_y_pos = 0; chk_y_pos < 25; chk_y_pos++) {

			len = Settings.reels.line[chk_y_pos][2];
			len |= Settings.reels.line[chk_y_pos][3];
			len |= Settings.reels.line[chk_y_pos][4];

			if (len != 0) {
				if (k >= hitlinedisp_pt) {
					break;

				}
				k++;
			}
		}
		len = 0;
		for (int i = 0; i < 4; i++) {

			g.drawLine(lineZahyo[i][0] + 12 * 2 + 11,
					lineZahyo[i][1] + 10 * 2
							+ tbl_hitchk_pos[chk_y_pos][i] * 15 * 2,
					lineZahyo[i + 1][0] + 12 * 2 + 11,
					lineZahyo[i + 1][1] + 10 * 2
							+ tbl_hitchk_pos[chk_y_pos][i + 1] * 15 * 2,
					Color.argb(0xac, 0xff, 0x64, 0x64));
		}

	}

	/**
	 * Same line search, drawn 5 px lower in a faint translucent grey; present calls it before the
	 * symbols and dispHitline after them.
	 */
	public void dispHitlineKAGE(Graphics g) {

		if ((Settings.win + Settings.originalWin) == 0
				|| Settings.reels.linenum == 0)
			return;

		int chk_y_pos;
		if (hitlinedisp_pt >= Settings.reels.linenum) {
			hitlinedisp_pt = 0;
		}
		int k = 0;
		for (chk_y_pos = 0; chk_y_pos < 25; chk_y_pos++) {
			int len = Settings.reels.line[chk_y_pos][2];
			len |= Settings.reels.line[chk_y_pos][3];
			len |= Settings.reels.line[chk_y_pos][4];

			if (len != 0) {
				if (k >= hitlinedisp_pt) {
					break;

				}
				k++;
			}
		}

		for (int i = 0; i < 4; i++) {

			g.drawLine(lineZahyo[i][0] + 12 * 2 + 11,
					lineZahyo[i][1] + 10 * 2 + 5
							+ tbl_hitchk_pos[chk_y_pos][i] * 15 * 2,
					lineZahyo[i + 1][0] + 12 * 2 + 11,
					lineZahyo[i + 1][1] + 10 * 2 + 5
							+ tbl_hitchk_pos[chk_y_pos][i + 1] * 15 * 2,
					Color.argb(0x20, 0x40, 0x40, 0x40));
		}

	}

	/**
	 * Digit c is copied from reelcover at x 300 + c × 8, y 775, 8 by 14 px; a space only moves x
	 * by 8, so "  42" leaves 16 px blank before the '4', which comes from x 332.
	 */
	public void drawNumber(Graphics g, String str, int x, int y) {
		int len = str.length();

		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			if (c == ' ') {
				x += 8;
				continue;
			}

			int srcX = (c - '0') * 8;
			int srcWidth = 8;

			g.drawPixmap(Assets.reelcover, x, y, (300) + srcX, 775, srcWidth,
					14);
			x += srcWidth;
		}

	}

	/**
	 * Left-pads with spaces to width; longer numbers are returned whole, so num2str(42, 8) gives
	 * six spaces then "42".
	 */
	public String num2str(int num, int width) {
		String str = "" + num;
		while (str.length() < width) {
			str = " " + str;
		}
		return str;
	}

	/**
	 * The unsigned shift drops the sign bit so the modulo is never negative; the result is 0 to
	 * iNum − 1, and iNum must be positive.
	 */
	private static int rand(int iNum) {
		return (rand.nextInt() >>> 1) % iNum;
	}

	/**
	 * A pending reset takes precedence: the first press after a game returns the bet to _BET_MIN.
	 * Otherwise the bet rises by _BET_MIN when credit plus win covers the larger bet, and going
	 * past _BET_MAX wraps it back to _BET_MIN.
	 */
	private void addBet() {

		if (betInit) {
			betInit = false;
			if (Settings.bet != Settings._BET_MIN) {
				Settings.bet = Settings._BET_MIN;
				if (Settings.soundEnabled)
					Assets.se01.play(1.0f);
			}
		} else if (Settings.credit + Settings.win >= Settings.bet
				+ Settings._BET_MIN) {

			Settings.bet = Settings.addSettings(Settings.bet,
					Settings._BET_MIN);
			if (Settings.soundEnabled)
				Assets.se01.play(1.0f);
		}

		if (Settings.bet < Settings._BET_MIN)
			Settings.bet = Settings._BET_MIN;
		if (Settings.bet > Settings._BET_MAX)
			Settings.bet = Settings._BET_MIN;

	}

	/**
	 * Stops every music and payout loop; nothing else is saved here.
	 */
	@Override
	public void pause() {

		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();

	}

	/**
	 * Brings the screen back after a pause: pixmaps are reloaded for the current state, flying
	 * symbols are re-launched with their own type, the phase banner and music are restored, and a
	 * bet reset is marked if the bet is above the minimum.
	 */
	@Override
	public void resume() {
		game.getGraphics();

		Settings.splash.set();

		LoadAsset();

		if (Settings.bet != Settings._BET_MIN)
			betInit = true;

		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				if (Settings.reels.smallsymbol[i][j].isFlying()) {
					Settings.reels.smallsymbol[i][j]
							.reflying(Settings.reels.smallsymbol[i][j].type);
				}
			}
		}

		for (int i = 0; i < 5; i++) {
			if (Settings.reels.bigsymbol[i].isFlying()) {
				Settings.reels.bigsymbol[i]
						.reflying(Settings.reels.bigsymbol[i].type);
			}
		}

		switch (Settings.state) {

		case Settings._GS_BonusGameHitdisp:
		case Settings._GS_BonusGameInit:
		case Settings._GS_BonusGameLottery:
		case Settings._GS_BonusGameStopwait:
			dispwin.set(Settings.ctSymbol + "BONUS WIN", 0);
			if (Settings.soundEnabled)
				Assets.bgm5.play();
			break;

		case Settings._GS_ScatterGameHitdisp:
		case Settings._GS_ScatterGameInit:
		case Settings._GS_ScatterGameInit1:
		case Settings._GS_ScatterGameInit2:
		case Settings._GS_ScatterGameInit3:
		case Settings._GS_ScatterGameLottery:
		case Settings._GS_ScatterGameStopwait:
		case Settings._GS_ScatterGameWinadd:
			dispwin.set(Settings.ctSymbol + "SCATTER WIN", 1);
			taki.set();
			if (Settings.soundEnabled)
				Assets.bgm6.play();
			break;

		case Settings._GS_BattleGameHitdisp:
		case Settings._GS_BattleGameInit:
		case Settings._GS_BattleGameLottery:
		case Settings._GS_BattleGameStopwait:
		case Settings._GS_BattleGameWinadd:
			dispwin.set("BATTLE BONUS", 1);
			taki.set();
			if (Settings.soundEnabled)
				Assets.bgm7.play();
			break;

		case Settings._GS_WildGameHitdisp:
		case Settings._GS_WildGameInit:
		case Settings._GS_WildGameLottery:
		case Settings._GS_WildGameStopwait:
		case Settings._GS_WildGameWinadd:
			dispwin.set(Settings.ctSymbol + "WILD WIN", 1);
			taki.set();
			if (Settings.soundEnabled)
				Assets.bgm7.play();
			break;

		default:
			if (Settings.win != 0) {
				dispwin.set("WIN", 1);
			}
			break;

		case Settings._GS_DoubleEnd:
		case Settings._GS_DoubleHitdisp:
		case Settings._GS_DoubleInit:
		case Settings._GS_DoubleLottery:
		case Settings._GS_DoubleStopwait:
		case Settings._GS_DoubleWinadd:
			if (Settings.win != 0) {
				dispwin.set("WIN", 1);
			}
			if (Settings.soundEnabled)
				Assets.bgm3.play();
			break;
		}
		// With both at 999, the first gameControl step sees oldlv 999 and a level of at most 2, so
		// no level-up banner appears on resume.
		oldlv = 999;
		lv = 999;
	}

	/**
	 * Stops the same sounds as pause.
	 */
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
	}

}
