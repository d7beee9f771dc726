/*
 * A pick-one bonus card. set() deals it a random prize type, select() flips it face up, and when
 * the flip finishes move() credits a bet-scaled win to Settings.win and the bonus-game totals.
 * open() greys the cards not chosen, which reveals their faces without a prize. The pat counter,
 * advanced by move(), is the animation state that draw() reads to choose the back, a flip frame,
 * the face, the grey overlay or the rising prize number.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class TarotCard {
	private float x = 0.0f;
	private float y = 0.0f;

	private static Random rand = new Random();

	public float disp_w = 58.0f;
	public float disp_h = 58.0f;
	public float src_w = 50.0f;
	public float src_h = 50.0f;


	private boolean disping = false;
	private boolean selected = false;
	private boolean winadd = false;

	public boolean glay;
	public int pat;
	public int type;
	public int delay;


	/**
	 * Screen positions of 12 slots in two rows of six, each a 58 px cell plus a 5 px gap apart;
	 * slot 7 sits at (119, 170).
	 */
	public int[][] reelZahyo = {
			{56 + 0 + 0 * (int) disp_w, 107 + 0 + 0 * (int) disp_h},
			{56 + 5 + 1 * (int) disp_w, 107 + 0 + 0 * (int) disp_h},
			{56 + 10 + 2 * (int) disp_w, 107 + 0 + 0 * (int) disp_h},
			{55 + 15 + 3 * (int) disp_w, 107 + 0 + 0 * (int) disp_h},
			{55 + 20 + 4 * (int) disp_w, 107 + 0 + 0 * (int) disp_h},
			{55 + 25 + 5 * (int) disp_w, 107 + 0 + 0 * (int) disp_h},
			{56 + 0 + 0 * (int) disp_w, 107 + 5 + 1 * (int) disp_h},
			{56 + 5 + 1 * (int) disp_w, 107 + 5 + 1 * (int) disp_h},
			{56 + 10 + 2 * (int) disp_w, 107 + 5 + 1 * (int) disp_h},
			{55 + 15 + 3 * (int) disp_w, 107 + 5 + 1 * (int) disp_h},
			{55 + 20 + 4 * (int) disp_w, 107 + 5 + 1 * (int) disp_h},
			{55 + 25 + 5 * (int) disp_w, 107 + 5 + 1 * (int) disp_h}
	};

	/**
	 * Face source for each type: type 0 at (250, 739), types 1 to 5 along y 639 and 6 to 10 along
	 * y 689 in 50 px steps, so type 3 is at (100, 639).
	 */
	private int[][] cardZahyo = {
			{0 + 5 * (int) src_w, 739 + 0 * (int) src_h},
			{0 + 0 * (int) src_w, 639 + 0 * (int) src_h},
			{0 + 1 * (int) src_w, 639 + 0 * (int) src_h},
			{0 + 2 * (int) src_w, 639 + 0 * (int) src_h},
			{0 + 3 * (int) src_w, 639 + 0 * (int) src_h},
			{0 + 4 * (int) src_w, 639 + 0 * (int) src_h},
			{0 + 0 * (int) src_w, 639 + 1 * (int) src_h},
			{0 + 1 * (int) src_w, 639 + 1 * (int) src_h},
			{0 + 2 * (int) src_w, 639 + 1 * (int) src_h},
			{0 + 3 * (int) src_w, 639 + 1 * (int) src_h},
			{0 + 4 * (int) src_w, 639 + 1 * (int) src_h}
	};

	/**
	 * The back (pat 0) and four flip frames along y 739.
	 */
	private int[][] patZahyo = {
			{0 * (int) src_w, 739 + 0 * (int) src_h},
			{1 * (int) src_w, 739 + 0 * (int) src_h},
			{2 * (int) src_w, 739 + 0 * (int) src_h},
			{3 * (int) src_w, 739 + 0 * (int) src_h},
			{4 * (int) src_w, 739 + 0 * (int) src_h}
	};

	public TarotCard() {
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
	}

	public void init() {
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
	}


	/**
	 * type 0 comes up one time in four; otherwise each of 1 to 10 has a chance of 3/40.
	 */
	public void set() {
		if (rand(4) == 0) {
			type = 0;
		} else {
			type = rand(10) + 1;
		}
		disping = true;
		pat = 0;
		delay = 0;
	}

	public void winadd() {
		winadd = true;
	}

	public void open() {
		if (selected == false) glay = true;
	}

	public int getType() {
		return type;
	}

	public void select() {
		selected = true;
		if (Settings.soundEnabled) Assets.se01.play(1);
	}


	public boolean isdisping() {
		return disping;
	}

	public boolean isselected() {
		return selected;
	}

	public void move() {
		if (disping == false) return;
		delay = delay + 1;
		if (delay > 1) delay = 0;
		// Greyed cards run on to frame 10, past 4, so their face shows under the grey overlay;
		// this advances on every second call because delay alternates 1, 0.
		if (glay == true) {
			if (delay == 0) {
				pat = pat + 1;
				if (pat > 10) pat = 10;
			}
		} else if (winadd == true) {
			// Once credited, pat climbs one per call up to 20, which drives the rise of the prize
			// number in draw().
			pat = pat + 1;
			if (pat > 20) pat = 20;
		} else {
			if (delay == 0 && selected == true) {
				pat = pat + 1;
				if (pat > 4) {
					pat = 4;
					winadd = true;
					// type 0 is the losing card
					if (type != 0) {
						// Integer prize 10 * type * bet / _BET_MIN: type 3 at twice the minimum
						// bet pays 60.
						Settings.win += (10 * type) * Settings.bet / Settings._BET_MIN;
						Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1], (10 * type) * Settings.bet / Settings._BET_MIN);
						if (Settings.soundEnabled) Assets.hit1.play(1);
					} else {
						if (Settings.soundEnabled) Assets.hit4.play(1);
					}
				}
			}
		}
	}

	public void draw(Graphics g, int i) {
		if (disping == false) return;


		if (pat > 4) {
			g.drawPixmap(Assets.reelcover, reelZahyo[i][0], reelZahyo[i][1], cardZahyo[type][0], cardZahyo[type][1], (int) src_w, (int) src_h, (int) disp_w, (int) disp_h);
			if (type != 0 && pat > 12 && pat < 20) {
				// Three 8 px digits make 24 px, centred by (58 - 24) / 2 = 17; the number sits pat
				// px above the card top, so it rises while pat runs from 13 to 19.
				drawNumber(g, num2str(10 * type * Settings.bet / Settings._BET_MIN, 3), reelZahyo[i][0] + ((int) disp_w - 3 * 8) / 2, reelZahyo[i][1] - pat);
			}
			if (glay == true) {
				g.drawPixmap(Assets.reelcover, reelZahyo[i][0], reelZahyo[i][1], 250, 639, (int) src_w, (int) src_h, (int) disp_w, (int) disp_h);
			}
		} else if (pat > 0) {
			g.drawPixmap(Assets.reelcover, reelZahyo[i][0], reelZahyo[i][1], patZahyo[pat][0], patZahyo[pat][1], (int) src_w, (int) src_h, (int) disp_w, (int) disp_h);
		} else {
			g.drawPixmap(Assets.reelcover, reelZahyo[i][0], reelZahyo[i][1], patZahyo[pat][0], patZahyo[pat][1], (int) src_w, (int) src_h, (int) disp_w, (int) disp_h);
		}

	}


	/**
	 * Expects digits and spaces; each digit is an 8x14 glyph taken from y 775 starting at x 300,
	 * and a space advances 8 px without drawing.
	 */
	public void drawNumber(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);

			if (character == ' ') {
				x += 8;
				continue;
			}

			int srcX = 0;
			int srcWidth = 0;

			srcX = 0 + (character - '0') * 8;
			srcWidth = 8;

			g.drawPixmap(Assets.reelcover, x, y, srcX + 300, 775, srcWidth, 14);
			x += srcWidth;
		}
	}


	/**
	 * Left-pads with spaces up to len and leaves longer numbers unchanged, so 60 with len 3 gives
	 * ' 60'.
	 */
	public String num2str(int num, int len) {
		String str = "" + num;
		while (str.length() < len) {
			str = " " + str;
		}
		return str;
	}


	/**
	 * The unsigned shift clears the sign bit, so the result lies in 0 to num - 1; num must be
	 * positive.
	 */
	private static int rand(int num) {
		return (rand.nextInt() >>> 1) % num;
	}
}
