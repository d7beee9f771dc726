/*
 * Runs a five-reel, three-row, 25-line slot machine. It moves each reel through a per-frame
 * spin-and-stop state machine, draws each reel window, and scores the stopped grid with symbols
 * stored as bit masks. Which of the three reel-strip sets is used comes from Settings.selectGirl,
 * and each reel's motion lives in one flreel row. allStart begins a spin, rControl or
 * rZenkaitenControl chooses where reels land, and reelControl runs every frame until
 * chkReelAllStop is true. hitCheck (or doublehitCheck, which scores only the middle line and
 * compares two chosen reels) then fills line and hitpos, which draw and the chk* queries read.
 * Flying small symbols, big symbols and the big reel overlay the strip values when scoring.
 */
package dp.android.Line25_5004;

import android.graphics.Color;
import android.util.Log;

import dp.android.framework.Graphics;

import java.util.Random;

/**
 * All state lives in shared mutable arrays: each scoring method rebuilds stopedpic and line, so a
 * later call replaces whatever an earlier one left there.
 */
public class Reels {
	/**
	 * Reels per machine; the strips, flreel, hitpos, stopedpic and every payline row all have five
	 * columns.
	 */
	private static final int CT_REEL = 5; 
	private static final int CT_PIC = 7; 

	/**
	 * Number of paylines; it must equal the row count of tbl_hitchk_pos, because the scoring loops
	 * index that table up to CT_LINE.
	 */
	private static final int CT_LINE = 25; 

	/**
	 * Card symbols are single bits, so a payline is scored by AND-ing the cells along it and
	 * checking which bits survive.
	 */
	public final static int Z_10  =   0x0040;
	public final static int Z_J   =   0x0080;
	public final static int Z_Q   =   0x0100;
	public final static int Z_K   =   0x0200;
	public final static int Z_A   =   0x0400;

	public final static int Z_CHANCE    =  0x1000 ;
	public final static int Z_BONUS     =  0x4000;
	/**
	 * Wild sets every card bit from 0x10 (the 8) to 0x400 (the ace) plus 0x10000, so AND with a
	 * card keeps that card, e.g. Z_WILD & Z_Q = 0x100; the chance, scatter and bonus bits are not
	 * in it, so wild never stands in for them.
	 */
	public final static int Z_WILD      =  0x107f0 ;

	public final static int YAKU_R3  =   0x0001;
	public final static int YAKU_R4  =   0x0002;
	public final static int YAKU_R5  =   0x0004;
	public final static int YAKU_8   =   0x0010;
	public final static int YAKU_9   =   0x0020;
	public final static int YAKU_10  =   0x0040;
	public final static int YAKU_J   =   0x0080;
	public final static int YAKU_Q   =   0x0100;
	public final static int YAKU_K   =   0x0200;
	public final static int YAKU_A   =   0x0400;

	public final static int YAKU_CHANCE =   0x1000 ;
	public final static int YAKU_SCATTER =  0x2000;
	public final static int YAKU_BONUS  =   0x4000;
	public final static int YAKU_WILD   =   0x107f0;

	/**
	 * Keeps bits 0x10..0x8000 only; getPicClipX and getPicClipY compare the masked value, which
	 * turns Z_WILD into 0x07f0.
	 */
	public final static int YAKU_LINE = 0xfff0;
	/**
	 * Static, so every instance shares it; when true the spinning windows are filled red instead
	 * of the girl colour. reelControl sets it when reel 0 is aimed at stop 0.
	 */
	public static Boolean reelpink = false;				                  

	/**
	 * Reel states kept in flreel[i][_FR_RS]. A spin passes RS_SP_UP, RS_SP_UP1, RS_SP_UP2 and
	 * RS_ROUND, then after a stop command RS_SP_DOWN, RS_SP_GYAKU1, RS_SP_GYAKU2, RS_STOP and
	 * RS_STOP2 before RS_OFF.
	 */
	public final static int RS_OFF = 0;
	public final static int RS_SP_UP = 1;
	public final static int RS_ROUND = 2;
	public final static int RS_SP_DOWN = 3;
	public final static int RS_STOP = 6;
	public final static int RS_STOP2 = 7;

