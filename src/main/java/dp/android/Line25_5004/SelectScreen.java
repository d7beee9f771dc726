/*
 * Plays an opening animation and then shows a selection map. state 0 waits for a tap. state 1
 * advances pat from 0 to 11, which selects the door frame and the zoom of the map. state 2 shows
 * one of three pages, each holding five AnyPlayer slots. Choosing a slot stores the page in
 * Settings.selectGirl and opens GameScreen. resume reloads the images and, once
 * Settings.sunmoon.start is set, jumps straight to state 2 on the last selected page. update does
 * its work on only every other call.
 */
package dp.android.Line25_5004;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class SelectScreen extends Screen {

	/**
	 * The array is static and shared, but every constructor call replaces all 15 entries. Slot j
	 * on page p is index p * 5 + j.
	 */
	static AnyPlayer[] anyplayer = new AnyPlayer[15];
	/**
	 * 0 waits for the first tap, 1 runs the opening animation, 2 is the interactive map.
	 */
	int state = 0;
	int pat;
	int delay;
	int timer;
	int galpat = 0;

	int page = 0;
	boolean pagescroll = false;
	int scrollpos = 0;
	float s = 5.0f;
	float sx = 1.0f;

	public SelectScreen(Game game) {
		super(game);
		for (int i = 0; i < 15; i++) {
			anyplayer[i] = new AnyPlayer();
			anyplayer[i].init();
		}
	}

	@Override
	public void update(float deltaTime) {
		// Only odd timer values do any work. Example: calls 1 and 3 run and calls 2 and 4 return
		// at once, halving the update rate.
		timer++;
		if (timer % 2 == 0)
			return;
		Settings.credithelpup.move(game);

		Settings.info.move();
		for (int i = 0; i < 15; i++) {
			anyplayer[i].move();
		}
		Settings.splash.move();

		// 演出関連
		if (state == 1) {
			delay++;
			// pat steps every 4 delay ticks. When it would reach 12 it is held at 11 and state
			// becomes 2, which takes 48 processed ticks from pat 0.
			if (delay % 4 == 0) {
				pat++;
				if (pat > 11) {
					pat = 11;
					state = 2;
				}
			}
			// While pat is below 5, galpat steps every 7 - pat ticks, so every 7 ticks at pat 0
			// and every 3 at pat 4. After that it steps every 3 ticks. It is capped at 100.
			if (pat < 5) {
				if (delay % (7 - pat) == 0) {
					galpat++;
					if (galpat > 100)
						galpat = 100;
				}
			} else if (delay % 3 == 0) {

				galpat++;
				if (galpat > 100)
					galpat = 100;
			}
		} else if (state == 2) {
			delay++;
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// In state 0 a tap anywhere starts the animation. Taps during state 1 are ignored.
				if (state == 0) {
					if (inBounds(event, 0, 0, 480, 320)) {
						state = 1;
						if (Settings.soundEnabled)
							Assets.yokoku6.play(1);
					}
				} else if (state == 2) {
					if (inBounds(event, 0, 260, 60, 60)) {
						if (page > 0) {
							page--;
							Settings.splash.set();
							if (Settings.soundEnabled)
								Assets.se01.play(1);
						}
					} else if (inBounds(event, 420, 260, 60, 60)) {
						// Forward paging needs page below 2 and a nonzero
						// Settings.numberMissionClr entry for the current page.
						if (page < 2 && Settings.numberMissionClr[page] != 0) {
							page++;
							Settings.splash.set();
							if (Settings.soundEnabled)
								Assets.se01.play(1);
						}
					}
					// On every tap in state 2, count the slots on this page that are displaying or
					// have a nonzero type. When all five qualify, clr() is called on the page's
					// first slot.
					int x = 0;
					for (int j = 0; j < 5; j++) {
						if (anyplayer[0 + page * 5 + j].isDisping()
								|| anyplayer[0 + page * 5 + j].type != 0) {
							x++;
						}
					}
					if (x == 5) {
						anyplayer[0 + page * 5].clr();
					}

					// Five columns 96 pixels wide across the top 250 pixels. A column whose slot
					// is both displaying and has a nonzero type is skipped. Any other column
					// selects the page, not the column.
					for (int j = 0; j < 5; j++) {
						if (inBounds(event, 0 + j * 96, 0, 96, 250)) {
							if (anyplayer[0 + page * 5 + j].isDisping()
									&& anyplayer[0 + page * 5 + j].type != 0)
								continue;
							Settings.selectGirl = page;
							game.setScreen(new GameScreen(game));
							if (Settings.soundEnabled)
								Assets.se02.play(1);
							return;
						}
					}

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

	/**
	 * Releases several game images and nulls them, then loads the map and the door frames.
	 */
	private void LoadAsset() {
		Graphics g = game.getGraphics();

		if (Assets.sideeffect != null) {
			Assets.sideeffect.dispose();
			Assets.sideeffect = null;
		}
		if (Assets.magma != null) {
			Assets.magma.dispose();
			Assets.magma = null;
		}
		if (Assets.reel != null) {
			Assets.reel.dispose();
			Assets.reel = null;
		}
		if (Assets.wakudai != null) {
			Assets.wakudai.dispose();
			Assets.wakudai = null;
		}
		if (Assets.base != null) {
			Assets.base.dispose();
			Assets.base = null;
		}

		// casinodoor is reassigned on the next line, so it is disposed without being set to null.
		if (Assets.casinodoor != null) Assets.casinodoor.dispose();
		
		Assets.base = g.newPixmap("map.png", Graphics.PixmapFormat.RGB565);
		Assets.casinodoor = g.newPixmap("openingdoor.png", Graphics.PixmapFormat.RGB565);
		
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawRect(0, 0, 481, 321, Color.BLACK);

		// ベース描画
		if (state == 2) {
			// Pages 0 and 1 come from side-by-side 480 by 320 regions of map.png at source x 0 and
			// 480. Page 2 comes from source (480, 380).
			if (page < 2) {
				g.drawPixmap(Assets.base, 0, 0, 0 + page * 480, 0, 480, 320,
						480, 320);
			} else {
				g.drawPixmap(Assets.base, 0, 0, 480, 380, 480, 320, 480, 320);
			}
					
			for (int i = page * 5; i < page * 5 + 5; i++) {
				anyplayer[i].draw(g, i);
			}
			// The arrows blink when (delay / 16) is even, so 16 ticks on and 16 off. delay only
			// advances in states 1 and 2.
			if (page > 0 && (delay / 16) % 2 == 0) {
				g.drawPixmap(Assets.base, 0, 277, 364, 421, 66, 43, 66, 43, 1);
			}
			// The forward arrow is shown only when forward paging is allowed, using the same test
			// as update.
			if (page < 2 && (delay / 16) % 2 == 0
					&& Settings.numberMissionClr[page] != 0) {
				g.drawPixmap(Assets.base, 414, 277, 364, 378, 66, 43, 66, 43);
			}

		} else {

			// Zoom: at pat 11 the offset is 0 and the size is 481 by 321. At pat 0 the offset is
			// 33 and the size is 415 by 255, so the map grows to full size as the door opens.
			g.drawPixmap(Assets.base, 0 + (11 - pat) * 3, 0 + (11 - pat) * 3,
					0, 0, 480, 320, 481 + (pat * 2 - 22) * 3,
					321 + (pat * 2 - 22) * 3);

			for (int i = page * 5; i < page * 5 + 5; i++) {
				anyplayer[i].draw(g, i);
			}

			// The door frame comes from a grid of 240 by 320 cells: column pat % 4, row pat / 4.
			// Example: pat 5 reads source (240, 320). The same frame is drawn on both halves of
			// the screen.
			g.drawPixmap(Assets.casinodoor, 0,
					0, (pat % 4) * 240, (pat / 4) * 320, 240,
					320, 241, 321, 1);
			g.drawPixmap(Assets.casinodoor, 240,
					0, (pat % 4) * 240, (pat / 4) * 320, 240,
					320, 241, 321);
		}

		// スプラッシュ表示
		Settings.info.draw(g);
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		Settings.splash.set();
		LoadAsset();
		if (Settings.soundEnabled)
			Assets.bgm1.play();

		// The first resume sets the flag and starts at page 0 with the opening animation. Later
		// resumes skip to state 2 on the page stored in Settings.selectGirl.
		if (Settings.sunmoon.start == false) {
			Settings.sunmoon.start = true;
			page = 0;
		} else {
			state = 2;
			page = Settings.selectGirl;
		}

	}

	@Override
	public void dispose() {
		// Frees the door frames and stops bgm1. Assets.base stays loaded until the next LoadAsset
		// releases it.
		if (Assets.casinodoor != null) Assets.casinodoor.dispose();
		Assets.bgm1.stop();
	}
}
