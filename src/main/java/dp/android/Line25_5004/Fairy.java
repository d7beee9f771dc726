/*
 * Holds the position, speeds, animation counters and visibility flags of one moving sprite. Each
 * set method places it and picks random speeds, and its paired per-frame move method is then
 * called repeatedly until x or y drops below 0. setEffect pairs with move, setEffectInTitle with
 * moveintitle, and setEffectInTitlemini with moveintitlemini. All of them share the delay, pat and
 * pt counters and the disping/dispend flags. When the move path ends, it may send wild symbols
 * flying on Settings.reels.bigsymbol entries.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Fairy {


	// パラメータ

	private float HOLI = 400.0f;

	// 座標
	private float x=0;			// 固有のx座標
	private float y=0;			// 固有のy座標
	private float disp_x=100;	// 可変のx座標
	private float disp_y=100;	// 可変のy座標
	
	private float disp_w=10;	// 固有幅
	private float disp_h=10;	// 固有高さ

	private float g=10;	// 縦の移動量
	private float gd=3;	// 係数
	private float s=1;	// 横の移動量
	
	private boolean disping=false;	// 表示中
	private boolean dispend=true;		// 表示終了

	public int pt=0;	// ぱたぱた用カウンタ
	public int pat=0;	// 模様
	public int type=0;	// 種類
	public int delay=0;	// ディレイ
	
	private static Random rand = new Random();

	// コンストラクタ
	public Fairy() {
	}

	// 初期化
	public void init(int num) {
		disping=false;
		dispend=true;
	}
	// 妖精のセット
	public void setEffect() {

		// ぱたぱた用カウンタ
		pt=0;
		// アニメパターンの初期化
		pat=0;

		disp_x=400;
		disp_y=0;
		
		disping = true;
		dispend = false;

		disp_w=93;	// 妖精の幅
		disp_h=117;		// 妖精の高さ
		
		// rand(15) gives 0..14, so g starts at 15..29 and s (rand(10)+30) at 30..39.
		g=rand(15)+15;
		if(g>30){g=30;}
		s=rand(10)+30;
		if(s>40){s=40;}
			
		// サウンド
		if(Settings.soundEnabled){
			Assets.yokoku4.play(1);
		}
		
	}
	// 妖精のセット タイトル用
	public void setEffectInTitle(int i) {

		// ぱたぱた用カウンタ
		pt=0;
		// アニメパターンの初期化
		pat=0;

		disp_x=300+i*80+rand(80);
		disp_y=60;
		
		disping = true;
		dispend = false;

		disp_w=93;	// 妖精の幅
		disp_h=117;		// 妖精の高さ
		
		g=rand(15)+15;
		if(g>30){g=30;}
		s=rand(10)+30;
		if(s>40){s=40;}
			
	}

	// 妖精のセット タイトルミニ用
	public void setEffectInTitlemini(int i) {

		// ぱたぱた用カウンタ
		pt=0;
		// アニメパターンの初期化
		pat=0;

		disp_x=340+rand(80);
		disp_y=260+rand(30);
		
		disping = true;
		dispend = false;

		disp_w=93;	// 妖精の幅
		disp_h=117;		// 妖精の高さ
		
		g=rand(15)+15;
		if(g>30){g=30;}
		s=rand(10)+30;
		if(s>40){s=40;}
			
	}
	
	// 表示状態の取得
	public boolean isDisping() {
		return disping;
	}
	
	// 表示終了状態の取得
	public boolean isDispEnd() {
		return dispend;
	}

	// タイトル用移動
	public void moveintitle() {
		if(disping) {

			// ディレイカウンタ
			delay++;
			// delay runs 1..5 and resets on the fifth call, so motion and pattern advance once per
			// five calls; pat cycles 0..4 while pt keeps counting.
			if(delay>4) {
				// ディレイ初期化
				delay=0;

				// ぱたぱた！！！
				pat++;
				if(pat>4) {
					pat=0;
				}
				pt++;
				
				// Random walk: x changes by -7..+5 and y by -2..+2 per step, so it drifts slightly
				// left until the edge test ends it.
				disp_x=disp_x+(5-rand(13));
				disp_y=disp_y+(2-rand(5));
				if(disp_y>200) {
					disp_y=198;
				}
		
			}
			// 画面外行ったら表示オフ
			if(disp_x<0 || disp_y<0) {
				disping=false;
				dispend=true;
			}
		}
	}

	// タイトルミニ用移動
	public void moveintitlemini() {
		if(disping) {

			// ディレイカウンタ
			delay++;
			if(delay>4) {
				// ディレイ初期化
				delay=0;

				// ぱたぱた！！！
				pat++;
				if(pat>4) {
					pat=0;
				}
				pt++;
				
				disp_x=disp_x+(5-rand(11));
				disp_y=disp_y+(2-rand(5));
		
			}
			// 画面外行ったら表示オフ
			if(disp_x<0 || disp_y<0) {
				disping=false;
				dispend=true;
			}
		}
	}

	// 移動
	public void move() {
		// 重力適用
		if(disping) {

			// ディレイカウンタ
			delay++;
			if(delay>4) {
				// ディレイ初期化
				delay=0;

				// ぱたぱた！！！
				pat++;
				if(pat>4) {
					pat=0;
				}
				pt++;
				
				// Each step moves left by s and down by g. While x is past 240, g shrinks by gd
				// (3), slowing the fall; after that g becomes -15 and the sprite climbs toward the
				// top edge. s drops by 3 per step to a floor of 10, e.g. 30, 27, 24 ... 12, 10.
				disp_x=disp_x-s;
				disp_y=disp_y+g;
				if(disp_y>200) {
					disp_y=198;
				}
				if(disp_x>240){
					g=g-gd;
				}
				
				else{
					g=-15;
				}
				s=s-gd;
				if(s<10) s=10;
			}

			// 画面外行ったら表示オフ
			if(disp_x<0 || disp_y<0) {
				disping=false;
				dispend=true;
				
				// On exit, with getbeaseOut() below 87, each of bigsymbol[1..4] has a one-in-three
				// chance to fly as YAKU_WILD; otherwise only [3] and [4] get that chance.
				if(Settings.getbeaseOut()<87){
					for(int i=1;i<5;i++){
						if(rand(3)==0){
							Settings.reels.bigsymbol[i].flying( Reels.YAKU_WILD );  
						}
					}				
				}else{
					for(int i=3;i<5;i++){
						if(rand(3)==0){
							Settings.reels.bigsymbol[i].flying( Reels.YAKU_WILD );  
						}
					}
				}
				
			}
		}
	}
	// 表示オフ
	public void dispOff() {
		// Unlike the edge exit in the move methods, this leaves dispend as it was.
		disping=false;
		pt=0;
	}
	// 中心座標の取得
	public Point getCenter() {
		// Top-left plus half size, truncated: at (400,0) with 93x117 the center is (446,58).
		return new Point((int) (disp_x+(disp_w/2)), (int)(disp_y+(disp_h/2)));
	}
	// 描画
	public void draw(Graphics g) {
	}
	// 小さい妖精の描画
	public void drawmini(Graphics g) {
	}
	
	
	// 乱
	private static int rand(int rand_max){
		// The unsigned shift clears the sign bit, so the result is 0..rand_max-1; a rand_max of 0
		// throws ArithmeticException.
		return (rand.nextInt() >>> 1) % rand_max;
	}	
}