	public final static int RS_RE_SP_UP = 11;
	public final static int RS_RE_SP_UP1 = 12;
	public final static int RS_RE_ROUND = 13;
	public final static int RS_RE_SP_DOWN = 14;
	public final static int RS_RE_GASE =  15;
	public final static int RS_RE_GASE1 =  16;
	public final static int RS_SP_GYAKU1 = 17;
	public final static int RS_SP_GYAKU2 = 18;
	public final static int RS_SP_UP1 =   19;
	public final static int RS_SP_UP2 =   20;
	/**
	 * Base pixel steps per frame for a 16 ms frame; allStart rescales them into n_rs_sp_1..4 from
	 * the measured frame time.
	 */
	private static final int _N_RS_SP_1 = 1;
	private static final int _N_RS_SP_2 = 2;
	private static final int _N_RS_SP_3 = 3;
	private static final int _N_RS_SP_4 = 7;
	/**
	 * One generator shared by every instance through the static rand helper.
	 */
	private static Random rand = new Random();
	public int stage;
	/**
	 * Strips indexed [Settings.selectGirl][reel][stop], 26 stops each. The readers use index
	 * reelStopCount-1-pos, so the strip is read backwards as pos grows. At pos 0 the top row is
	 * index 25, the middle index 0 and the bottom index 1, which on reel 0 is scatter in all three
	 * rows of every set.
	 */
	private int[][][] reel = {{{Z_SCATTER,Z_SCATTER,Z_Q,Z_9,Z_K,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_CHANCE,Z_9,Z_10,Z_J,Z_8,Z_J,
		Z_Q,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,	Z_SCATTER},
		{Z_SCATTER,Z_A,Z_Q,Z_9,Z_K,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_10,Z_9,Z_10,Z_CHANCE,Z_8,Z_J,Z_Q,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
		{Z_SCATTER,Z_A,Z_Q,Z_9,Z_K,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_CHANCE,Z_9,Z_10,Z_CHANCE,Z_8,Z_J,Z_Q,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
		{Z_SCATTER,Z_A,Z_Q,Z_9,Z_K,Z_8,Z_10,Z_J,Z_9,Z_CHANCE,Z_8,Z_CHANCE,Z_9,Z_10,Z_SCATTER,Z_8,Z_J,Z_Q,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
		{Z_SCATTER,Z_A,Z_Q,Z_9,Z_K,Z_8,Z_10,Z_J,Z_9,Z_CHANCE,Z_8,Z_CHANCE,Z_9,Z_10,Z_SCATTER,Z_8,Z_J,Z_Q,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K}},
		{{Z_SCATTER,Z_SCATTER,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_J,Z_9,Z_10,Z_CHANCE,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_SCATTER},
				{Z_SCATTER,Z_A,Z_Q,Z_9,Z_BONUS,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_J,Z_9,Z_10,Z_CHANCE,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_9,Z_10,Z_8,Z_K},
				{Z_SCATTER,Z_A,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_J,Z_9,Z_10,Z_CHANCE,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
				{Z_SCATTER,Z_A,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_10,Z_8,Z_CHANCE,Z_9,Z_10,Z_SCATTER,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
				{Z_SCATTER,Z_A,Z_Q,Z_9,Z_BONUS,Z_8,Z_10,Z_K,Z_9,Z_CHANCE,Z_8,Z_CHANCE,Z_9,Z_10,Z_SCATTER,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K}},

				{{Z_SCATTER,Z_SCATTER,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_WILD,Z_9,Z_10,Z_Q,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_SCATTER},
						{Z_SCATTER,Z_A,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_WILD,Z_9,Z_10,Z_9,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
						{Z_SCATTER,Z_A,Z_Q,Z_9,Z_CHANCE,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_WILD,Z_9,Z_10,Z_9,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
						{Z_SCATTER,Z_A,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_WILD,Z_9,Z_10,Z_BONUS,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K},
						{Z_SCATTER,Z_A,Z_Q,Z_9,Z_J,Z_8,Z_10,Z_K,Z_9,Z_A,Z_8,Z_WILD,Z_9,Z_10,Z_BONUS,Z_8,Z_J,Z_BONUS,Z_9,Z_Q,Z_8,Z_J,Z_CHANCE,Z_10,Z_8,Z_K}}
	};


	public final static int Z_8 = 0x0010;
	public final static int Z_9 = 0x0020;
	public final static int Z_B = 0x0000;
	public final static int Z_SCATTER = 0x2000;
	public final static int Z_DOKURO   = 0x20000;

	/**
	 * Rows of {symbol mask, pay per minimum bet} for lines matched on three reels. The {0,0} row
	 * ends the scan loops, and a row's index is also its index in the statistics arrays.
	 */
	private int[][]  lineyaku3 = {
			{Z_SCATTER,40},{Z_BONUS,50},{Z_CHANCE,30},
			{Z_A,20},{Z_K,10},{Z_Q,9},{Z_J,8},{Z_10,7},{Z_9,6},{Z_8,5},
			{0,0}
	};

	/**
	 * Four-reel pays, identical to the three-reel table.
	 */
	private int[][] lineyaku4 = {
			{Z_SCATTER,40},{Z_BONUS,50},{Z_CHANCE,30},
			{Z_A,20},{Z_K,10},{Z_Q,9},{Z_J,8},{Z_10,7},{Z_9,6},{Z_8,5},
			{0,0}
	};


	/**
	 * Five-reel pays, three times the shorter tables. A five-reel line also passes the four- and
	 * three-reel tests, so its win is the sum of all three rows, e.g. an ace line gives 60+20+20 =
	 * 100 per minimum bet.
	 */
	private int[][] lineyaku5 = {
			{Z_SCATTER,120},{Z_BONUS,150},{Z_CHANCE,90},
			{Z_A,60},{Z_K,30},{Z_Q,27},{Z_J,24},{Z_10,21},{Z_9,18},{Z_8,15},
			{0,0}
	};

	/**
	 * Column indices into a flreel row. _FR_STEP is the pixel offset along the strip
	 * (0..reelLength-1) and _FR_POS is _FR_STEP/symbolHeight. _FR_AIMPOS is the stop to land on,
	 * _FR_ADD_STEP the pixels moved per frame, and _FR_SPEED_CONT a frame counter whose use
	 * depends on the state.
	 */
	public  final int _FR_RS       = 0;
	public  final int _FR_ADD_STEP = 1;
	public  final int _FR_SPEED_CONT = 2;
	public  final int _FR_STEP     = 3;
	public  final int _FR_POS      = 4;
	public  final int _FR_AIMPOS   = 5;

	public  final int _FR_STOP_POS = 6;
	public  final int _FR_STOP_PIC_H = 7;
	public  final int _FR_STOP_PIC_M = 8;
	public  final int _FR_STOP_PIC_L = 9;

	public  final int _FR_BIG_PIC  = 20;
	public  final int _FR_DISP_PIC_UE  = 21;
	public  final int _FR_DISP_PIC_NAKA  = 22;
	public  final int _FR_DISP_PIC_SITA  = 23;

	public  final int _FR_BIG_ST  = 30;
	public  final int _FR_DISP_ST  = 31;
	public  final int _FR_DISP_TM  = 32;
	public  final int _FR_DISP_PT  = 33;

	/**
	 * Highest column index; flreel rows are allocated one longer so this index is valid.
	 */
	public  final int _FR_END  = 40;


	/**
	 * Screen origin of each reel window, set in the constructor; draw stacks the three rows 40 px
	 * apart below it.
	 */
	public  int [][]reelZahyo;
	// 各ラインが各リールで参照する段 (0:上 1:中 2:下)
	private int [][]tbl_hitchk_pos = {
			{1,1,1,1,1},
			{0,0,0,0,0},
			{2,2,2,2,2},
			{0,1,2,1,0},
			{2,1,0,1,2},
			{1,0,0,0,1},
			{1,2,2,2,1},
			{0,0,1,2,2},
			{2,2,1,0,0},
			{1,2,1,0,1},
			{1,0,1,2,1},
			{0,1,1,1,0},
			{2,1,1,1,2},
			{0,1,0,1,0},
			{2,1,2,1,2},
			{1,1,0,1,1},
			{1,1,2,1,1},
			{0,0,2,0,0},
			{2,2,0,2,2},
			{0,2,2,2,0},
			{2,0,0,0,2},
			{1,2,0,2,1},
			{1,0,2,0,1},
			{0,2,0,2,0},
			{2,0,2,0,2},
	};


	public int []samepos_gase;
	public int ctAny7;

	/**
	 * Per-frame speeds in pixels, scaled from the _N_RS_SP_ bases by allStart and read by
	 * reelControl.
	 */
	private int n_rs_sp_1 = _N_RS_SP_1;
	private int n_rs_sp_2 = _N_RS_SP_2;
	private int n_rs_sp_3 = _N_RS_SP_3;
	private int n_rs_sp_4 = _N_RS_SP_4;

	/**
	 * Number of paylines with at least a three-reel match after the last hitCheck or
	 * doublehitCheck.
	 */
	public int linenum = 0;
	/**
	 * Per-reel motion state, CT_REEL rows of _FR_END+1 ints addressed by the _FR_ constants.
	 */
	public int[][] flreel;


	/**
	 * One big symbol per reel and one small symbol per cell; while flying, their type replaces the
	 * strip value when the grid is scored.
	 */
	public BigSymbol[] bigsymbol;
	public  SmallSymbol[][] smallsymbol;
	public  DoubleSelectObj doubleselectobj;
	public BigReel bigreel;
	/**
	 * 26 stops of 40 px make a 1040 px strip; addStep wraps _FR_STEP at reelLength.
	 */
	final int reelStopCount = 26;
	final int symbolHeight = 40;
	final int reelLength = reelStopCount * symbolHeight;


	/**
	 * Allocates every array, so later methods can index all five reels and rows directly. flreel
	 * starts all zero, which means each reel is RS_OFF at stop 0 until randomPos or a spin moves
	 * it.
	 */
	public  Reels() {
		linenum = 0;

		flreel = new int[CT_REEL][_FR_END+1];
		line = new int[CT_LINE][CT_REEL];
		stopedpic = new int[CT_REEL][3];
		hitpos = new int[CT_REEL][3];
		samepos = new int[9];
		samepos_gase = new int[CT_REEL];
		ctAny7 = 0;
		re_state = RS_OFF;
		bigsymbol = new BigSymbol[CT_REEL];
		smallsymbol = new SmallSymbol[CT_REEL][3];
		doubleselectobj = new DoubleSelectObj();
		linenum = 0;
		bigreel = new BigReel();
		// Windows sit 76 px apart horizontally, all at y 115.
		reelZahyo = new int[][] { { 9,115 },{ 85,115},{161,115},{237,115},{313,115} };


		for(int i = 0; i < CT_REEL ; i++){
			bigsymbol[i] = new BigSymbol(); 
			smallsymbol[i][0] = new SmallSymbol();
			smallsymbol[i][1] = new SmallSymbol();
			smallsymbol[i][2] = new SmallSymbol();
		}
	}

	/**
	 * Maps a symbol to the vertical offset of its image in Assets.reel, in 40 px cells; e.g. Z_K
	 * gives 2*40 = 80. Each test is an exact match on the masked value, so a combination not
	 * listed, such as a big-symbol wild OR-ed with another bit, falls to the default 520.
	 */
	private static int getPicClipY(int step)  {
		int y = 0;
		// Z_WILD masked with YAKU_LINE is 0x07f0, so this branch is the wild.
		if (( step & YAKU_LINE) == 0x07f0) {
			y = 280;
		}
		else if(( step & YAKU_LINE) == Z_BONUS){
			y = (4) * 80;
		}
		else if(( step & YAKU_LINE) == Z_CHANCE){
			y = (4) * 80;
		}
		else if(( step & YAKU_LINE) == Z_SCATTER){  //スキャター図柄の処理

			// The scatter image depends on the selected girl (280, 320 or 360); any other value
			// leaves y at 0.
			if(Settings.selectGirl == 0){
				y = 7*40;
			}
			else if(Settings.selectGirl ==1){
				y = 8*40;
			}
			else if(Settings.selectGirl ==2){
				y = 9*40;
			}

		}
		else if(( step & YAKU_LINE) == YAKU_A){
			y = 3 *40 ;
		}
		else if(( step & YAKU_LINE) == YAKU_K){
			y = 2 *40 ;
		}
		else if(( step & YAKU_LINE) == YAKU_Q){
			y = 1 *40 ;
		}
		else if(( step & YAKU_LINE) == YAKU_J){
			y = 0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_10){
			y = (6) * 40 ;
		}
		else if(( step & YAKU_LINE) == YAKU_9){
			y =  ((5) * 40);
		}
		else if(( step & YAKU_LINE) == YAKU_8){
			y = ((4) * 40);
		}
		else{
			y =  ((13) * 40);
		}

		return y;
	}

	/**
	 * Horizontal partner of getPicClipY, in 70 px columns: chance is column 1, scatter column 2
	 * and everything else column 0. For example, Z_CHANCE ends up at (70, 320).
	 */
	private int getPicClipX(int step)  {
		int x = 0;
		if (( step & YAKU_LINE) == 0x07f0) {
			x = 0* 70;
		}
		else if(( step & YAKU_LINE) == Z_BONUS){
			x = 0 * 70;
		}
		else if(( step & YAKU_LINE) == Z_CHANCE){
			x = 1 * 70;
		}
		else if(( step & YAKU_LINE) == Z_SCATTER){  //スキャター図柄の処理
			if(Settings.selectGirl == 0){
				x = 2*70;
			}
			else if(Settings.selectGirl ==1){
				x = 2*70;
			}
			else if(Settings.selectGirl ==2){
				x = 2*70;
			}
		}
		else if(( step & YAKU_LINE) == YAKU_A){
			x = 0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_K){
			x = 0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_Q){
			x = 0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_J){
			x = 0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_10){
			x = 0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_9){
			x =  0 ;
		}
		else if(( step & YAKU_LINE) == YAKU_8){
			x =  0 ;
		}
		else{
			x =  0;

		}

		return x;
	}


	/**
	 * Draws one reel window. The visible rows show getStopPic3 (top), getStopPic2 (middle) and
	 * getStopPic1 (bottom), and getStopPic4, the stop entering next, fills the gap while the reel
	 * is between stops. lampMusk is a running counter: lampMusk%5 picks which reel's hit cells get
	 * tinted and lampMusk%8 picks the effect frame.
	 */
	public void draw(Graphics g,int num, int lampMusk){

		int z1 = getStopPic1(num);
		int z2 = getStopPic2(num);
		int z3 = getStopPic3(num);
		int z4 = getStopPic4(num);
		// For sub-offset s = _FR_STEP % 40, getReelStep%40 is (40-s)%40 and p flips it back to s.
		// Example: _FR_STEP 493 gives getReelStep 587, 587%40 = 27 and p = 13, so the rows are
		// drawn 13 px lower.
		int step = getReelStep(num) % symbolHeight;
		int p = (symbolHeight - step) % symbolHeight ; 
		int x1 = getPicClipX(z1);
		int x2 = getPicClipX(z2);
		int x3 = getPicClipX(z3);
		int x4 = getPicClipX(z4);

		int y1 = getPicClipY(z1);
		int y2 = getPicClipY(z2);
		int y3 = getPicClipY(z3);
		int y4 = getPicClipY(z4);

		// Once every reel is RS_OFF the window shows the scored result; until then it draws the
		// moving strip.
		if(chkReelAllStop()){
			// Eight effect frames: lampMusk 13 gives mCount 5, so the overlay comes from sheet
			// offset (380, 40), and 13%5 = 3 tints reel 3's hit cells.
			int mCount = lampMusk % 0x0008;
			// hitpos is indexed by row with 0 at the top, like stopedpic; a nonzero entry marks a
			// cell on a paying line.
			if(hitpos[num][0] != 0 && (lampMusk%0x0005) == num ){
				g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0+p,70,symbolHeight+1, Color.argb(200,212,100,100));
			}
			else{
				switch (Settings.selectGirl) {
				case 0:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0+p,70,symbolHeight+1, Color.argb(0xff,0xe1,0xe1, 0xff));

					break;
				case 1:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0+p,70,symbolHeight+1, Color.argb(0xff,0xe1,0xe1, 0xff));



					break;
				case 2:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0+p,70,symbolHeight+1, Color.argb(200,52,52, 200));

					break;
				default:
					break;
				}


			}

			// 当たり図柄にはエフェクトを重ねて描く
			if(hitpos[num][0] != 0 && hitpos[num][0] > YAKU_A){
				// Only chance, scatter, bonus and wild values exceed YAKU_A, so card wins get no
				// animated overlay.
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+0+p,x3,y3,71,41,71,41);				    					 
				int y=  (mCount / 4)*40;
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+ 0 +p,340+(mCount%4)*40 ,y ,70,symbolHeight,71,symbolHeight+1);   	    					                	  
			}			    					
			else{
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+0+p,x3,y3,71,41,71,41);	   
			}

			// The middle row repeats the tint, symbol and overlay steps with z2 drawn 40 px down.
			if(hitpos[num][1] != 0 && (lampMusk%0x0005) == num ){
				g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+p,70,symbolHeight+1, Color.argb(200,212,100,100));
			}
			else{
				switch (Settings.selectGirl) {
				case 0:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+p,70,symbolHeight+1, Color.argb(0xff,0xe1,0xe1, 0xff));
					break;
				case 1:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+p,70,symbolHeight+1, Color.argb(0xff,0xe1,0xe1, 0xff));

					break;
				case 2:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+p,70,symbolHeight+1, Color.argb(200,52,52, 200));


