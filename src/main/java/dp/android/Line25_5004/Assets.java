/*
 * Holds the game's images, music tracks and sound effects in static fields, so any class can reach
 * them by name. They are plain static references, null until assigned; in this code AnyPlayer
 * draws from base, and BigReel draws from reel and plays yokoku6 and yokoku8.
 */
package dp.android.Line25_5004;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

public class Assets {
	/**
	 * Pixmap fields are passed to Graphics.drawPixmap together with a source rectangle inside the
	 * image.
	 */
	public static Pixmap titleeffect;
	public static Pixmap sordeffect;
	public static Pixmap base;
	public static Pixmap reel;
	public static Pixmap reelcover;
	public static Pixmap sideeffect;
	public static Pixmap asciismall;
	public static Pixmap asciibig;
	public static Pixmap taki;
	public static Pixmap magma;
	public static Pixmap wakudai;
	public static Pixmap sord;
	public static Pixmap banner1;
	public static Pixmap banner2;
	public static Pixmap banner3;

	public static Pixmap casinodoor;
	public static Pixmap datasbase;
	public static Pixmap info;

	/**
	 * Music and Sound fields are different framework types; BigReel plays a Sound as play(1), and
	 * only when Settings.soundEnabled is set.
	 */
	public static Music bgm1;

	public static Music bgm2;

	public static Music bgm3;

	public static Music bgm4;
	public static Music bgm5;
	public static Music bgm6;
	public static Music bgm7;
	public static Music pay1;
	public static Music pay2;

	public static Sound se01;
	public static Sound se02;
	public static Sound se03;
	public static Sound se04;
	public static Sound se05;
	public static Sound se06;

	public static Sound seb03;
	public static Sound seb04;
	public static Sound seb05;
	public static Sound seb06;
	public static Sound seb07;
	public static Sound seb08;
	public static Sound seb09;
	public static Sound seb10;
	public static Sound seb11;
	public static Sound seb12;

	public static Sound pay;
	public static Sound hit1;
	public static Sound hit2;
	public static Sound hit3;
	public static Sound hit4;
	public static Sound hit5;
	public static Sound hit6;

	public static Sound start01;
	public static Sound stop01;

	public static Sound fan1;
	public static Sound fan2;
	public static Sound fan3;

	public static Sound yokoku1;
	public static Sound yokoku2;
	public static Sound yokoku3;
	public static Sound yokoku4;
	public static Sound yokoku5;
	public static Sound yokoku6;
	public static Sound yokoku7;
	public static Sound yokoku8;
}
