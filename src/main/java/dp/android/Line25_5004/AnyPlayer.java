/*
 * Keeps and draws the random show/highlight state of one sprite slot in a grid of five columns.
 * init rolls a fresh state, move re-rolls it at most once every 10000 calls via the delay counter,
 * and draw places it at the cell given by the caller's index, all from Assets.base.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class AnyPlayer {
	private static Random rand = new Random();

	int tbl[] = { 18, 112, 206, 299, 393 };
	/**
	 * One row per type 0..3: source x, source y, width and height; draw scales width and height by
	 * 0.8.
	 */
	int disptbl[][] = { {  0,375,  61, 135}, { 61,375,  87, 202}, {149, 375, 134, 231}, {284, 375,  79, 235}};
	int lptbl1[][] = {{18, 13, 0, 320, 80, 60}, {112, 13, 0, 320, 80, 60}, {206, 13, 0, 320, 80, 60}, {299, 13, 0, 320, 80, 60}, {393, 13, 0, 320, 80, 60}};
	int lptbl2[][] = {{24, 38, 480, 320, 60, 60}, {118, 38, 480, 320, 60, 60}, {213, 38, 480, 320, 60, 60}, {306, 38, 480, 320, 60, 60}, {399, 38, 480, 320, 60, 60}};
	int lptbl3[][] = {{16, 30, 480, 700, 70, 60}, {110, 30, 480, 700, 70, 60}, {205, 30, 480, 700, 70, 60}, {300, 30, 480, 700, 70, 60}, {396, 30, 480, 700, 70, 60}};
	public int delay;
	public int type;
	private boolean on;
	private boolean chance;

	public AnyPlayer() {
		this.delay = 0;
		this.type = 0;
		this.on = false;
		this.chance = false;
	}

	public void init() {
		this.on = false;
		this.chance = false;
		this.type = 0;
		// Shown half the time; only a nonzero type can also be highlighted, with odds 1 in 3.
		if (rand(2) == 0) {
			this.on = true;
			this.type = rand(4);
			if (this.type != 0) {
				if (rand(3) == 0) {
					this.chance = true;
				}
			}
		}
	}

	public void clr() {
		this.on = false;
		this.chance = false;
		this.type = 0;
	}

	public void set() {
		this.on = true;
	}

	public boolean isDisping() {
		return this.on;
	}

	public void move() {
		this.delay++;
		// Unhighlighted: 1 in 100 gains the highlight, else 1 in 10 hides the slot. Highlighted: 1
		// in 2 loses it.
		if (this.delay % 10000 == 0 && this.on && this.type != 4) {
			if (!this.chance) {
				if (rand(100) == 0) {
					this.chance = true;
				} else if (rand(10) == 0) {
					this.on = false;
				}
			} else if (rand(2) == 0) {
				this.chance = false;
			}
		}
	}

	public void draw(Graphics g, int i) {
		int p = i % 5;
		int y = 0;
		// Indices 0..4 form a row drawn 10 pixels lower; the sprite's bottom sits at 310 + y, e.g.
		// type 1 (202 tall, 161 scaled) starts at 320 - 161 = 159.
		if (i / 5 == 0) {
			y = 10;
		}
		if (this.on) {
			g.drawPixmap(Assets.base, tbl[p], 310 + y - (int) (disptbl[type][3] * 0.8), disptbl[type][0], disptbl[type][1], disptbl[type][2], disptbl[type][3], (int) (disptbl[type][2] * 0.8), (int) (disptbl[type][3] * 0.8));
		}
		if (this.on && this.chance) {
			if (i / 5 == 0) {
				g.drawPixmap(Assets.base,lptbl1[p][0], lptbl1[p][1], lptbl1[p][2], lptbl1[p][3], lptbl1[p][4], lptbl1[p][5]);					
			} else if(i / 5 == 1 ){
				g.drawPixmap(Assets.base,lptbl2[p][0], lptbl2[p][1], lptbl2[p][2], lptbl2[p][3], lptbl2[p][4], lptbl2[p][5]);									
			}else{
				g.drawPixmap(Assets.base,lptbl3[p][0], lptbl3[p][1], lptbl3[p][2], lptbl3[p][3], lptbl3[p][4], lptbl3[p][5]);									
			}
		}
	}

	private static int rand(int num) {
		return (rand.nextInt() >>> 1) % num;
	}
}