					break;
				default:
					break;
				}


			}					
			if(hitpos[num][1] != 0 && hitpos[num][1] > YAKU_A){
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+p,x2,y2,71,41,71,41);				    					 

				int y=  (mCount / 4)*40;
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+ 40 +p,340+(mCount%4)*40 ,y ,70,symbolHeight,71,symbolHeight+1);   	    					                	  
			}
			else{
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+p,x2,y2,71,41,71,41);				    					 
			}
			// The bottom row does the same with z1 drawn 80 px down.
			if(hitpos[num][2] != 0 && (lampMusk%0x0005) == num ){		
				g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+symbolHeight+p,70,symbolHeight+1, Color.argb(200,212,100,100));
			}
			else{
				switch (Settings.selectGirl) {
				case 0:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+symbolHeight+p,70,symbolHeight+1, Color.argb(0xff,0xe1,0xe1, 0xff));

					break;
				case 1:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+symbolHeight+p,70,symbolHeight+1, Color.argb(0xff,0xe1,0xe1, 0xff));

					break; 
				case 2:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+symbolHeight+p,70,symbolHeight+1, Color.argb(200,52,52, 200));

					break;
				default:
					break;
				}



			}
			if(hitpos[num][2] != 0 && hitpos[num][2] > YAKU_A){
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+symbolHeight+p,x1,y1,71,41,71,41);				    					 
				int y=  (mCount / 4)*40;
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+ symbolHeight+symbolHeight +p,340+(mCount%4)*40 ,y ,70,symbolHeight,71,symbolHeight+1);   	    					                	  
			}
			else{
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+symbolHeight+symbolHeight+p,x1,y1,71,41,71,41);				    					 
			}


		}
		else{
			// While reelpink is set, all three spinning rows are filled red regardless of the
			// girl.
			if(reelpink){
				g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0,70,41, Color.argb(0xff,0xe1,0x16, 0x19));
				g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40,70,41, Color.argb(0xff,0xe1,0x16, 0x19));
				g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40+40,70,41, Color.argb(0xff,0xe1,0x16, 0x19));
			}
			else{

				switch (Settings.selectGirl) {
				case 0:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0,70,41, Color.argb(0xff,0xe1,0xe1, 0xff));
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40,70,41, Color.argb(0xff,0xe1,0xe1, 0xff));
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40+40,70,41, Color.argb(0xff,0xe1,0xe1, 0xff));
					break;
				case 1:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0,70,41, Color.argb(0xff,0xe1,0xe1, 0xff));
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40,70,41, Color.argb(0xff,0xe1,0xe1, 0xff));
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40+40,70,41, Color.argb(0xff,0xe1,0xe1, 0xff));
					break;
				case 2:
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+0,70,41, Color.argb(200,52,52, 200));
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40,70,41, Color.argb(200,52,52, 200));
					g.drawRect(reelZahyo[num][0],reelZahyo[num][1]+40+40,70,41, Color.argb(200,52,52, 200));
					break;
				default:
					break;
				}

			}


			// On a symbol boundary the three rows fill the 120 px window exactly.
			if(p == 0){

				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+0+p,x3,y3,71,41,71,41);				    
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+40+p,x2,y2,71,41,71,41);				    
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+40+40+p,x1,y1,71,41,71,41);				    


			}
			else{

				// 回転中は上端に次の図柄の一部を描く
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1],x4,y4+40-p,71,p+1,71,p+1);	

				// Rows shift down by p and the bottom row is cut to 41-p px so nothing is drawn
				// below the window. Example p 10: the top strip shows the last 11 px of the
				// incoming symbol and the bottom row shows 31 px.
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+0+p,x3,y3,71,41,71,41);		    
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+40+p,x2,y2,71,41,71,41);				    
				g.drawPixmap(Assets.reel, reelZahyo[num][0],reelZahyo[num][1]+40+40+p,x1,y1,71,40-p+1,71,(40-p) +1);

			}					
		}            					             

		// The cover is drawn last so it sits over both the stopped and the spinning images.
		g.drawPixmap(Assets.reelcover, reelZahyo[num][0],reelZahyo[num][1],0,320,71,121,71,121); 
	}

	/**
	 * Starts a spin on all reels and clears the previous result. Speeds scale with
	 * Settings.averageDeltaTime relative to 16 ms and truncate to int: at 17 ms they are 1, 2, 3
	 * and 7 px per frame, at 33 ms 2, 4, 6 and 14.
	 */
	public void allStart(){
		bigreel.dispoff();  
		
	       
		n_rs_sp_1 = (int)(_N_RS_SP_1 * Settings.averageDeltaTime * 1000.0F / 16.0F);
		n_rs_sp_2 = (int)(_N_RS_SP_2 * Settings.averageDeltaTime * 1000.0F / 16.0F);
		n_rs_sp_3 = (int)(_N_RS_SP_3 * Settings.averageDeltaTime * 1000.0F / 16.0F);
		n_rs_sp_4 = (int)(_N_RS_SP_4 * Settings.averageDeltaTime * 1000.0F / 16.0F);
	
        // The result is discarded; the call only advances the shared generator.
        rand(reelStopCount);
        
		// Reel i waits i*3+2 frames in RS_SP_UP before its kick, so the reels start one after
		// another. The aim set here is replaced by rControl or rZenkaitenControl before the reel
		// slows.
		for(int i = 0;i < CT_REEL;i++){
			int zurashi = rand(reelStopCount);
			flreel[i][_FR_RS] = RS_SP_UP;
			flreel[i][_FR_SPEED_CONT] = i*3;
			flreel[i][_FR_ADD_STEP] = n_rs_sp_4;
			flreel[i][_FR_AIMPOS] = zurashi;
		}

		for(int i = 0;i < CT_REEL;i++){
			hitpos[i][0] = 0;
			hitpos[i][1] = 0;
			hitpos[i][2] = 0;
		}
		linenum = 0;

		for(int i = 0;i<CT_LINE;i++){
			line[i][0]=0;
			line[i][1]=0;
			line[i][2]=0;
			line[i][3]=0;
			line[i][4]=0;
		}
	}

	/**
	 * Clears hit cells, line masks and linenum without touching reel motion, so draw stops tinting
	 * cells.
	 */
	public void reelClr(){
		for(int i = 0;i < CT_REEL;i++){
			hitpos[i][0] = 0;
			hitpos[i][1] = 0;
			hitpos[i][2] = 0;
		}
		linenum = 0;
		for(int i = 0;i<CT_LINE;i++){
			line[i][0]=0;
			line[i][1]=0;
			line[i][2]=0;
			line[i][3]=0;
			line[i][4]=0;
		}
	}

	/**
	 * Sends the stop command to one reel; any value outside 0..4 does nothing.
	 */
	public void rControl(int num_in){
		switch(num_in){
		case 0:
			r0Control();
			break;
		case 1:
			r1Control();
			break;
		case 2:
			r2Control();
			break;
		case 3:
			r3Control();
			break;
		case 4:
			r4Control();
			break;

		}
	}

	/**
	 * Stops all reels together. It clears GameScreen.zenkaiten, picks one random aim and copies
	 * reel 0's step, position and aim to the others, so all five land on the same stop index. Each
	 * reel keeps its own _FR_ADD_STEP.
	 */
	public void rZenkaitenControl(){

		GameScreen.zenkaiten = false;    		    		
		int zurashi;
		zurashi = rand(reelStopCount);

		flreel[0][_FR_AIMPOS] = zurashi;
		// All reels take reel 0's position and target, so they stop together on the same stop.
		for(int num=1;num<CT_REEL;num++){

			flreel[num][_FR_STEP] = flreel[0][_FR_STEP];
			flreel[num][_FR_POS] = flreel[0][_FR_POS];
			flreel[num][_FR_AIMPOS] = flreel[0][_FR_AIMPOS];
		}
		for(int num=0;num<CT_REEL;num++){
			flreel[num][_FR_RS] = RS_SP_DOWN;
		}
	}


	public void r0Control(){
		// rand(26)+7 spans 7..32, whose values mod 26 cover every offset once, so before the
		// stop-0 reroll each of the 26 stops is equally likely.
		int zurashi = rand(reelStopCount) + 7;

		flreel[0][_FR_AIMPOS] = (flreel[0][_FR_POS]+zurashi)%reelStopCount;
		
		// A stop-0 aim is usually moved to 1..25: it is kept with chance 1 in 5 when
		// Settings.getbeaseOut() is below 87, otherwise 1 in 100.
		if(flreel[0][_FR_AIMPOS] == 0){
			if(Settings.getbeaseOut() < 87 ){
				if( rand(5) != 0){
					flreel[0][_FR_AIMPOS] =  rand(25)+1;	     
				}
			}
			else{
				if( rand(100) != 0){
					flreel[0][_FR_AIMPOS] =  rand(25)+1;	     
				}
			}
		}


		// RS_SP_DOWN keeps the reel at its current speed until _FR_POS reaches the aim.
		flreel[0][_FR_RS] = RS_SP_DOWN;


	}
	/**
	 * Lands 3 to 6 stops past the current position, wrapping; e.g. pos 24 with rand 3 gives
	 * (24+6)%26 = 4.
	 */
	public void r1Control(){
		int zurashi = rand(4)+3;

		flreel[1][_FR_AIMPOS] = (flreel[1][_FR_POS]+zurashi)%reelStopCount;
		flreel[1][_FR_RS] = RS_SP_DOWN;
	}
	/**
	 * Same rule as r1Control, for reel 2.
	 */
	public void r2Control(){
		int zurashi = rand(4)+3;

		flreel[2][_FR_AIMPOS] = (flreel[2][_FR_POS]+zurashi)%reelStopCount;
		flreel[2][_FR_RS] = RS_SP_DOWN;
	}
	/**
	 * Same rule as r1Control, for reel 3.
	 */
	public void r3Control(){
		int zurashi = rand(4)+3;

		flreel[3][_FR_AIMPOS] = (flreel[3][_FR_POS]+zurashi)%reelStopCount;
		flreel[3][_FR_RS] = RS_SP_DOWN;
	}
	/**
	 * Same rule as r1Control, for reel 4.
	 */
	public void r4Control(){
		int zurashi = rand(4)+3;

		flreel[4][_FR_AIMPOS] = (flreel[4][_FR_POS]+zurashi)%reelStopCount;
		flreel[4][_FR_RS] = RS_SP_DOWN;
	}
	//	**********************************************************************************
	//    メソッド名	    ：public int hitCheck()
	//    機能概要	    ：ヒットした図柄を得る
	//    インパラメータ		: なし
	//    アウトパラメータ	: int win (配当)
	//  **********************************************************************************
	public int hitCheck(){
		int win = 0;

		// Fills stopedpic from the strip with row 0 at the top: j 0 reads getStopPic3, j 1
		// getStopPic2 and j 2 getStopPic1.
		for(int i = 0;i<CT_REEL;i++){
			for(int j =0;j<3;j++){

				stopedpic[i][j] = getStopPic(i,3-j);
			}
		}        

		// Overlays apply in order and later ones win: flying small symbols replace single cells,
		// then a flying big symbol turns its whole reel into YAKU_WILD OR its type, then the big
		// reel fills its span.
		for(int i = 0;i<CT_REEL;i++){
			for(int j =0;j<3;j++){
				if(smallsymbol[i][j].isFlying()){
					stopedpic[i][j] = smallsymbol[i][j].getType();
				}
			}
		}        
		//#ビックシンボル    ここから
		for(int i = 0;i<CT_REEL;i++){
			if(bigsymbol[i].isFlying()){
				for(int j =0;j<3;j++){
					stopedpic[i][j] =  YAKU_WILD|bigsymbol[i].getType();
				}
			}		        	
		}                	
		//#ビックシンボル    ここまで

		//#ビックリール	ここから
		if(bigreel.disping){
			// The big reel covers reels left through left+gettype()+1, e.g. left 1 and type 1
			// cover reels 1 to 3; the span must end by reel 4 to stay in bounds.
			int pos = bigreel.left;
			int ctp  = bigreel.gettype()+2;
			
			for(int i = pos;i< pos+ctp  ;i++){
				for(int j =0;j<3;j++){
					stopedpic[i][j] = bigreel.getStopPic3();                  
				}		        		
			}
		}
		//#ビックリール	ここまで


		for(int i = 0;i<CT_LINE;i++){
			// line[i][k] is the AND of the cells on reels 0..k along payline i, so it stays
			// nonzero only while a common bit survives from reel 0. Example: Q, wild, Q gives
			// 0x100 at k 2, and a K on reel 3 makes k 3 zero.
			line[i][0] =                                                   stopedpic[0][ tbl_hitchk_pos[i][0]  ];
			line[i][1] = (                      line[i][0])   &            stopedpic[1][ tbl_hitchk_pos[i][1]  ];
			line[i][2] = (                      line[i][1])   &            stopedpic[2][ tbl_hitchk_pos[i][2]  ];
			line[i][3] = (                      line[i][2])   &            stopedpic[3][ tbl_hitchk_pos[i][3]  ];
			line[i][4] = (                      line[i][3])   &            stopedpic[4][ tbl_hitchk_pos[i][4]  ];
		}

		for(int i = 0;i<CT_LINE;i++){
			// Writes each line's five masks to the log at error level on every call.
			Log.e("line"
					,"line " 
							+ line[i][0]+","+
							line[i][1]+","+
							line[i][2]+","+
							line[i][3]+","+
							line[i][4]+","
					);
		}

		// Clears the highlight before this pass records its own hits.
		for(int i = 0;i<5;i++){
			hitpos[i][0] = 0;
			hitpos[i][1] = 0;
			hitpos[i][2] = 0;
		}

		// Tables are scanned longest first. Each row whose bit survives adds pay*bet/_BET_MIN and
		// stores the strip symbol of each matched cell in hitpos, so an overlaid cell records its
		// strip value. A line keeping several bits, such as an all-wild line, pays every matching
		// row.
		for(int j = 0;j<CT_LINE;j++){
			boolean hit = false;
			for(int i =0;lineyaku5[i][0]!=0;i++){
				if((line[j][4] & lineyaku5[i][0])!= 0 ){
					win += lineyaku5[i][1]*Settings.bet/Settings._BET_MIN;
					hitpos[0][ tbl_hitchk_pos[j][0]] = getStopPic(0,3-tbl_hitchk_pos[j][0]);                        
					hitpos[1][ tbl_hitchk_pos[j][1]] = getStopPic(1,3-tbl_hitchk_pos[j][1]);                        
					hitpos[2][ tbl_hitchk_pos[j][2]] = getStopPic(2,3-tbl_hitchk_pos[j][2]);   
					hitpos[3][ tbl_hitchk_pos[j][3]] = getStopPic(3,3-tbl_hitchk_pos[j][3]);    
					hitpos[4][ tbl_hitchk_pos[j][4]] = getStopPic(4,3-tbl_hitchk_pos[j][4]);      


					// Statistics are kept only in states numbered below _GS_DoubleInit. Every
					// five-reel row match is counted, and hit stops the same line from also being
					// counted in the four- or three-reel tables.
					if(Settings.state<Settings._GS_DoubleInit){
						Settings.datasLineYaku[2][i] = Settings.addSettings(Settings.datasLineYaku[2][i], 1);
						hit = true;
					}
				}                			
			}

			for(int i =0;lineyaku4[i][0]!=0;i++){
				if( (line[j][3] & lineyaku4[i][0])!= 0 ){
					win += lineyaku4[i][1]*Settings.bet/Settings._BET_MIN;
					hitpos[0][ tbl_hitchk_pos[j][0]] = getStopPic(0,3-tbl_hitchk_pos[j][0]);                        
					hitpos[1][ tbl_hitchk_pos[j][1]] = getStopPic(1,3-tbl_hitchk_pos[j][1]);                        
					hitpos[2][ tbl_hitchk_pos[j][2]] = getStopPic(2,3-tbl_hitchk_pos[j][2]);   
					hitpos[3][ tbl_hitchk_pos[j][3]] = getStopPic(3,3-tbl_hitchk_pos[j][3]);    

					if(Settings.state<Settings._GS_DoubleInit){
						if(!hit){ 
							Settings.datasLineYaku[1][i] = Settings.addSettings(Settings.datasLineYaku[1][i], 1);
							hit = true;
						}
					}

				}             
			}

			for(int i =0;lineyaku3[i][0]!=0;i++){
				if( (line[j][2] & lineyaku3[i][0])!= 0 ){
					win += lineyaku3[i][1]*Settings.bet/Settings._BET_MIN;
					hitpos[0][ tbl_hitchk_pos[j][0]] = getStopPic(0,3-tbl_hitchk_pos[j][0]);                        
					hitpos[1][ tbl_hitchk_pos[j][1]] = getStopPic(1,3-tbl_hitchk_pos[j][1]);                        
					hitpos[2][ tbl_hitchk_pos[j][2]] = getStopPic(2,3-tbl_hitchk_pos[j][2]);   			 

					if(Settings.state<Settings._GS_DoubleInit){
						if(!hit){ 
							Settings.datasLineYaku[0][i] = Settings.addSettings(Settings.datasLineYaku[0][i], 1);
							hit = true;
						}
					}			    					

				}		
			}
		}
		// Counts paylines with at least a three-reel match, reading line through Settings.reels.
		linenum = 0;
		for(int i = 0;i<25;i++){
			if((Settings.reels.line[i][2]| Settings.reels.line[i][3]| Settings.reels.line[i][4]) != 0){
				linenum++;
			}
		}

		for(int i = 0;i<5;i++){            	
		}    

		return win;

	}

	//	**********************************************************************************
	//    メソッド名	    ：public int doublehitCheck()
	//    機能概要	    ：ヒットした図柄を得る
	//    インパラメータ		: なし
	//    アウトパラメータ	: int win (配当)
	//  **********************************************************************************
	public int doublehitCheck(){
		int win = 0;

		// Only strip values are scored here; flying small symbols, big symbols and the big reel
		// are ignored.
		for(int i = 0;i<CT_REEL;i++){
			for(int j =0;j<3;j++){

				stopedpic[i][j] = getStopPic(i,3-j);
			}
		}        
		// Only payline 0, the middle row, is built and scored.
		for(int i = 0;i<1;i++){

			line[i][0] =                                                   stopedpic[0][ tbl_hitchk_pos[i][0]  ];
			line[i][1] = (                      line[i][0])   &            stopedpic[1][ tbl_hitchk_pos[i][1]  ];
			line[i][2] = (                      line[i][1])   &            stopedpic[2][ tbl_hitchk_pos[i][2]  ];
			line[i][3] = (                      line[i][2])   &            stopedpic[3][ tbl_hitchk_pos[i][3]  ];
			line[i][4] = (                      line[i][3])   &            stopedpic[4][ tbl_hitchk_pos[i][4]  ];
		}

		for(int i = 0;i<5;i++){
			hitpos[i][0] = 0;
			hitpos[i][1] = 0;
			hitpos[i][2] = 0;
		}

		for(int j = 0;j<1;j++){
			boolean hit = false;
			for(int i =0;lineyaku5[i][0]!=0;i++){
				if((line[j][4] & lineyaku5[i][0])!= 0 ){
					win += lineyaku5[i][1]*Settings.bet/Settings._BET_MIN;
					hitpos[0][ tbl_hitchk_pos[j][0]] = getStopPic(0,3-tbl_hitchk_pos[j][0]);                        
					hitpos[1][ tbl_hitchk_pos[j][1]] = getStopPic(1,3-tbl_hitchk_pos[j][1]);                        
					hitpos[2][ tbl_hitchk_pos[j][2]] = getStopPic(2,3-tbl_hitchk_pos[j][2]);   
					hitpos[3][ tbl_hitchk_pos[j][3]] = getStopPic(3,3-tbl_hitchk_pos[j][3]);    
					hitpos[4][ tbl_hitchk_pos[j][4]] = getStopPic(4,3-tbl_hitchk_pos[j][4]);      


					// Statistics are updated only while Settings.ctFreeGame is 0.
					if(Settings.ctFreeGame == 0){
						Settings.datasExtraYaku[2][i] = Settings.addSettings(Settings.datasExtraYaku[2][i], 1);
						Settings.datasDouble[5] = Settings.addSettings(Settings.datasDouble[5], win);
						hit = true;
					}
				}                			
			}

			for(int i =0;lineyaku4[i][0]!=0;i++){
				if( (line[j][3] & lineyaku4[i][0])!= 0 ){
					win += lineyaku4[i][1]*Settings.bet/Settings._BET_MIN;
					hitpos[0][ tbl_hitchk_pos[j][0]] = getStopPic(0,3-tbl_hitchk_pos[j][0]);                        
					hitpos[1][ tbl_hitchk_pos[j][1]] = getStopPic(1,3-tbl_hitchk_pos[j][1]);                        
					hitpos[2][ tbl_hitchk_pos[j][2]] = getStopPic(2,3-tbl_hitchk_pos[j][2]);   
					hitpos[3][ tbl_hitchk_pos[j][3]] = getStopPic(3,3-tbl_hitchk_pos[j][3]);    
					if(Settings.ctFreeGame == 0){
						if( !hit  ){							         	
							Settings.datasExtraYaku[1][i] = Settings.addSettings(Settings.datasExtraYaku[1][i], 1);
							Settings.datasDouble[5] = Settings.addSettings(Settings.datasDouble[5], win);
							hit = true;
						}
					}

				}             
			}

			for(int i =0;lineyaku3[i][0]!=0;i++){
				if( (0 != (line[j][2] & lineyaku3[i][0]))
						){
					win += lineyaku3[i][1]*Settings.bet/Settings._BET_MIN;
					hitpos[0][ tbl_hitchk_pos[j][0]] = getStopPic(0,3-tbl_hitchk_pos[j][0]);                        
					hitpos[1][ tbl_hitchk_pos[j][1]] = getStopPic(1,3-tbl_hitchk_pos[j][1]);                        
					hitpos[2][ tbl_hitchk_pos[j][2]] = getStopPic(2,3-tbl_hitchk_pos[j][2]);   			 
					if(Settings.ctFreeGame == 0){
						if( !hit  ){							         	
							Settings.datasExtraYaku[0][i] = Settings.addSettings(Settings.datasExtraYaku[0][i], 1);
							Settings.datasDouble[5] = Settings.addSettings(Settings.datasDouble[5], win);
							hit = true;
						}
					}
				}		
			}
		}
		linenum = 0;
		for(int i = 0;i<1;i++){
			if((Settings.reels.line[i][2]| Settings.reels.line[i][3]| Settings.reels.line[i][4]) != 0){
				linenum++;
			}
		}
		// Compares the middle-row symbols of the two reels chosen by doubleselectobj as plain
		// ints, so the higher bit wins: A 0x400 beats K 0x200, and a special symbol beats any
		// card. A higher symbol adds twice Settings.win, a tie adds Settings.win, and a lower one
		// adds nothing; each outcome bumps its own datasDouble counter.
		if(getStopPic2(doubleselectobj.getp()) >
		getStopPic2(doubleselectobj.getd())){

			win += Settings.win *2;
			Settings.datasDouble[2] = Settings.addSettings(Settings.datasDouble[2], 1);
		}
		else if(getStopPic2(doubleselectobj.getp())==
			getStopPic2(doubleselectobj.getd())){
			Settings.datasDouble[4] = Settings.addSettings(Settings.datasDouble[4], 1);
			win += Settings.win ;

		}
		else{
			    Settings.datasDouble[3] = Settings.addSettings(Settings.datasDouble[3], 1);
		}

		return win;

	}


	//リーチかどうかチェックする
	public int reachCheck(int no){
		// Tests whether the first no reels already hold bonus, scatter or chance along some line;
		// if so it plays the matching cue and returns no. It returns 0 when nothing is found or
		// when no is neither 2 nor 3. It overwrites stopedpic for those reels and line columns
		// 0..2 of every payline.
		int ret = 0;         

		for(int i = 0;i<no;i++){
			for(int j =0;j<3;j++){
				stopedpic[i][j] = getStopPic(i,3-j);
			}
		}        

		for(int i = 0;i<no;i++){
			for(int j =0;j<3;j++){
				if(smallsymbol[i][j].isFlying()){
					stopedpic[i][j] = smallsymbol[i][j].getType();
				}
			}
		}      


		//#ビックシンボル    ここから
		for(int i = 0;i<no;i++){
			if(bigsymbol[i].isFlying()){
				for(int j =0;j<3;j++){
					stopedpic[i][j] =  YAKU_WILD|bigsymbol[i].getType();
				}
			}		        	
		}                	
		//#ビックシンボル    ここまで


		//#ビックリール	ここから
		if(bigreel.disping){
			int pos = bigreel.left;
			int ctp  = bigreel.gettype()+2;
			
			for(int i = pos;i< pos+ctp  ;i++){
				for(int j =0;j<3;j++){
					stopedpic[i][j] = bigreel.getStopPic3();                  
				}		        		
			}
		}
		//#ビックリール	ここまで


		for(int i = 0;i<CT_LINE;i++){

			line[i][0] =                                         stopedpic[0][ tbl_hitchk_pos[i][0]  ];
			line[i][1] = (            line[i][0])   &            stopedpic[1][ tbl_hitchk_pos[i][1]  ];

			if (no == 2){
				// With two reels the two-reel AND is copied into column 2, so one test below
				// serves both cases.
				line[i][2] =  line[i][1];			                
			}
			if (no == 3){
				line[i][2] =  (            line[i][1])   &            stopedpic[2][ tbl_hitchk_pos[i][2]  ];			                
			}


		}

		for(int j = 0;j<CT_LINE;j++){

			// Card and wild bits are left out of the mask, so only lines of special symbols count
			// as a reach.
			if(( line[j][2]  & (Z_BONUS|Z_SCATTER|Z_CHANCE))!= 0){
				if (no == 2){
					if(Settings.soundEnabled){     
						Assets.yokoku1.play(1);                                
					}                                    
					ret = 2;                            
				}

				if (no == 3){
					if(Settings.soundEnabled){     
						Assets.yokoku2.play(1);                                
					}                                    
					ret = 3;                            
				}

			}
		}


		return ret;			        

	}

	/**
	 * Starts a small symbol of type z on every cell whose overlaid value equals z exactly; a cell
	 * holding a combined mask, such as a big-symbol wild, does not match.
	 */
	public void copyScatterSmall(int z){
		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){

				stopedpic[i][j] = getStopPic(i,3-j);
			}
		}                       
		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){
				if(smallsymbol[i][j].isFlying()){
					stopedpic[i][j] = smallsymbol[i][j].getType();
				}
			}
		}          
		//#ビックシンボル    ここから
		for(int i = 0;i<CT_REEL;i++){
			if(bigsymbol[i].isFlying()){
				for(int j =0;j<3;j++){
					stopedpic[i][j] =  YAKU_WILD|bigsymbol[i].getType();
				}
			}		        	
		}                	
		//#ビックシンボル    ここまで


		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){
				if (stopedpic[i][j] == z ){
					Settings.reels.smallsymbol[i][j].flying(z); 
				}                                
			}
		}                               
	}		

	public void copyScatterSmall_3ren(int z){
		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){

				stopedpic[i][j] = getStopPic(i,3-j);
			}
		}                       
		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){
				if(smallsymbol[i][j].isFlying()){
					stopedpic[i][j] = smallsymbol[i][j].getType();
				}
			}
		}          
		//#ビックシンボル    ここから
		for(int i = 0;i<CT_REEL;i++){
			if(bigsymbol[i].isFlying()){
				for(int j =0;j<3;j++){
					stopedpic[i][j] =  YAKU_WILD|bigsymbol[i].getType();
				}
			}		        	
		}                	
		//#ビックシンボル    ここまで


		for(int i = 0;i<CT_REEL;i++){                        
			// The test reads the strip symbol through getStopPic rather than stopedpic, so any
			// strip value above YAKU_A (chance, scatter, bonus or wild) gets a flying scatter.
			for(int j =0;j<3;j++){
				if (getStopPic(i,3-j) > YAKU_A){
					Settings.reels.smallsymbol[i][j].flying(YAKU_SCATTER);
				}
			}
		}                               
	}	      
	/**
	 * Uses stopedpic as an earlier scoring call left it to find chance cells and flies a wild over
	 * each. It then rebuilds stopedpic, now including those wilds, and recomputes all 25 line
	 * masks. The big reel is not applied in this rebuild.
	 */
	public void changechancewild(){

		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){
				if (stopedpic[i][j] == Reels.Z_CHANCE ){
					Settings.reels.smallsymbol[i][j].flying(Reels.YAKU_WILD); 
				}                                
			}
		}
		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){
				stopedpic[i][j] = getStopPic(i,3-j);
			}
		}                       
		for(int i = 0;i<CT_REEL;i++){                        
			for(int j =0;j<3;j++){
				if(smallsymbol[i][j].isFlying()){
					stopedpic[i][j] = smallsymbol[i][j].getType();
				}
			}
		}          
		//#ビックシンボル    ここから
		for(int i = 0;i<CT_REEL;i++){
			if(bigsymbol[i].isFlying()){
				for(int j =0;j<3;j++){
					stopedpic[i][j] =  YAKU_WILD|bigsymbol[i].getType();
				}
			}		        	
		}                	
		//#ビックシンボル    ここまで

		for(int i = 0;i<CT_LINE;i++){
			line[i][0] =                                                   stopedpic[0][ tbl_hitchk_pos[i][0]  ];
			line[i][1] = (                      line[i][0])   &            stopedpic[1][ tbl_hitchk_pos[i][1]  ];
			line[i][2] = (                      line[i][1])   &            stopedpic[2][ tbl_hitchk_pos[i][2]  ];
			line[i][3] = (                      line[i][2])   &            stopedpic[3][ tbl_hitchk_pos[i][3]  ];
			line[i][4] = (                      line[i][3])   &            stopedpic[4][ tbl_hitchk_pos[i][4]  ];
		}

	}

	//リールの動きをぐるぐる回す
	public void reelControl(){
		// Advances every reel by one frame of its state machine.
		int ex;        	
		for(int i = 0;i< CT_REEL;i++){     		
			switch(flreel[i][_FR_RS]){ 
			case Reels.RS_SP_UP:

				// The test uses a post-decrement, so it passes only once the counter was already
				// negative: a start value c waits c+2 frames.
				if(flreel[i][_FR_SPEED_CONT]-- < 0){
					flreel[i][_FR_SPEED_CONT] = 2; 
					flreel[i][_FR_RS] = Reels.RS_SP_UP1;
				}
				break;
			// Kick: the reel moves backward n_rs_sp_1 px per frame for 4 frames (counter 2 down to
			// -1), then forward slowly for 9 frames before reaching full speed.
			case Reels.RS_SP_UP1:
				flreel[i][_FR_ADD_STEP] = -n_rs_sp_1;
				addStep(i,flreel[i][_FR_ADD_STEP]);
				if(flreel[i][_FR_SPEED_CONT]-- < 0){
					flreel[i][_FR_SPEED_CONT] = 7; 
					flreel[i][_FR_RS] = Reels.RS_SP_UP2;
				}
				break;
			case Reels.RS_SP_UP2:
				flreel[i][_FR_ADD_STEP] = n_rs_sp_1;
				addStep(i,flreel[i][_FR_ADD_STEP]);
				if(flreel[i][_FR_SPEED_CONT]-- < 0){
					flreel[i][_FR_SPEED_CONT] = 0; 
					flreel[i][_FR_RS] = Reels.RS_ROUND;
					flreel[i][_FR_ADD_STEP] = n_rs_sp_4;
				}
				break;                                                    
			// Full speed until rControl or rZenkaitenControl switches the reel to RS_SP_DOWN.
			case Reels.RS_ROUND:
				addStep(i,flreel[i][_FR_ADD_STEP]);
				break;             
			// Overshoot: starting from counter 2, the reel moves forward two more frames at
			// n_rs_sp_1, then passes to RS_SP_GYAKU2 with counter 3.
			case Reels.RS_SP_GYAKU1:
				flreel[i][_FR_SPEED_CONT]--;
				if(flreel[i][_FR_SPEED_CONT] <= 0 ){
					flreel[i][_FR_SPEED_CONT] = 3; 
					flreel[i][_FR_RS] = Reels.RS_SP_GYAKU2;                   
				}
				else{
					if(flreel [i][_FR_SPEED_CONT]==1){
						flreel[i][_FR_ADD_STEP] = n_rs_sp_1;
					}                                	    
				}
				addStep(i,flreel[i][_FR_ADD_STEP]);
				break;
			case Reels.RS_SP_GYAKU2:
				// Pulls back n_rs_sp_1 and then n_rs_sp_2 px, then snaps _FR_STEP to aim*40 so the
				// reel rests exactly on the aim and draw sees p 0.
				flreel[i][_FR_SPEED_CONT]--;
				if(flreel[i][_FR_SPEED_CONT] <= 0 ){
					flreel[i][_FR_RS] = Reels.RS_STOP ;                   	

					flreel[i][_FR_STEP] = ((flreel[i][_FR_AIMPOS])*symbolHeight);
					flreel[i][_FR_POS] = flreel[i][_FR_AIMPOS];
					flreel[i][_FR_ADD_STEP] = 0;

				}
				else{
					if(flreel [i][_FR_SPEED_CONT]==1){
						flreel[i][_FR_ADD_STEP] = -n_rs_sp_2;
					}
					if(flreel [i][_FR_SPEED_CONT]==2){
						flreel[i][_FR_ADD_STEP] = -n_rs_sp_1;
					}                                    
				}
				addStep(i,flreel[i][_FR_ADD_STEP]);
				break;

			case Reels.RS_SP_DOWN:

				// On reaching the aim the step is aligned to the boundary. The bounce starts at
				// n_rs_sp_1 if the reel had already been slowed to that speed, otherwise at
				// n_rs_sp_2.
				if(flreel[i][_FR_POS]  == flreel[i][_FR_AIMPOS] ){
					if(flreel[i][_FR_ADD_STEP] == n_rs_sp_1){
						flreel[i][_FR_RS] = Reels.RS_SP_GYAKU1;
						flreel[i][_FR_STEP] = ((flreel[i][_FR_POS])*symbolHeight);
						flreel[i][_FR_ADD_STEP] = n_rs_sp_1;
						flreel[i][_FR_SPEED_CONT] = 2;  
						addStep(i,flreel[i][_FR_ADD_STEP]);

					}
					else{
						flreel[i][_FR_RS] = Reels.RS_SP_GYAKU1;
						flreel[i][_FR_STEP] = ((flreel[i][_FR_POS])*symbolHeight);
						flreel[i][_FR_ADD_STEP] = n_rs_sp_2;
						flreel[i][_FR_SPEED_CONT] = 2;  
						addStep(i,flreel[i][_FR_ADD_STEP]);
					}                                                             
				}
				//次の図柄で止まるときは図柄の境目にそろえる
				else if(( flreel[i][_FR_POS] + 1) %reelStopCount == flreel[i][_FR_AIMPOS]){
					// If one more step would cross the boundary, the reel moves exactly to it so
					// _FR_POS becomes the aim instead of skipping past. Example: step 475 at speed
					// 7: 40-35 = 5 <= 7, so it adds 5 to reach 480, stop 12.
					if(symbolHeight-flreel[i][_FR_STEP]%symbolHeight <= flreel[i][_FR_ADD_STEP] ){
						ex = flreel[i][_FR_STEP]%symbolHeight;
						addStep(i,symbolHeight-ex);
					}
					else{
						addStep(i,flreel[i][_FR_ADD_STEP]);
					}
				}                
				else{
					addStep(i,flreel[i][_FR_ADD_STEP]);
				}
				break;

			case Reels.RS_STOP: {
				// Runs once per stop. It sets the RS_STOP2 hold count (4, or 16 for the last
				// reel), plays the stop sound and starts any stop effects.
				if( i!=4){

					flreel[i][_FR_SPEED_CONT]  = 4;
				}
				else{
					flreel[i][_FR_SPEED_CONT]  = 16;
				}
				flreel[i][_FR_RS] = Reels.RS_STOP2;
				if(Settings.soundEnabled){     
					Assets.stop01.play(1);                                
				}

				int st = Settings.state;


				// The payout, double and wild-game states get no stop effect.
				if(st == Settings._GS_Payout||st == Settings._GS_DoubleInit||
						st == Settings._GS_DoubleLottery||st == Settings._GS_DoubleStopwait||
						st == Settings._GS_DoubleHitdisp||st == Settings._GS_DoubleWinadd||
						st == Settings._GS_DoubleEnd||st == Settings._GS_WildGameEnd||
						st == Settings._GS_WildGameHitdisp||st == Settings._GS_WildGameInit||
						st == Settings._GS_WildGameLottery||st == Settings._GS_WildGameStopwait||
						st == Settings._GS_WildGamePayout||st == Settings._GS_WildGameWinadd){

				}
				else if(st == Settings._GS_ScatterGameEnd||st == Settings._GS_ScatterGameHitdisp||
						st == Settings._GS_ScatterGameInit||st == Settings._GS_ScatterGameInit1||
						st == Settings._GS_ScatterGameInit2||st == Settings._GS_ScatterGameInit3||
						st == Settings._GS_ScatterGameLottery||
						st == Settings._GS_ScatterGameStopwait||
						st == Settings._GS_ScatterGamePayout||st == Settings._GS_ScatterGameWinadd){

					// In the scatter-game states, any visible cell showing Settings.flBonusKind
					// gets a small symbol of that kind unless one is already flying there.
					for(int idx =0; idx < 3; idx++){
						int z = getStopPic(i,3-idx);
						if(z==Settings.flBonusKind && !Settings.reels.smallsymbol[i][idx].isFlying()){
							Settings.reels.smallsymbol[i][idx].flying(Settings.flBonusKind);
						}
					}

				}
				else{

					// Otherwise GameScreen.directNo picks the effect on this reel. 0 to 2 start a
					// big symbol and 3 or 4 the middle cell. 5 and 6, on reels 0 and 1 only,
					// always take the bottom cell, the middle with chance 1 in 2 and the top 1 in
					// 3. 7, 8 and 11 take one random cell, 9 a big wild with chance 1 in 4, and
					// other values do nothing.
					switch(GameScreen.directNo){

					case 0:                                        
						Settings.reels.bigsymbol[i].flying(Reels.YAKU_WILD);
						if(Settings.soundEnabled){     
							Assets.yokoku8.play(1);                                
						}                                    
						break;		
					case 1:
						Settings.reels.bigsymbol[i].flying(Reels.YAKU_SCATTER);
						if(Settings.soundEnabled){     
							Assets.yokoku8.play(1);                                
						}                                    
						break;		
					case 2:
						Settings.reels.bigsymbol[i].flying(Reels.YAKU_BONUS);
						if(Settings.soundEnabled){     
							Assets.yokoku8.play(1);                                
						}                                    
						break;		
					case 3:                                        
						Settings.reels.smallsymbol[i][1].flying(Reels.YAKU_WILD);
						if(Settings.soundEnabled){     
							Assets.yokoku8.play(1);                                
						}                                    
						break;		
					case 4:                                        
						Settings.reels.smallsymbol[i][1].flying(Reels.YAKU_SCATTER);
						if(Settings.soundEnabled){     
							Assets.yokoku8.play(1);                                
						}                                    
						break;		
					case 5:  
						if(i < 2){
							Settings.reels.smallsymbol[i][2].flying(Reels.YAKU_WILD);
							if(rand(2) == 0){
								Settings.reels.smallsymbol[i][1].flying(Reels.YAKU_WILD);                                        	                                        
							}
							if(rand(3) == 0){
								Settings.reels.smallsymbol[i][0].flying(Reels.YAKU_WILD);
							}
							if(Settings.soundEnabled){     
								Assets.yokoku8.play(1);                                
							}                                    
						}

						break;		
					case 6:  
						if(i < 2){
							Settings.reels.smallsymbol[i][2].flying(Reels.YAKU_SCATTER);
							if(rand(2) == 0){
								Settings.reels.smallsymbol[i][1].flying(Reels.YAKU_SCATTER);                                        	                                        
							}
							if(rand(3) == 0){
								Settings.reels.smallsymbol[i][0].flying(Reels.YAKU_SCATTER);
							}
							if(Settings.soundEnabled){     
								Assets.yokoku8.play(1);                                
							}                                    
							
						}
						break;		
					case 7:                                        
						Settings.reels.smallsymbol[i][rand(3)].flying(Reels.YAKU_WILD);
						if(Settings.soundEnabled){     
							Assets.yokoku7.play(1);                                
						}                                    
						break;		
					case 8:                                        
						Settings.reels.smallsymbol[i][rand(3)].flying(Reels.YAKU_SCATTER);
						if(Settings.soundEnabled){     
							Assets.yokoku7.play(1);                                
						}                                    
						break;	
					case 9:                                        
						if(rand(4) == 0){
							Settings.reels.bigsymbol[i].flying(Reels.YAKU_WILD);
							if(Settings.soundEnabled){     
								Assets.yokoku8.play(1);                                
							}                                    
						}
						break;		
					case 11:                                        
						Settings.reels.smallsymbol[i][rand(3)].flying(Reels.YAKU_CHANCE);
						if(Settings.soundEnabled){     
							Assets.yokoku7.play(1);                                
						}                                    
						break;		
					}

					
					if(i == 0){
						// When reel 0 is aimed at stop 0, the windows turn pink, the other reels slow,
						// and all three rows of reel 0 get a scatter small symbol.
						if(flreel[0][_FR_AIMPOS] == 0){

							if(Settings.soundEnabled){     
								Assets.yokoku2.play(1);                                
							}   
							
							reelpink = true;                                    
							for(int j = 1; j < CT_REEL;j++){
						    	// Reels in RS_ROUND and RS_SP_DOWN read _FR_ADD_STEP every frame, so
						    	// this slows reels 1 to 4 to n_rs_sp_1.
						    	flreel[j][_FR_ADD_STEP] = n_rs_sp_1;
							}
							for(int j = 0; j < 3;j++){
								Settings.reels.smallsymbol[0][j].flying(Z_SCATTER);
							}

						}



					}
					else{


						// On the later reels, while reel 0 is aimed at stop 0, every special
						// symbol on this reel gets a flying scatter.
						if(flreel[0][_FR_AIMPOS] == 0){
							for(int j = 0; j < 3;j++){
								if(getStopPic(i,3-j) > YAKU_A){
									Settings.reels.smallsymbol[i][j].flying(Z_SCATTER);
								}

							}
						}

						if( i == 1){
							// A reach after reel 1 holds it in RS_STOP2 for 92 frames, which keeps
							// chkReelAllStop false that much longer.
							if(reachCheck(2)!=0){
								
								flreel[i][_FR_SPEED_CONT]  = 90;
							}
						}

						if( i == 2){
							// A reach after reel 2 holds it for 62 frames and slows reels 3 and 4
							// to n_rs_sp_1 px per frame.
							if(reachCheck(3)!=0){
								
								flreel[i][_FR_SPEED_CONT]  = 60;
								for(int j = 3; j < CT_REEL;j++){
									flreel[j][_FR_ADD_STEP] = n_rs_sp_1;
								}

							}
						}

					}
				}
				break;   
			}
			case Reels.RS_STOP2: // 回数を減らすのみ

				// The reel turns off after hold+2 frames: 6 for reels 0 to 3 and 18 for reel 4,
				// unless a reach changed the count.
				if(flreel[i][_FR_SPEED_CONT]-- < 0){
					flreel[i][_FR_RS] = Reels.RS_OFF;
				}
				break;   
			default:
				break;
			}
		}
	}

	//ランダム関数 引数未満のランダム値を返す
	private static int rand(int num){
		// nextInt()>>>1 lies in 0..2^31-1, so the result is 0..num-1; num must be positive.
		return ((rand.nextInt()) >>> 1 ) % num; 						
	}

	public int getReelStep(int reel){
		// _FR_POS*40 plus _FR_STEP%40 equals _FR_STEP, so this is 1080 - _FR_STEP, between 41 and
		// 1080; draw uses only its remainder mod 40.
		return 1080 -( (flreel[reel][_FR_POS]) *symbolHeight + (flreel[reel][_FR_STEP]%symbolHeight));
	}


	/**
	 * True only when every reel has reached RS_OFF, which is after its RS_STOP2 hold ends.
	 */
	public boolean chkReelAllStop(){
		boolean rt = true;
		for(int i = 0;i< CT_REEL;i++){     		
			if(RS_OFF != flreel[i][_FR_RS]){ 
				rt = false;
			}

		}
		return rt;
	}
	/**
	 * Same test for a single reel; i must be 0..4.
	 */
	public boolean chkReelStop(int i){
		boolean rt = true;
		if(RS_OFF != flreel[i][_FR_RS]){
			rt = false;
		}
		return rt;
	}
	/**
	 * A numeric comparison, so RS_SP_UP1 (19) and RS_SP_UP2 (20) also count; only RS_OFF and
	 * RS_SP_UP make it false.
	 */
	public boolean chkAllRound(){
		boolean rt = true;
		for(int i = 0;i< CT_REEL;i++){   
			if(flreel[i][_FR_RS] < RS_ROUND){
				rt = false;
			}
		}
		return rt;
	}
	/**
	 * True only at full speed in RS_ROUND, not while the reel speeds up or slows down.
	 */
	public boolean isRounding(int i){
		boolean rt = false;
		if(flreel[i][_FR_RS] == RS_ROUND){
			rt = true;
		}
		return rt;
	}

	//i番目のリールのステップを進める
	private void addStep(int i,int step){
		// Adds step px with wrap-around in both directions and recomputes _FR_POS. Example:
		// _FR_STEP 2 with step -3 first becomes 1042, then 1039, which is pos 25.
		if(step < 0 ){
			if(flreel[i][_FR_STEP]+step  < 0  ){
				flreel[i][_FR_STEP] += reelLength;
			}
		}

		flreel[i][_FR_STEP] = flreel[i][_FR_STEP] +step;
		flreel[i][_FR_STEP] = flreel[i][_FR_STEP]%reelLength;
		flreel[i][_FR_POS] = flreel[i][_FR_STEP]/symbolHeight;
	}
	//i番目のリールをガタつかせながらステップを進める
	private void gataStep(int i,int step){
		if(flreel[i][_FR_SPEED_CONT] % 2 == 0){
			step = reelLength-step -step; 		    			
		}
		else if(flreel[i][_FR_SPEED_CONT] !=200){
			step = step+step; 		    			
		}
		flreel[i][_FR_STEP] = flreel[i][_FR_STEP] +step;
		flreel[i][_FR_STEP] = flreel[i][_FR_STEP]%reelLength;
		flreel[i][_FR_POS] = flreel[i][_FR_STEP]/symbolHeight;
	}
	/**
	 * Puts each reel on a random stop aligned to a symbol boundary, taking successive base-26
	 * digits of one large random number for reels 0 to 4. num is a double, so the divisions keep
	 * fractions and the int cast truncates each remainder.
	 */
	public void randomPos(){

		double num = rand(665016832);
		num = num * 1024 + rand(1024);
		
		for(int i = 0;i < CT_REEL; i++){
			flreel[i][_FR_POS] = (int)(num % reelStopCount);
			flreel[i][_FR_STEP ] = (flreel[i][_FR_POS]) *symbolHeight;
			num = num/reelStopCount;
		}
	}
	
	
	/**
	 * True when some payline keeps every YAKU_WILD bit from reel 0 through at least reel 2, that
	 * is, three or more cells that are all wild, big-symbol wilds included.
	 */
	public boolean chkWildHit(){
		boolean rt = false;

		loop1:for(int j = 0;j<CT_LINE;j++){
			for(int i = 2;i< CT_REEL;i++){
				if((line[j][i] &YAKU_WILD)== YAKU_WILD){
					rt = true;
					break loop1;
				}
			}            			
		}                			
		return rt;
	}			

	/**
	 * Returns one more than the farthest reel index reached by an all-wild run on any line: 3, 4
	 * or 5, or 1 when there is none.
	 */
	public int getCtWildHit(){
		int x = 0;
		for(int j = 0;j<CT_LINE;j++){
			for(int i = 2;i< CT_REEL;i++){
				if((line[j][i] &YAKU_WILD)== YAKU_WILD ){
					if ( x < i  ){
						x = i;
					}

				}
			}            			
		}                			
		return x+1;			
	}

	/**
	 * True for three or more bonus cells from reel 0 on some line; wild does not carry the bonus
	 * bit.
	 */
	public boolean chkBonusHit(){
		boolean rt = false;

		loop1:for(int j = 0;j<CT_LINE;j++){
			for(int i = 2;i< CT_REEL;i++){
				if((line[j][i] &Z_BONUS) != 0){
					rt = true;
					break loop1;

				}
			}            			
		}                			
		return rt;
	}
	/**
	 * Returns the scatter bit 0x2000 when some line has three or more scatters from reel 0,
	 * otherwise 0.
	 */
	public int chkScatterHit(){
		int rt = 0;

		loop1:for(int j = 0;j<CT_LINE;j++){
			for(int i = 2;i< CT_REEL;i++){
				if((line[j][i] &Z_SCATTER) != 0){
					rt =line[j][i] &Z_SCATTER;
					break loop1;

				}
			}            			
		}                			
		return rt ;
	}

	/**
	 * Same counting rule as getCtWildHit, for scatter runs: 3, 4 or 5, or 1 when there is none.
	 */
	public int getCtScatterHit(){
		int x = 0;
		for(int j = 0;j<CT_LINE;j++){
			for(int i = 2;i< CT_REEL;i++){
				if((line[j][i] &Z_SCATTER) != 0 ){
					if ( x < i  ){
						x = i;
					}

				}
			}            			
		}                			
		return x+1;			
	}	

	/**
	 * True for three or more chance cells from reel 0 on some line.
	 */
	public boolean chkChanceHit(){
		boolean rt = false;

		loop1:for(int j = 0;j<CT_LINE;j++){
			for(int i = 2;i< CT_REEL;i++){
				if((line[j][i] &Z_CHANCE) != 0){
					rt =   true;
					break loop1;

				}
			}            			
		}                			
		return rt ;
	}

	/**
	 * [reel][row] with row 0 at the top: the strip value with overlays, rebuilt by the scoring
	 * methods.
	 */
	public int stopedpic[][];
	/**
	 * Strip symbol of each cell on a paying line and 0 elsewhere; draw tints the nonzero cells.
	 */
	public int hitpos[][];
	public int []samepos;

	/**
	 * [payline][reel] AND masks from reel 0 up to that reel, written by hitCheck, doublehitCheck,
	 * reachCheck and changechancewild.
	 */
	public int [][] line;


	/**
	 * Clears only the highlight; line and linenum keep their values.
	 */
	public void clrHitPos(){
		for (int i = 0; i < CT_REEL; i++) {
			hitpos[i][0] = 0;
			hitpos[i][1] = 0;
			hitpos[i][2] = 0;
		}
	}

	public int re_state;
	/**
	 * n 1 is the bottom row, 2 the middle row, and any other value the top row.
	 */
	public int getStopPic(int no,int n){           
		int rt ;
		if(n == 1){
			rt =  getStopPic1(no);}		            	
		else if(n ==2){
			rt = getStopPic2(no);}
		else{
			rt = getStopPic3(no);
		}

		return rt;
	}



	//停止図柄をゲットする (idx: 何列目)
	public int getStopPic5(int idx){
		// Symbol two stops past the top row, pos+2 wrapped.
		int np;

		int pos = flreel[idx][_FR_POS];

		pos += 2;
		if(pos >= reelStopCount){
			pos -= reelStopCount;
		}
		
		np = reel[Settings.selectGirl][idx][reelStopCount-1-pos];

		return np;       
	} 

	/**
	 * Symbol entering above the top row, pos+1 wrapped; draw shows its lower part while the reel
	 * is between stops.
	 */
	public int getStopPic4(int idx){
		int np;

		int pos = flreel[idx][_FR_POS];

		if(++pos >= reelStopCount){
			pos -= reelStopCount;
		}

		np = reel[Settings.selectGirl][idx][reelStopCount-1-pos];

		return np;        
	} 

	/**
	 * Top row at index 25-pos; e.g. pos 0 reads index 25.
	 */
	public int getStopPic3(int idx){
		int np;

		int pos = flreel[idx][_FR_POS];

		pos += 0;
		if(pos >= reelStopCount){
			pos -= reelStopCount;
		}

		np = reel[Settings.selectGirl][idx][reelStopCount-1-pos];
		return np;        
	} 

	/**
	 * Middle row at pos-1, with pos 0 wrapping to 25 and so reading index 0.
	 */
	public int getStopPic2(int idx){
		int np;

		int pos = flreel[idx][_FR_POS];
		if(pos ==0){
			pos = reelStopCount-1;
		}
		else{
			pos--;
		}

		np = reel[Settings.selectGirl][idx][reelStopCount-1-pos];
		return np;    
	}

	/**
	 * Bottom row at pos-2: pos 0 becomes 24 and pos 1 becomes 25, reading indexes 1 and 0.
	 */
	public int getStopPic1(int idx){
		int np;

		int pos = flreel[idx][_FR_POS];

		if(pos ==1){
			pos = reelStopCount-1;
		}
		else if(pos ==0){
			pos = reelStopCount-1-1;
		}
		else{
			pos= pos - 2;
		}

		np = reel[Settings.selectGirl][idx][reelStopCount-1-pos];
		return np;          
	} 

	/**
	 * Row below the bottom, pos-3 wrapped: pos 0, 1 and 2 map to 23, 24 and 25.
	 */
	public int getStopPic0(int idx){
		int np;

		int pos = flreel[idx][_FR_POS];

		if(pos ==2){
			pos = reelStopCount-1;
		}
		else if(pos ==1){
			pos = reelStopCount-1-1;
		}
		else if(pos ==0){
			pos = reelStopCount-1-2;
		}
		else{
			pos= pos - 3;
		}

		if(pos>=reelStopCount){
			pos -= reelStopCount;
		}

		np = reel[Settings.selectGirl][idx][reelStopCount-1-pos];
		return np;        
	} 

	/**
	 * getDispPic3, getDispPic2 and getDispPic1 return flreel columns 21, 22 and 23.
	 */
	public int getDispPic3(int idx){
		return flreel[idx][_FR_DISP_PIC_UE];        
	}
	public int getDispPic2(int idx){
		return flreel[idx][_FR_DISP_PIC_NAKA];        
	}
	public int getDispPic1(int idx){
		return flreel[idx][_FR_DISP_PIC_SITA];        
	}

	/**
	 * True only when all five Settings.mydatas7bingoPos entries are nonzero.
	 */
	public boolean chkBingo(){
		boolean rt = true;
		for(int i = 0;i< CT_REEL;i++){             	
			if(Settings.mydatas7bingoPos[i] == 0){
				rt = false;
			}
		}
		return rt;
	}
	/**
	 * Resets the five entries and adds one to Settings.mydatas7bingo through Settings.addSettings.
	 */
	public void clrBingo(){

		for(int i = 0;i< CT_REEL;i++){             	
			Settings.mydatas7bingoPos[i] = 0;
		}
		Settings.mydatas7bingo = Settings.addSettings(Settings.mydatas7bingo, 1);
	}


	/**
	 * True when reel 0 rests at stop 0, the stop that r0Control usually rerolls; per the strips,
	 * that stop shows scatter in all three rows of reel 0.
	 */
	public boolean chk3wild(){
		boolean rt = false;  
		//ワイルド
		if(flreel[0][_FR_POS]==0){
			rt = true;
		}
		return rt;
	}

}
