/*
 * Draws an animated 320 px tall strip at both the left and right screen edges. Settings.selectGirl
 * chooses the frame sheet, the frame count and the strip width. The sheet is loaded lazily into
 * the shared Assets.taki on the first draw() and released by dispoff(). The expected order is
 * set(), then move() and draw() each frame, then dispoff() when finished.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class Taki {
	private float x = 0.0f;
	private float y = 0.0f;

	private static Random rand = new Random();

	private boolean disping = false;

	public int pat;
	public int delay;

	private float disp_x;
	private float disp_y;
	private float disp_w;
	private float disp_h;


	public Taki() {
		disping = false;
		pat = 0;
		delay = 0;
		disp_w = 30.0f;
		disp_h = 320.0f;
		disp_x = 0.0f;
		disp_y = 320.0f - disp_h;
	}

	public void init() {
		disping = false;
		pat = 0;
		delay = 0;
		disp_w = 30.0f;
		disp_h = 320.0f;
		disp_x = 0.0f;
		disp_y = 320.0f - disp_h;

	}


	public void set() {
		disp_w = 30.0f;
		disp_h = 320.0f;
		disp_x = 0.0f;
		disp_y = 320.0f - disp_h;
		pat = 0;
		delay = 0;
		disping = true;
	}


	public boolean isdisping() {
		return disping;
	}
	/**
	 * Nulling Assets.taki matters because draw() loads a sheet only when it is null; the next draw
	 * after set() reloads it for the current selection.
	 */
	public void dispoff() {
		disping = false;
		if (Assets.taki != null) {
			Assets.taki.dispose();
			Assets.taki = null;
		}
	}

	public void move() {
		if (disping == false) return;

		// delay alternates 1, 0, so pat advances on every second call.
		delay = delay + 1;
		if (delay > 1) delay = 0;
		if (delay == 0) {
			pat = pat + 1;
			// Selection 0 cycles 20 frames (0 to 19); the others cycle 14.
			if (Settings.selectGirl == 0) {
				if (pat > 19) pat = 0;
			} else if (Settings.selectGirl == 1) {
				if (pat > 13) pat = 0;
			} else {
				if (pat > 13) pat = 0;
			}
		}

	}


	public void draw(Graphics g) {
		if (disping == false) return;

		// the second strip is drawn mirrored at the right edge
		if (Settings.selectGirl == 0) {
			// A sheet loaded under one selection stays in use until dispoff() nulls it, even if
			// selectGirl changes.
			if (Assets.taki == null) Assets.taki = g.newPixmap("taki0.png", Graphics.PixmapFormat.RGB565);
			disp_w = 60.0f;
			disp_h = 320.0f;
			disp_x = 0.0f;
			disp_y = 320.0f - disp_h;
			// Frames sit ten per row in 60x320 cells, so pat 13 reads from (180, 320).
			g.drawPixmap(Assets.taki, (int) disp_x, (int) disp_y, 0 + (int) disp_w * (pat % 10), 0 + (int) disp_h * (pat / 10), (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h);
			// Placed at 480 minus the strip width so its right edge meets the screen's right edge.
			g.drawPixmap(Assets.taki, (int) disp_x + 480 - (int) disp_w, (int) disp_y, 0 + (int) disp_w * (pat % 10), 0 + (int) disp_h * (pat / 10), (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h, 1);
		} else if (Settings.selectGirl == 1) {
			if (Assets.taki == null) Assets.taki = g.newPixmap("taki1.png", Graphics.PixmapFormat.RGB565);
			disp_w = 90.0f;
			disp_h = 320.0f;
			disp_x = 0.0f;
			disp_y = 320.0f - disp_h;
			// Seven 90 px frames per row: pat 9 reads from (180, 320).
			g.drawPixmap(Assets.taki, (int) disp_x, (int) disp_y, 0 + (int) disp_w * (pat % 7), 0 + (int) disp_h * (pat / 7), (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h);
			g.drawPixmap(Assets.taki, (int) disp_x + 480 - (int) disp_w, (int) disp_y, 0 + (int) disp_w * (pat % 7), 0 + (int) disp_h * (pat / 7), (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h, 1);
		} else {
			if (Assets.taki == null) Assets.taki = g.newPixmap("taki2.png", Graphics.PixmapFormat.RGB565);
			disp_w = 30.0f;
			disp_h = 320.0f;
			disp_x = 0.0f;
			disp_y = 320.0f - disp_h;
			// All 14 frames of 30 px sit in one row, so pat 13 reads from (390, 0).
			g.drawPixmap(Assets.taki, (int) disp_x, (int) disp_y, 0 + (int) disp_w * (pat % 14), 0 + (int) disp_h * (pat / 14), (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h);
			g.drawPixmap(Assets.taki, (int) disp_x + 480 - (int) disp_w, (int) disp_y, 0 + (int) disp_w * (pat % 14), 0 + (int) disp_h * (pat / 14), (int) disp_w, (int) disp_h, (int) disp_w, (int) disp_h, 1);
		}
	}

	private static int rand(int num) {
		return (rand.nextInt() >>> 1) % num;
	}

}
