/*
 * Animates a large symbol overlay on one of five reel positions. flying starts it with zero height
 * and plays a sound, while reflying starts it at full height. move is called once per frame: it
 * grows the drawn height by 5 up to 120 and steps two frame counters. draw renders the symbol cell
 * and the frame around it for reel n. Both move and draw do nothing while flying is false.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class BigSymbol{

	private static Random rand = new Random();
	private float HOLI = 400f;
	private float posX = 0; 								//表示位置X
	private float posY = 0; 								//表示位置Y
	private float disp_x = 100f; 							//テーブルに映す位置ｘ
	private float disp_y = 100f; 							//テーブルに映す位置ｙ
	private float disp_w = 80; 							//テーブルに映す巾
	private float disp_h = 120; 							//テーブルに映す高さ
	private float wait = 0f;
	private float gravity = 10f;
	private float gravityDelta = 1f;
	private float scale = 1.0f;
	/**
	 * Top-left destination corner for reels 0–4, spaced 76 pixels apart; draw indexes this by n,
	 * so n must be 0–4.
	 */
	private int[][] reelZahyo = {{9,115},{85,115},{161,115},{237,115},{313,115}};
	public boolean flying = false; 						//フライング？
	public int pat = 0; 									//パット
	public int wakupat = 0; 								//枠パット
	public int type = 0;									//タイプ
	public int delay = 0;									//遅延数

	public int wpat;

	//コンストラクタ
	public BigSymbol()
	{
		//処理
		disp_w=80f;
		// Height starts at zero so the first move calls reveal the symbol gradually.
		disp_h=0f;
		wait=0f;
		wpat=0;
	}

	//初期化
	public void init()
	{
		//処理
		flying = false;
	}

	//表示開始（効果音あり）
	public void flying(int t)									//in:t種類
	{
		//処理
		this.type = t;
		pat = 0;
		wpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;										//フライングを設定
		wait = 0f;
		disp_h = 0f;
		if(Settings.soundEnabled) Assets.yokoku7.play(1);
	}
	//再表示（最大の高さから）
	public void reflying(int t)									//in:t種類
		{
		//処理
		this.type = t;
		pat = 0;
		wpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;										//フライングを設定
		wait = 0f;
		disp_h = 120f;
	}

	public int getType()
	{
		//処理
		return(type);
	}

	//状態
	public boolean isFlying()
	{
		//処理
		return(flying);
	}

	//移動
	public void move()
	{
		//処理
		if(flying == false) return;
		//ディレイ
		delay++;
		// delay cycles 0,1,2,3, so the pat step below runs every fourth call and the wakupat step
		// every second call.
		if(delay > 3) delay = 0;

		wait = 0f;
		// Starting from 0 the height reaches the 120 cap after 24 move calls; reflying skips this
		// growth by starting at 120.
		disp_h += 5f;
		if(disp_h > 120f) disp_h = 120f;
		//タイプ
		if(delay == 0)
		{
			//帯
			pat++;
			// pat has 12 values; draw lays them out six per row, column pat%6 and row pat/6.
			if(pat > 11) pat = 0;
		}
		//タイプ　枠
		if(delay%2 == 0)
		{
			//枠
			wakupat++;
			// wakupat has 26 values, laid out eight per row of 96x60 cells in draw.
			if(wakupat > 25) wakupat = 0;
		}
	}

	//センター位置の取得
	public Point getCenter()
	{
		//処理
		return(new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2)));
	}

	//描画
	public void draw(Graphics g,int n)												//in:g画面インターフェイス, n:リール番号
	{
		//処理
		if(flying == false) return;
		// type picks the background cell; any other type draws only the surrounding frame at the
		// end.
		if(type==Reels.YAKU_WILD)
		{
			//描画
			g.drawPixmap(Assets.reel, reelZahyo[n][0], reelZahyo[n][1], 210, 280, 70, (int)disp_h, 71, (int)disp_h+1);
			// Example: pat=7 gives source (350,400), column 1 and row 1 of the animated cells;
			// both height arguments follow disp_h while the symbol grows.
			g.drawPixmap(Assets.reel, reelZahyo[n][0], reelZahyo[n][1], pat%6*70+280, pat/6*120+280, 70, (int)disp_h, 71, (int)disp_h+1);
		}
		else if(type==Reels.YAKU_SCATTER)
		{
			//描画
			g.drawPixmap(Assets.reel, reelZahyo[n][0], reelZahyo[n][1], 210, 440, 70, (int)disp_h, 71, (int)disp_h+1);
			g.drawPixmap(Assets.reel, reelZahyo[n][0], reelZahyo[n][1], pat%6*70+280, pat/6*120+280, 70, (int)disp_h, 71, (int)disp_h+1);
		}
		else if(type==Reels.YAKU_BONUS)
		{
			//描画
			g.drawPixmap(Assets.reel, reelZahyo[n][0], reelZahyo[n][1], 210, 640, 70, (int)disp_h, 71, (int)disp_h+1);
			g.drawPixmap(Assets.reel, reelZahyo[n][0], reelZahyo[n][1], pat%6*70+280, pat/6*120+640, 70, (int)disp_h, 71, (int)disp_h+1);
		}
		// Frame heights scale with disp_h/120; at disp_h=60 they are 30 and 81. wakupat=10 reads
		// the cell at (192,60).
		g.drawPixmap(Assets.wakudai, reelZahyo[n][0]-5, reelZahyo[n][1]-25, wakupat%8*96+0, wakupat/8*60+0, 96, (int)(60*disp_h/120),81,(int)(160*disp_h/120)+1);
	}

	//ランダム値
	private static int rand(int v)									//in:v最大値範囲
	{
		//処理
		return( ((rand.nextInt())>>>1)%v );							//返信値：ランダム値 0～v-1
	}
}
