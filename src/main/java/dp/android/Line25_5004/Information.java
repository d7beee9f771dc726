/*
 * Shows a text banner in a style chosen by type. Types 0 and 2 slide a framed strip in from the
 * left, hold it, and slide it out to the right after fadeoff(). Type 1 blinks large centered text
 * for a fixed time and then hides itself. set resets the state and starts display, move advances
 * it once per frame, and draw renders it with sprite-sheet glyphs centered on a 480-pixel width.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Information {


	// パラメータ
	
	// 座標
	private float x=0;			// 固有のx座標
	private float y=0;			// 固有のy座標
	private float disp_y=0;	// 可変のy座標

	private float waku_x;
	private float waku_y;

	private float waku_w=480;	// 枠幅
	private float waku_h=71;	// 枠高さ
	private float disp_x;
	private float disp_w;
	private float disp_h;
	private float w=0;	// 幅

	private int lampMusk=0;

	private int time=0;

	private int size=0;

	private boolean disping=false;	// 表示中
	private boolean fadeoff=false; // フェードオフリクエスト
	
	private String str="";

	public int pat=0;		// 模様
	public int wakupat=0;		// 枠のアニメパターン

	public int type=0;
	public int delay=0;	// ディレイ

	private static Random rand = new Random();
	

	// コンストラクタ
	// 変数の初期化
	public Information() {
		disp_x=-disp_w;
		disp_y=50;

		disp_w=80;
		disp_h=0;
		
		w=0;
	
		size=0;
		
		time=0;

	}

	public void init() {
		disping=false;
	}
	
	public void set(String s,int t) {
		type=t;

		time=0;

		str=s;

		// Starts one frame width off-screen to the left; at 40 px per active tick it reaches 0
		// after 12 ticks, i.e. 24 move calls.
		disp_x=-waku_w;  
		disp_y=20;;
		
		pat=0;		// 模様
		wakupat=0;
		
		delay=0;
		
		disping = true;
		fadeoff = false;
		
		w=0;
		
		disp_h=0;
	
	}

	// フェードオフのリクエスト
	public void fadeoff() {
		fadeoff=true;
	}

	// タイプの取得
	public int getType() {
		return type;
	}

		
	// 表示状態の取得
	public boolean isdisping() {
		return disping;
	}
	

	// 移動
	public void move() {
		if(disping) {

			// ディレイカウンタ
			delay++;
			// delay alternates 1, 0, so every step guarded by delay==0 runs on every second call.
			if(delay>1) {
				// ディレイ初期化
				delay=0;
			}

			if(delay==0) {
				lampMusk++;
			}

			if(type==0 || type==2) {

				if(!fadeoff) {
						
					if(delay==0) {
						disp_x=disp_x+40;
						if(disp_x>0) {
							disp_x=0;
						}
						wakupat++;
						if(wakupat>3) {
							wakupat=0;
						}				
					}
					

					
				} else {
					if(delay==0) {
						disp_x=disp_x+40;
						// After fadeoff the strip keeps sliding right and hides once x passes 480,
						// 13 ticks after leaving 0.
						if(disp_x>480) {
							disping=false;
						}
						wakupat++;
						if(wakupat>3) {
							wakupat=0;
						}				
					}
					
				}
			} else if(type==1) {
				if(delay==0) {
					time++;
					// time rises every second call; after 39 ticks it wraps to 0 and the banner
					// hides, about 78 move calls in all.
					if(time>38) {
						time=0;
						disping=false;
					}
				}				
			}	// 種類フラグ
		}
	}

	// 中心座標の取得
	public Point getCenter() {
		return new Point((int) (disp_x+(disp_w/2)), (int)(disp_y+(disp_h/2)));
	}
	// 描画
	public void draw(Graphics g) {
		
		// 点描
		if(disping) {

			// Type 0 draws at disp_y, type 1 blinks big text at (0,140), and any other type draws
			// the same frame and text 120 px lower; the frame's source row is wakupat*71.
			if(type==0) {
				
				// 枠
				g.drawPixmap(Assets.info, (int)(disp_x), (int)(disp_y), 0, wakupat*(int)waku_h+0, (int)waku_w, (int)waku_h);
					
				drawAsciiSmall(g,str,(int)disp_x,(int)disp_y);
				
			} else if(type==1) {
				
				// Drawn while time%10 is 0..4 and skipped for 5..9, a blink period of 10 ticks.
				if((time%10)<5) {
					drawAsciiBig(g,str,0,140);
				}
			
			} else {
				// 枠
				g.drawPixmap(Assets.info, (int)(disp_x), (int)disp_y+120, 0, wakupat*(int)waku_h+0, (int)waku_w, (int)waku_h);
					
				drawAsciiSmall(g,str,(int)disp_x,(int)disp_y+120);
			}

		}
	}

	// 数値＋ASCII（大）の描画
	public void drawAsciiBig(Graphics g,String str,int x,int y) {
		int spw=43;		//　スプライトの幅
		int sph=46;		//　スプライトの高さ
		int dw=spw/2;		//　描画の幅
		int dh=sph;		//　描画の高さ
		
		int len=str.length();
		if(len>26) len=26;

		// 中央寄せ
		int haba=len*21;
		// Centering: "WIN" has 3 glyphs, so haba is 63 and x moves right by (480-63)/2 = 208.
		x=x+(480-haba)/2;

		for(int i=0;i<len;i++) {
			
			char ch=str.charAt(i);
			// スペースだったら
			if(ch==' ') {
				x=x+21;
			} else {
				int c=ch;
				// Codes from 'A' upward map to cells 10 and on; lower codes map to their offset
				// from '0'. So '5' is cell 5 and 'C' is cell 12, which in 11 columns of 43x46
				// gives sx 43, sy 46; each glyph is drawn at half width, 21 px.
				if(c>=0x41) {
					c=c-0x41+10;
				} else {
					c-=0x30;
				}
		
				// x、sx、ptの計算
				int sx=(c%11)*spw;
				int sy=(c/11)*sph;
	
				g.drawPixmap(Assets.asciibig, x, y, sx, sy, spw, sph , dw, dh);	
				// ドット描画座標の増加	
				x=x+21;
			}
		}
	}




	// 数値＋ASCII（小）の描画
	// x,yは左上座標
	public void drawAsciiSmall(Graphics g,String str,int x,int y) {
		int spw=30;		//　スプライトの幅
		int sph=32;		//　スプライトの高さ
		int dw=spw/2;		//　描画の幅
		int dh=sph/2;		//　描画の高さ
		
		int len=str.length();
		if(len>26) len=26;

		// 中央寄せ
		int haba=len*15;
		x=x+(480-haba)/2;
		// Centers 16 px glyphs vertically in the 71 px frame: (71-16)/2 = 27.
		y=y+((int)waku_h-16)/2;

		for(int i=0;i<len;i++) {
			
			char ch=str.charAt(i);
			// スペースだったら
			if(ch==' ') {
				x=x+15;
			} else {
				int c=ch;
				if(c>=0x41) {
					c=c-0x41+10;
				} else {
					c-=0x30;
				}
		
				// x、sx、ptの計算
				int sx=(c%16)*spw;
				int sy=(c/16)*sph;
	
				g.drawPixmap(Assets.asciismall, x, y, sx, sy, spw, sph, dw, dh);	
				// ドット描画座標の増加	
				x=x+15;
			}
		}
	}
	
	// 乱
	private static int rand(int rand_max){
		return (rand.nextInt() >>> 1) % rand_max;
	}	
}
