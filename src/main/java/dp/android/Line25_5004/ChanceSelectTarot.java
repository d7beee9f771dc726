/*
 * One card in a pick-a-card chance bonus. set draws a card type from a weighted table and shows
 * the card face down. select marks the pick, and move then runs a flip animation. When the flip
 * ends, the card's value is added to Settings.originalWin, or for type 11 a reel change is
 * triggered. open greys out cards that were not picked so they flip to show their type. draw
 * chooses the sprite from the pat phase.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class ChanceSelectTarot{

	private static Random rand = new Random();
	private float posX = 0; 								//表示位置X
	private float posY = 0; 								//表示位置Y
	public  float disp_w = 58f; 							//テーブルに映す巾
	public  float disp_h = 58f; 							//テーブルに映す高さ
	public  float src_w = 50f; 							//ソース巾
	public  float src_h = 50f; 							//ソース高さ
	private boolean disping = false; 						//表示中
	private boolean selected = false; 						//選択済み
	private boolean winadd = false; 						//WINに足す
	/**
	 * Each table lists weight and type rows ended by a zero weight; each sums to 100, so a roll of
	 * 0–99 always lands on a row.
	 */
	private int[][] ctFreeGameTabel45;
	private int[][] ctFreeGameTabel3_low;
	private int[][] ctFreeGameTabel3_high;

	//リール用保管座標テーブル
	public int[][] reelZahyo;
	//ソース座標テーブル0:枚地面
	private int[][] cardZahyo;
	//ポップアップ座標テーブル
	private int[][] patZahyo;
	public boolean glay;
	public int pat; //パタン
	public int type;	//タイプ
	public int delay;	//遅延パタン
	public int number; //番号

	//コンストラクタ
	public ChanceSelectTarot()
	{
		//処理
		ctFreeGameTabel45 = new int[][]
		{
			 /* 確率, タイプ */
			 {25 , 11}
			,{ 7 , 10}
			,{ 7 ,  9}
			,{ 7 ,  8}
			,{ 7 ,  7}
			,{ 7 ,  6}
			,{ 7 ,  5}
			,{ 7 ,  4}
			,{ 7 ,  3}
			,{ 7 ,  2}
			,{ 7 ,  1}
			,{ 5 ,  0}
			,{ 0 ,  0}		/* 終端 */
		};
		ctFreeGameTabel3_low = new int[][]
		{
			 /* 確率, タイプ */
			 { 5 , 11}
			,{ 5 , 10}
			,{ 5 ,  9}
			,{10 ,  8}
			,{10 ,  7}
			,{10 ,  6}
			,{10 ,  5}
			,{10 ,  4}
			,{10 ,  3}
			,{10 ,  2}
			,{10 ,  1}
			,{ 5 ,  0}
			,{ 0 ,  0}		/* 終端 */
		};
		ctFreeGameTabel3_high = new int[][]
		{
			 /* 確率, タイプ */
			 {25 , 11}
			,{ 7 , 10}
			,{ 7 ,  9}
			,{ 7 ,  8}
			,{ 7 ,  7}
			,{ 7 ,  6}
			,{ 7 ,  5}
			,{ 7 ,  4}
			,{ 7 ,  3}
			,{ 7 ,  2}
			,{ 7 ,  1}
			,{ 5 ,  0}
			,{ 0 ,  0}		/* 終端 */
		};
		//リール用保管座標テーブル
		reelZahyo = new int[][] { {(int)disp_w*0+44+0,(int)disp_h*0+35+0}, {(int)disp_w*1+44+5,(int)disp_h*0+35+0}, 
								{(int)disp_w*2+44+10,(int)disp_h*0+35+0}, {(int)disp_w*3+44+15,(int)disp_h*0+35+0}, {(int)disp_w*4+44+20,(int)disp_h*0+35+0} };
		//ソース座標テーブル0:枚地面
		cardZahyo = new int[][] {{(int)src_w*5+0,   (int)src_h*0+739}, { (int)src_w*0+0, (int)src_h*0+639 }, { (int)src_w*1+0, (int)src_h*0+639 }, 
								{ (int)src_w*2+0, (int)src_h*0+639 }, { (int)src_w*3+0, (int)src_h*0+639 }, { (int)src_w*4+0, (int)src_h*0+639 }, 
								{ (int)src_w*0+0, (int)src_h*1+639 }, { (int)src_w*1+0, (int)src_h*1+639 }, { (int)src_w*2+0, (int)src_h*1+639 }, 
								{ (int)src_w*3+0, (int)src_h*1+639 }, { (int)src_w*4+0, (int)src_h*1+639 }, { (int)src_w*5+0, (int)src_h*1+639 } };
		//ポップアップ座標テーブル
		patZahyo = new int[][] { { (int)src_w*0, (int)src_h*0+739 }, { (int)src_w*1, (int)src_h*0+739 }, { (int)src_w*2, (int)src_h*0+739 }, 
															{ (int)src_w*3, (int)src_h*0+739 }, { (int)src_w*4, (int)src_h*0+739 } };
		this.disping = false;
		this.selected = false;
		this.winadd = false;
		this.glay = false;
		this.pat = 0; //パタン
		this.type = 0;	//タイプ
		this.delay = 0;	//遅延パタン
		this.number = 0; //番号
	}

	//初期化　CST
	public void init()
	{
		//処理
		this.disping = false;
		this.selected = false;
		this.winadd = false;
		this.glay = false;
		this.pat = 0; //パタン
		this.type = 0;	//タイプ
		this.delay = 0;	//遅延パタン
		this.number = 0; //番号
	}

	//セット　CST
	public void set()
	{
		//処理
		//テーブル抽選
		this.type = getCtFreeGame();
		this.disping = true;
		this.pat = 0;
		this.delay = 0;
	}

	//テーブル抽選
	private int getCtFreeGame()
	{
		int i;
		int r;
		int x = 11;
		
		//処理
		// CT 抽選
		r = rand(100);
		if(Settings.ctSymbol==3)
		{
			// Below 87 the _high table is used, otherwise _low, which gives types 11, 10 and 9 a
			// weight of only 5 each.
			if(Settings.getbeaseOut()<87)
			{
				for ( i=0; (ctFreeGameTabel3_high[i][0] != 0); i++ )
				{
					r -= ctFreeGameTabel3_high[i][0];
					if (r < 0)
					{
						x = ctFreeGameTabel3_high[i][1];
						break;
					}
				}
			}
			else
			{
				for ( i=0; (ctFreeGameTabel3_low[i][0] != 0); i++ )
				{
					r -= ctFreeGameTabel3_low[i][0];
					if (r < 0)
					{
						x = ctFreeGameTabel3_low[i][1];
						break;
					}
				}
			}
		}
		else
		{
			for ( i=0; (ctFreeGameTabel45[i][0] != 0); i++ )
			{
				r -= ctFreeGameTabel45[i][0];
				if (r < 0)
				{
					x = ctFreeGameTabel45[i][1];
					break;
				}
			}
		}
		return(x);	//返信値：タイプ
	}

	//得点加算
	public void winadd()
	{
		//処理
		this.winadd = true;
	}

	//未選択ならグレー表示
	public void open()
	{
		//処理
		if(this.selected == false)
		{
			this.glay = true;
		}
	}

	//タイプ取得
	public int getType()
	{
		return(this.type);
	}

	//選択
	public void select()
	{
		//処理
		this.selected = true;
		if(Settings.soundEnabled) Assets.se01.play(1);
	}

	//表示中か
	public boolean isdisping()
	{
		//処理
		return(this.disping);
	}


	//移動
	public void move()
	{
		//処理
		if(this.disping == false) return;
		//遅延
		this.delay++;
		// delay alternates 0 and 1, so steps guarded by delay==0 run every other call.
		if(this.delay > 1) this.delay = 0;
		//パット
		if(this.glay)
		{
			// A greyed card advances to pat 10, past the face-down frames, so draw shows its face
			// under the grey overlay.
			if(this.delay == 0)
			{
				this.pat++;
				if(this.pat > 10) this.pat = 10;
			}
		}
		else if(this.winadd)
		{
			// After the payout, pat rises every call to 20, which drives the floating value in
			// draw.
			this.pat++;
			if(this.pat > 20) this.pat = 20;
		}
		else
		{
			if(this.delay == 0)
			{
				if(this.selected)
				{
					this.pat++;
					if(this.pat > 3)
					{
						// Setting winadd here makes the payout below run once, because later calls
						// take the winadd branch.
						this.pat = 4;
						this.winadd = true;
						if(this.type == 0 || this.type == 11)
						{
							if(this.type == 11)
							{
								Settings.reels.changechancewild();
								Settings.originalWin += Settings.bet*100/Settings._BET_MIN;
								if(Settings.soundEnabled) Assets.fan3.play(1);
							}
							else
							{
								if(Settings.soundEnabled) Assets.hit4.play(1);
							}
						}
						else
						{
							// Example: type 7 with bet equal to _BET_MIN adds 70; type 11 instead
							// adds 100 per minimum bet.
							Settings.originalWin += type*10*Settings.bet/Settings._BET_MIN;
							if(Settings.soundEnabled) Assets.hit1.play(1);
						}
					}
				}
			}
		}
	}

	//描画
	public void draw(Graphics g,int n)												//in:g画面インターフェイス
	{
		//処理
		if(disping)
		{
			if(this.pat > 4)
			{
				g.drawPixmap(Assets.reelcover, reelZahyo[n][0], reelZahyo[n][1], cardZahyo[this.type][0], cardZahyo[this.type][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
				// The value rises one pixel per step above the card while pat is 13 to 19, centred
				// 17 pixels in from the card's left edge.
				if((type != 0 && type != 11) && pat > 12 && pat < 20) 
				{
					drawNumber(g,num2str(type*10*Settings.bet/Settings._BET_MIN,3),reelZahyo[n][0]+((int)disp_w-24)/2,reelZahyo[n][1]-pat);
				}
				if(glay)
				{
					// The grey overlay cell is drawn on top of the revealed face.
					g.drawPixmap(Assets.reelcover, reelZahyo[n][0], reelZahyo[n][1], 250, 639, (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
				}
			}
			else if( this.pat > 0)
			{
				g.drawPixmap(Assets.reelcover, reelZahyo[n][0], reelZahyo[n][1], patZahyo[this.pat][0], patZahyo[this.pat][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
			}
			else
			{
				g.drawPixmap(Assets.reelcover, reelZahyo[n][0], reelZahyo[n][1], patZahyo[this.pat][0], patZahyo[this.pat][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
			}
		}
	}

	//数値表示
	public void drawNumber(Graphics g,String num,int nx,int ny)									//in:g画面インターフェイス
	{
		char c;
		int cls;
		//処理
		cls = num.length();
		for(int i=0;i<cls;i++)
		{
			c = num.charAt(i);
			if(c==' ')
			{
				nx+=8;  continue;
			}
			else
			{
				int srcX = 0;
				int srcY = 775;
				int srcWidth = 8;
				int srcHeight = 14;
				// Digit glyphs are 8x14 cells starting at x=300 on row 775, so '7' reads x=356.
				srcX = (c-'0')*srcWidth;
				g.drawPixmap(Assets.reelcover, nx, ny, 300+srcX, srcY, srcWidth, srcHeight);
				nx+=srcWidth;
			}
		}
	}
	//文字数制限
	public String num2str(int n,int j)									//in:n:int型数字,j=文字列数記入
	{
        String s = ""+n;
        // Left-pads with spaces to width j, so 70 with j=3 becomes " 70"; longer numbers are kept
        // whole.
        for(int i=0;(s.length()<j);i++) {
            s = " "+s;
        }
        return s;	//数値読みだし
	}

	//ランダム値
	private static int rand(int v)									//in:v最大値範囲
	{
		//処理
		return( ((rand.nextInt())>>>1)%v );							//返信値：ランダム値 0～v-1
	}

}
