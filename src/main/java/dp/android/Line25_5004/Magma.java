/*
 * Keeps the frame counter and visibility flags for an 18-frame, full-width animation from
 * Assets.magma, plus helpers that draw digits from Assets.reelcover and right-align numbers as
 * text. set shows it at the origin. move advances the frame every fifth call, shown or not. draw
 * renders only when it is shown and Settings.selectGirl is 0.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class Magma {
	
	private static Random rand = new Random();
	
	// パラメータ
	private float disp_x=0;	// 可変のx座標
	private float disp_y=0;	// 可変のy座標
	
	private float disp_w=480;	// 固有幅
	private float disp_h=112;	// 固有高さ

	private boolean disping=false;	// 表示中
	private boolean dispend=true;		// 表示終了

	public int pat=0;	// 模様
	public int delay=0;	// ディレイ
	
	// コンストラクタ
	public Magma() {
	}
	
	// 初期化
	public void init(int num) {
		disping=false;
		dispend=true;
	}

	// セット
	public void set(int x,int y) {
		
		disp_w=480;	
		disp_h=112;	
		
		disp_x=0;	
		disp_y=0;	
			
		disping = true;
		dispend = false;

		pat=0;
		delay=0;
	}

	
	// 表示状態の取得
	public boolean isDisping() {
		return disping;
	}
	
	// 表示終了状態の取得
	public boolean isDispEnd() {
		return dispend;
	}
	
	// 移動
	public void move() {
			// ディレイカウンタ
			delay++;
			// pat runs 0..17 and wraps, advancing once every five calls.
			if(delay>4) {
				// ディレイ初期化
				delay=0;

				// ぱたぱた！！！
				pat++;
				if(pat>17) {
					pat=0;
				}
			}
	}

	// 表示オフ
	public void dispOff() {
		disping=false;
	}

	// 表示オン
	public void dispOn() {
		disping=true;
	}
	
	// 描画
	public void draw(Graphics g) {
		// 点描
		if(disping) {
			disp_w=480;
			disp_h=112;	
			
			disp_x=0;
			disp_y=0;

			if(Settings.selectGirl==0) {
				// The sheet has two 480x112 columns per row, e.g. pat 5 reads from sx 480, sy 224.
				g.drawPixmap(Assets.magma,(int) disp_x, (int) disp_y , pat%2*(int)disp_w , pat/2*(int)disp_h, (int)disp_w, (int)disp_h,  (int)disp_w, (int)disp_h);
			}

		}
	}

	// 数字の描画
	public void drawNumber(Graphics g,String str,int x,int y) {
		int sx;
		int w=8;
		
		int len=str.length();

		for(int i=0;i<len;i++) {
			
			char ch=str.charAt(i);

			// スペースだったら
			if(ch==' ') {
				x=x+w;
				
			} else {
				
				
				// Digit d is read from x 355+8d, y 542, 8x14 px; '7' reads from x 411.
				sx=(ch-0x30)*8;
	
				g.drawPixmap(Assets.reelcover, x, y, 355+sx, 542, w, 14);	
				
				// ドット描画座標の増加	
				x=x+w;
			}
		}
	}

	// 数値を右寄せの文字列に変換
	public String num2str(int val,int len) {

		String ret = ""+val;
		while(ret.length()<len) ret=" "+ret;
		return ret;
	}
	
	// 乱
	private static int rand(int rand_max){
		return (rand.nextInt() >>> 1) % rand_max;
	}	
}
