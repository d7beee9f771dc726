/*
 * A launcher sprite sweeps left and right along y 210 until push() fires a projectile straight up
 * from its position. The projectile animates through 16 frames, and once it passes y 30 the shot
 * is marked ended. The caller runs set() to show the sprite, then move() and draw() each frame,
 * push() to fire, and polls isended(). The pushed, ended and disping flags are the state these
 * methods share.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;


public class Syuriken {
	private float x = 0.0f;
	private float y = 0.0f;
	private int step = 0;
	private int muki = 0;

	private static Random rand = new Random();

	private boolean pushed = false;
	private boolean hit = false;
	private boolean ended = false;
	private boolean disping = false;

	private String str;

	public int tamapat;
	public int delay;

	private float disp_x;
	private float disp_y;
	private float disp_w;
	private float disp_h;
	private float tama_disp_y;
	private float tama_disp_x;
	private float tama_disp_w;
	private float tama_disp_h;



	public Syuriken() {
		pushed = false;
		ended = false;
		hit = false;
		str = "";
		tamapat = 0;
		delay = 0;
		disp_x = 0.0f;
		disp_y = 200.0f;
		disp_w = 86.0f;
		disp_h = 110.0f;
		tama_disp_w = 60.0f;
		tama_disp_h = 47.0f;
		step = 0;
		muki = 0;

	}

	public void init() {
		disping = false;
		pushed = false;
		ended = false;
		hit = false;
		tamapat = 0;
		delay = 0;
		disp_x = 0.0f;
		disp_y = 210.0f;
		disp_w = 86.0f;
		disp_h = 110.0f;
		tama_disp_w = 60.0f;
		tama_disp_h = 47.0f;
		step = 0;
		muki = 0;
	}


	/**
	 * Makes the sprite visible at the left edge, heading right, with all shot state cleared.
	 */
	public void set(int rd) {
		// The sweep step in pixels per move().
		step = 5;

		disp_x = 0.0f;
		disp_y = 210.0f;
		disp_w = 86.0f;
		disp_h = 110.0f;
		tama_disp_w = 60.0f;
		tama_disp_h = 47.0f;
		tamapat = 0;
		delay = 0;
		disping = true;
		pushed = false;
		ended = false;
		hit = false;
		muki = 0;
	}


	/**
	 * Ignored while a shot is in flight; the projectile starts at y 210, 13 px right of the
	 * launcher's left edge.
	 */
	public void push() {
		if (pushed == false) {
			pushed = true;
			tama_disp_y = 210.0f;
			tama_disp_x = disp_x + 13;
			if (Settings.soundEnabled) Assets.yokoku6.play(1);
		}
	}

	public boolean isended() {
		return ended;
	}

	public boolean ishit() {
		return hit;
	}

	public boolean isdisping() {
		return disping;
	}

	public void move() {
		if (disping == false) return;

		delay = 0;
		if (pushed == true) {
			tamapat = tamapat + 1;
			if (tamapat > 15) tamapat = 0;

			// Rising 5 px per call from 210, it first drops below 30 on the 37th call (210 - 5 *
			// 37 = 25); the launcher holds still until then.
			tama_disp_y = tama_disp_y - 5.0f;
			if (tama_disp_y < 30) {
				pushed = false;
				ended = true;
			}
		} else {
			if (delay == 0) {

				// sweep left and right across the 480px wide screen
				if (muki == 0) {
					disp_x = disp_x + step;
					// Turns back once past 480 - 86 = 394, so from 0 at step 5 it reaches 395
					// after 79 calls; the left turn triggers at -5, so either edge is overshot by
					// up to one step.
					if (disp_x > 480 - disp_w) muki = 1;
				} else {
					disp_x = disp_x - step;
					if (disp_x < 0) muki = 0;
				}
			}
		}
	}

	public int getX() {
		return (int) disp_x;
	}

	public int getY() {
		return (int) disp_y;
	}

	public Point getCenter() {
		return new Point((int) (disp_x + disp_w / 2), (int) (disp_y + disp_h / 2));
	}

	public void draw(Graphics g) {
		if (disping == false) return;

		g.drawPixmap(Assets.reelcover, (int) disp_x, (int) disp_y, 0, 859, (int) disp_w, (int) disp_h);
		if (pushed == true) {
			// tamapat picks a 60x47 cell in a four-column grid, so frame 6 reads from (120, 47).
			g.drawPixmap(Assets.reelcover, (int) tama_disp_x, (int) tama_disp_y, 60 * (tamapat % 4), 47 * (tamapat / 4),
					(int) tama_disp_w, (int) tama_disp_h);
		}
	}

	private static int rand(int num) {
		return (rand.nextInt() >>> 1) % num;
	}

}
