/*
 * Animates and draws one large reel of ten 120-pixel symbols that winds up, rolls and stops after
 * a set number of symbol crossings. start picks the screen slot, the shared type and
 * frame-time-scaled speeds; rControl sets the crossing count; move, called once per frame,
 * advances the state machine kept in flreel; draw renders the position. STEP is the pixel position
 * within one 1200-pixel turn, and addStep keeps POS equal to STEP / ZH while counting AIMPOS down.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class BigReel {
	private static Random rand = new Random();
	private static final int CT_PIC = 7;


	public static final int RS_OFF = 0;
	public static final int RS_SP_UP = 1;
	public static final int RS_SP_UP1 = 20;
	public static final int RS_SP_UP2 = 21;
	public static final int RS_ROUND = 2;
	public static final int RS_SP_DOWN = 3;
	public static final int RS_SP_DOWN2 = 4;
	public static final int RS_SP_DOWN3 = 5;
	public static final int RS_STOP = 6;
	public static final int RS_STOP2 = 7;

	public static final int RS_RE_SP_UP = 11;
	public static final int RS_RE_SP_UP1 = 12;
	public static final int RS_RE_ROUND = 13;
	public static final int RS_RE_SP_DOWN = 14;
	public static final int RS_RE_GASE = 15;
	public static final int RS_RE_GASE1 = 16;
	public static final int RS_SP_GYAKU1 = 17;
	public static final int RS_SP_GYAKU2 = 18;

	/**
	 * Each symbol owns one bit; YAKU_LINE (0xfff0) keeps bits 4..15, so Z_WILD masks to 0x07f0 and
	 * Z_DOKURO to 0, the same as Z_B.
	 */
	public static final int YAKU_R3 = 0x0001;
	public static final int YAKU_R4 = 0x0002;
	public static final int YAKU_R5 = 0x0004;
	public static final int YAKU_8 = 0x0010;
	public static final int YAKU_9 = 0x0020;
	public static final int YAKU_10 = 0x0040;
	public static final int YAKU_J = 0x0080;
	public static final int YAKU_Q = 0x0100;
	public static final int YAKU_K = 0x0200;
	public static final int YAKU_A = 0x0400;
	public static final int YAKU_BOSS = 0x1000;
	public static final int YAKU_SHINOBI = 0x2000;
	public static final int YAKU_BONUS = 0x4000;
	public static final int YAKU_LINE = 0xfff0;			// 通常ライン絵柄
	public static final int YAKU_WILD = 0x107f0;	// 全ての代わりの絵柄

	public static final int Z_B = 0x0000;
	public static final int Z_8 = 0x0010;
	public static final int Z_9 = 0x0020;
	public static final int Z_10 = 0x0040;
	public static final int Z_J = 0x0080;
	public static final int Z_Q = 0x0100;
	public static final int Z_K = 0x0200;
	public static final int Z_A = 0x0400;
	public static final int Z_BOSS = 0x1000;
	public static final int Z_SHINOBI = 0x2000;
	public static final int Z_BONUS = 0x4000;
	public static final int Z_WILD = 0x107f0;

	public static final int Z_DOKURO = 0x20000;// 特殊リール絵柄 どくろ

	/**
	 * One ten-symbol strip per Settings.selectGirl value, read reversed as (CTZ - 1) - j: POS 0
	 * shows index 9, a SHINOBI.
	 */
	private int[][] reel = { { Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI },
					         { Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI },
					         { Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI, Z_BOSS, Z_SHINOBI }};

	public final int _FR_RS = 0;
	public final int _FR_ADD_STEP = 1;
	public final int _FR_SPEED_CONT = 2;
	public final int _FR_STEP = 3;
	public final int _FR_POS = 4;
	public final int _FR_AIMPOS = 5;
	public final int _FR_STOP_POS = 6;
	public final int _FR_STOP_PIC_H = 7;
	public final int _FR_STOP_PIC_M = 8;
	public final int _FR_STOP_PIC_L = 9;
	public final int _FR_BIG_PIC = 20;
	public final int _FR_DISP_PIC_UE = 21;
	public final int _FR_DISP_PIC_NAKA = 22;
	public final int _FR_DISP_PIC_SITA = 23;
	public final int _FR_BIG_ST = 30;
	public final int _FR_DISP_ST = 31;
	public final int _FR_DISP_TM = 32;
	public final int _FR_DISP_PT = 33;
	public final int _FR_END = 40;

	/**
	 * Base per-frame steps in pixels; start rescales the n_rs_sp_* copies, which hold these values
	 * until then.
	 */
	private static final int _N_RS_SP_1 = 3;
	private static final int _N_RS_SP_2 = 6;
	private static final int _N_RS_SP_3 = 8;
	private static final int _N_RS_SP_4 = 24;

	private int n_rs_sp_1 = _N_RS_SP_1;
	private int n_rs_sp_2 = _N_RS_SP_2;
	private int n_rs_sp_3 = _N_RS_SP_3;
	private int n_rs_sp_4 = _N_RS_SP_4;

	public int[][] reelZahyo = { { 20, 108 }, { 110, 108 }, { 200, 108 }, { 290, 108 }, { 380, 108 } };
	public int left;
	/**
	 * Static, so start on any instance changes the clip rows getPicClipY uses for every BigReel.
	 */
	public static int type;
	public boolean disping;
	public int[] flreel = new int[_FR_END + 1];

	final int CTZ = 10;
	final int ZH = 120;
	final int RE = (CTZ * ZH);

	public void draw(Graphics g) {
		if (disping) {
			int num = left;

			// z3 is the symbol at POS, z4 the one at POS + 1, which enters from above as STEP
			// grows.
			int z3 = getStopPic3();
			int z4 = getStopPic4();

			int step = getReelStep();		

			// p equals STEP % ZH: getReelStep gives 1320 - STEP, so STEP 365 gives 955, 955 % 120
			// = 115 and (120 - 115) % 120 = 5.
			step = step % ZH;
			int p = (ZH - step) % ZH;

			int z3x = getPicClipX(z3);
			int z4x = getPicClipX(z4);

			
			int z3y = getPicClipY(z3);			
			int z4y = getPicClipY(z4);			
			
			if(chkReelAllStop()){
				g.drawPixmap(Assets.reel, reelZahyo[num][0], reelZahyo[num][1] + 0 + p, z3x, z3y, 261, ZH+1);
			}else{
				if (p == 0) {
					g.drawPixmap(Assets.reel, reelZahyo[num][0], reelZahyo[num][1] + 0 + p, z3x, z3y, 261, ZH-p+1);
				} else {
					// Mid-cell, the bottom rows of z4's cell fill the window top and z3's cell is
					// drawn p pixels lower, cut to ZH - p + 1 rows.
					g.drawPixmap(Assets.reel, reelZahyo[num][0], reelZahyo[num][1], z4x, z4y + ZH-p, 261, p+1);	
					g.drawPixmap(Assets.reel, reelZahyo[num][0], reelZahyo[num][1] + 0 + p, z3x, z3y, 261, ZH-p+1);
				}
					
				
			}
		}
	}

	public BigReel() {
		this.disping = false;
	}

	public void dispoff() {
		this.disping = false;
	}

	public int gettype() {
		return this.type;
	}

	
	// type 1 uses the alternate rows of the reel image
	private static int getPicClipY(int step) {
		// Takes a symbol code. BOSS rows depend on Settings.selectGirl and stay 0 for values
		// outside 0..2; type 1 moves each row 120 lower except the 960 used for other symbols.
		int y = 0;
		if (type == 1) {
			if ((step & YAKU_LINE) == Z_BOSS) {
				if (Settings.selectGirl == 0) {
					y = 360;
				} else if (Settings.selectGirl == 1) {
					y = 600;
				} else if (Settings.selectGirl == 2) {
					y = 840;
				}
			} else if ((step & YAKU_LINE) == Z_SHINOBI) {
				y = 120;
			} else {
				y = 960;
			}
		} else if ((step & YAKU_LINE) == Z_BOSS) {
			if (Settings.selectGirl == 0) {
				y = 240;
			} else if (Settings.selectGirl == 1) {
				y = 480;
			} else if (Settings.selectGirl == 2) {
				y = 720;
			}
		} else if ((step & YAKU_LINE) == Z_SHINOBI) {
			y = 0;
		} else {
			y = 960;
		}
		return y;
	}	
	
	
	private int getPicClipX(int step) {
		int x = 0;
		// Only BOSS and SHINOBI clip from x = 80; every other code uses 0.
		if ((step & YAKU_LINE) == 0x07f0) {
			x = 0;
		} else if ((step & YAKU_LINE) == Z_BONUS) {// Z_BONUS
			x = 0;
		} else if ((step & YAKU_LINE) == Z_BOSS) {// Z_BOSS
			{
				if (Settings.selectGirl == 0) {
					x = 80;
				} else if (Settings.selectGirl == 1) {
					x = 80;
				} else if (Settings.selectGirl == 2) {
					x = 80;
				}
			}
		} else if ((step & YAKU_LINE) == Z_SHINOBI) {// Z_SHINOBI
			x = 80;
		} else if ((step & YAKU_LINE) == Z_A) {// 　Z_A
			x = 0;
		} else if ((step & YAKU_LINE) == Z_K) {// 　Z_K
			x = 0;
		} else if ((step & YAKU_LINE) == Z_Q) {// Z_Q
			x = 0;
		} else if ((step & YAKU_LINE) == Z_J) {// 　Z_J
			x = 0;
		} else if ((step & YAKU_LINE) == Z_10) {// 　Z10
			x = 0;
		} else if ((step & YAKU_LINE) == Z_9) {// 　Z9
			x = 0;
		} else if ((step & YAKU_LINE) == Z_8) {// 　Z8
			x = 0;
		} else {
			x = 0;
		}
		return x;
	}
	
	public void start(int t, int num) {
		this.type = t;
		this.left = num;
		this.disping = true;

		// Scaling by averageDeltaTime / 16 ms keeps speed per second steady: at 0.032 s the factor
		// is about 2, so 24 becomes about 48; int truncation can lose one.
		n_rs_sp_1 = (int) (_N_RS_SP_1 * Settings.averageDeltaTime * 1000 / 16.0f);
		n_rs_sp_2 = (int) (_N_RS_SP_2 * Settings.averageDeltaTime * 1000 / 16.0f);
		n_rs_sp_3 = (int) (_N_RS_SP_3 * Settings.averageDeltaTime * 1000 / 16.0f);
		n_rs_sp_4 = (int) (_N_RS_SP_4 * Settings.averageDeltaTime * 1000 / 16.0f);

		rand(CTZ);
		int i = rand(CTZ) + 7;

		// AIMPOS 1000 is never counted down by addStep, so the reel rolls until rControl sets a
		// target.
		flreel[_FR_RS] = RS_SP_UP;
		flreel[_FR_SPEED_CONT] = 3;
		flreel[_FR_ADD_STEP] = n_rs_sp_4;
		flreel[_FR_AIMPOS] = 1000;
		if(Settings.soundEnabled){
			Assets.yokoku8.play(1);
		}
	}

	public void rControl() {// 　リール制御（自動再転）
		// Target is rand(10) + 17 + 5 + rand(2), i.e. 22..32 crossings; nothing changes while the
		// reel is RS_OFF.
		int zurashi = rand(CTZ) + 17;
		if (flreel[_FR_RS] != RS_OFF) {
			{
				{
					/* リールアニメ用乱数で止め位置をコントロール */
					zurashi = zurashi + 5;
					zurashi = zurashi + rand(2);
					flreel[_FR_AIMPOS] = zurashi;
				}

			}
		}
	}

	public void move() {
		switch (this.flreel[_FR_RS]) {
			case RS_SP_UP:
				// Post-decrement tests the old value: from 3 the check sees 3, 2, 1, 0, -1, so the
				// reel pauses five frames.
				if(flreel[_FR_SPEED_CONT]-- < 0){
					flreel[_FR_SPEED_CONT] = 2;
					this.flreel[_FR_RS] = RS_SP_UP1;
				}
				break;
			case RS_ROUND:
				// Target reached: STEP snaps to POS * ZH and a small bounce starts.
				if (flreel[_FR_AIMPOS] == 0) {
					flreel[_FR_RS] = RS_SP_GYAKU1;
					flreel[_FR_STEP] = flreel[_FR_POS] * ZH;
					flreel[_FR_ADD_STEP] = n_rs_sp_1;
					break;// リール停止準備
				} else if (flreel[_FR_AIMPOS] == 1) {
					// The final crossing is cut to land on the boundary, e.g. STEP 470, ADD_STEP
					// 24: 120 - 110 = 10 <= 24, so 10 is added, POS becomes 4 and AIMPOS 0.
					if (ZH - (flreel[_FR_STEP]%ZH) <= flreel[_FR_ADD_STEP] ) {
						int zan = (flreel[_FR_STEP]%ZH);
						addStep(ZH-zan);
						
					}else{
						addStep(flreel[_FR_ADD_STEP]);
					}
				} else {
					addStep(flreel[_FR_ADD_STEP]);
				}
				break;
			case RS_SP_DOWN:
				// Deceleration keyed on remaining crossings: n_rs_sp_3 until fewer than 4,
				// n_rs_sp_2 until fewer than 2, then n_rs_sp_1 until AIMPOS is 0 and STEP is less
				// than one step past a boundary, when that remainder is dropped.
				addStep(n_rs_sp_3);
				if (flreel[_FR_AIMPOS] < 4) {
					flreel[_FR_RS] = RS_SP_DOWN2;
				}
				break;
			case RS_SP_DOWN2:
				addStep(n_rs_sp_2);
				if (flreel[_FR_AIMPOS] < 2) {
					flreel[_FR_RS] = RS_SP_DOWN3;
				}
				break;
			case RS_SP_DOWN3:
				addStep(n_rs_sp_1);
				if (flreel[_FR_AIMPOS] == 0 && (flreel[_FR_STEP] % ZH) < n_rs_sp_1) {
					flreel[_FR_RS] = RS_STOP;
					int zan = (flreel[_FR_STEP] % ZH);
					flreel[_FR_STEP] = flreel[_FR_STEP] -zan;	// リール停止準備
				}
				break;
			case RS_STOP:
				// Plays the stop sound once; RS_STOP2 then waits 22 frames (20 down to -1) before
				// RS_OFF.
				flreel[_FR_RS] = RS_STOP2;
				flreel[_FR_SPEED_CONT] = 20;
				if(Settings.soundEnabled){
					Assets.yokoku6.play(1);
				}
				
				switch(GameScreen.directNo){
				case 4:
					Settings.reels.smallsymbol[0][0].flying(getStopPic3());
					Settings.reels.smallsymbol[0][1].flying(getStopPic3());
					Settings.reels.smallsymbol[0][2].flying(getStopPic3());

				}
				break;
			case RS_STOP2:
				if (flreel[_FR_SPEED_CONT]-- < 0) {
					flreel[_FR_RS] = RS_OFF;
				}
				break;

			case RS_SP_GYAKU1:

				// The bounce: with n_rs_sp_1 = 3, STEP 360 becomes 363, then stays 363 while
				// ADD_STEP goes 0 then -3, and RS_SP_GYAKU2 returns it to 360; no boundary is
				// crossed, so AIMPOS is untouched.
				addStep(flreel[_FR_ADD_STEP]);
				flreel[_FR_ADD_STEP] -= n_rs_sp_1;
				if (flreel[_FR_ADD_STEP] < 0) {
					flreel[_FR_RS] = RS_SP_GYAKU2;
				}
				break;
			case RS_SP_GYAKU2:
				// RE is added first so the result stays nonnegative; POS is recomputed here since
				// addStep is bypassed.
				if(flreel[_FR_STEP] - n_rs_sp_1 < 0){
					flreel[_FR_STEP] += RE; 
				}				
				flreel[_FR_STEP] -= n_rs_sp_1;
				flreel[_FR_STEP] = flreel[_FR_STEP] % RE;
				flreel[_FR_POS] = flreel[_FR_STEP] / ZH;
				flreel[_FR_RS] = RS_STOP;
				break;				

				
			case RS_SP_UP1:
				// Wind-up: four frames backward (SPEED_CONT 2 down to -1), then RS_SP_UP2 moves
				// forward nine frames (7 down to -1) before RS_ROUND at n_rs_sp_4.
				flreel[_FR_ADD_STEP] = n_rs_sp_1;
				flreel[_FR_ADD_STEP] = -flreel[_FR_ADD_STEP];
				addStep(flreel[_FR_ADD_STEP]);
				if (flreel[_FR_SPEED_CONT]-- < 0) {
					flreel[_FR_SPEED_CONT] = 7;
					flreel[_FR_RS] = RS_SP_UP2;
				}
				break;
			case RS_SP_UP2:
				flreel[_FR_ADD_STEP] = n_rs_sp_1;
				addStep(flreel[_FR_ADD_STEP]);
				if (flreel[_FR_SPEED_CONT]-- < 0) {
					flreel[_FR_SPEED_CONT] = 0;
					flreel[_FR_RS] = RS_ROUND;
					flreel[_FR_ADD_STEP] = n_rs_sp_4;
				}
				break;
		}
	}

	private static int rand(int num) {
		return (rand.nextInt() >>> 1) % num;
	}

	public int getReelStep() {
		// Equals 1320 - STEP while POS = STEP / ZH, ranging 121..1320; draw uses it only modulo
		// ZH.
		return RE + ZH - ((ZH * flreel[_FR_POS]) + (flreel[_FR_STEP] % ZH));	
	}

	public boolean chkReelAllStop() {
		boolean rt = true;
		if (this.flreel[_FR_RS] != RS_OFF)
			rt = false;
		return rt;
	}

	public boolean chkReelStop() {
		boolean rt = true;
		if (this.flreel[_FR_RS] != RS_OFF)
			rt = false;
		return rt;
	}

	public boolean chkAllRound() {
		boolean rt = true;
		// Also true for RS_SP_UP1 and RS_SP_UP2 (20, 21) and the stopping codes; false only for
		// RS_OFF and RS_SP_UP.
		if (this.flreel[_FR_RS] < RS_ROUND)
			rt = false;
		return rt;
	}

	public boolean isRounding() {
		boolean rt = false;
		if (this.flreel[_FR_RS] == RS_ROUND)
			rt = true;
		return rt;
	}

	private void addStep(int step) {
		// A negative step past 0 wraps first: STEP 2 plus -3 gives 1202 - 3 = 1199, and POS 0
		// becomes 9.
		if(step<0 && flreel[_FR_STEP] + step < 0){
			this.flreel[_FR_STEP] += RE; 
		}
		this.flreel[_FR_STEP] += step;
		this.flreel[_FR_STEP] = this.flreel[_FR_STEP] % RE;
		int old = flreel[_FR_POS];
		this.flreel[_FR_POS] = flreel[_FR_STEP] / ZH;
		// AIMPOS drops at most once per call, also on the 9 to 0 wrap.
		if ((this.flreel[_FR_POS] - old) != 0) {
			if (this.flreel[_FR_AIMPOS] != 1000)
				--this.flreel[_FR_AIMPOS];
		}
	}

	public void randomPos() {
		// The product reaches about 10^12, still exact in a double; modulo 10 picks the symbol and
		// STEP is aligned to it.
		double num = rand(1000000000);
		num = num * 1024 + rand(1024);
		this.flreel[_FR_POS] = (int) (num % CTZ);
		this.flreel[_FR_STEP] = this.flreel[_FR_POS] * ZH;
		num /= CTZ;
	}

	public int getStopPic(int pos){
		return pos == 1 ? getStopPic1() : pos == 2 ? getStopPic2() : getStopPic3(); 
	}
	

	public int getStopPic5() {
		int j = this.flreel[_FR_POS];
		j += 2;

		if (j >= CTZ)
			j -= CTZ;
		// POS + 2 wrapped into 0..9; Settings.selectGirl must be 0..2 or the row lookup throws.
		return reel[Settings.selectGirl][(CTZ - 1) - j];
	}		
	
	public int getStopPic4() {
		int j = this.flreel[_FR_POS];
		j += 1;

		if (j >= CTZ)
			j -= CTZ;
		return reel[Settings.selectGirl][(CTZ - 1) - j];
	}	

	public int getStopPic3() {
		int j = this.flreel[_FR_POS];
		j += 0;

		if (j >= CTZ)
			j -= CTZ;
		return reel[Settings.selectGirl][(CTZ - 1) - j];
	}

	public int getStopPic2() {
		int j = this.flreel[_FR_POS];
		if (j == 0) {
			j = CTZ - 1;
		} else {
			--j;
		}
		return reel[Settings.selectGirl][(CTZ - 1) - j];
	}

	public int getStopPic1() {
		int j = this.flreel[_FR_POS];
		if (j == 1) {
			j = CTZ - 1;
		} else if (j == 0) {
			j = CTZ - 2;
		} else {
			j -= 2;
		}
		return reel[Settings.selectGirl][(CTZ - 1) - j];
	}

	public int getStopPic0() {
		int j = this.flreel[_FR_POS];
		if (j == 2) {
			j = CTZ - 1;
		} else if (j == 1) {
			j = CTZ - 2;
		} else if (j == 0) {
			j = CTZ - 3;
		} else {
			j -= 3;
		}

		if (j >= CTZ)
			j -= CTZ;
		return reel[Settings.selectGirl][(CTZ - 1) - j];
	}
}
