/*
 * Credit shop screen. update reacts only to touch-downs. Two corner buttons return to GameScreen.
 * A free-credit button grants 100 credits every four hours while credit is below 50. Five buttons
 * start purchases of SKU_1 to SKU_5 and then return to the game. present shows either the
 * free-credit state or an hh:mm:ss countdown to Settings.nextservicetime. resume loads
 * creditshop.png and starts bgm1, and dispose stops the music and frees that image.
 */
package dp.android.Line25_5004;

import android.os.SystemClock;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen {
    public CoinshopScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // These helpers keep animating on this screen, so a low balance keeps refilling while the
        // shop is open.
        Settings.credithelpup.move(game);
        Settings.splash.move();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched but not acted on.
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type != Input.TouchEvent.TOUCH_DOWN) //タッチダウンのみ動作
            		continue;
            // The first matching button ends the frame; any later touches in the list are ignored.
            if(inBounds(event, 0, 280, 40, 40)||inBounds(event, 440, 280, 40, 40)) {
                game.setScreen(new GameScreen(game));
                if(Settings.soundEnabled) Assets.se02.play(1);
                return;
            }
            else if(inBounds(event, 55, 60, 110, 115)) {
            	{
    	        	long nowtime = SystemClock.uptimeMillis();
            		// uptimeMillis counts from boot, so the deadline is compared on that clock; if
            		// the cooldown or credit check fails, the loop moves on to the next event.
            		if(nowtime - Settings.nextservicetime > 0 && Settings.credit < 50)
            		{
            			//ｸﾚｼﾞｯﾄﾌﾟﾚｾﾞﾝﾄ
            			Settings.credit+=100;
    	        		// 4*60*60*1000 = 14,400,000 ms; the new deadline is saved at once.
    	        		Settings.nextservicetime = nowtime+4*60*60*1000;
    					if(Settings.soundEnabled) Assets.pay.play(1);
						Settings.save(game.getFileIO(),game.getContext());
						return;
            		}
            	}
            }
            else if(inBounds(event, 185, 60, 110, 115)) {
				// 支払い処理
            	game.onBuyButtonClicked(Consts.SKU_1);
                game.setScreen(new GameScreen(game));
				return;
			}
            else if(inBounds(event, 310, 60, 110, 115)) {
				// 支払い処理
            	 game.onBuyButtonClicked(Consts.SKU_2);
                game.setScreen(new GameScreen(game));
				return;
			}
            else if(inBounds(event, 55, 180, 110, 120)) {
				// 支払い処理
            	 game.onBuyButtonClicked(Consts.SKU_3);
                game.setScreen(new GameScreen(game));
				return;
			}
            else if(inBounds(event, 185, 180, 110, 120)) {
				// 支払い処理
            	 game.onBuyButtonClicked(Consts.SKU_4);
                game.setScreen(new GameScreen(game));
				return;
			}
            else if(inBounds(event, 310, 180, 110, 120)) {
				// 支払い処理
        		game.onBuyButtonClicked(Consts.SKU_5);
                game.setScreen(new GameScreen(game));
				return;
			}
        }
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // Edges are excluded: with x=0 and width=40 only 1 to 38 match.
        if(event.x > x && event.x < x + width - 1 &&
                event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.datasbase, 0, 0);
        {
        	long nowtime = SystemClock.uptimeMillis();
	        if(nowtime - Settings.nextservicetime > 0)
	        {
	    		if(Settings.credit >= 50)
		        {
		        	g.drawPixmap(Assets.reelcover, 59, 95, 296, 685, 117, 44, 117, 44);
		        }
		        else
		        {
		        	g.drawPixmap(Assets.reelcover, 94, 131, 300, 635, 46, 24);
		        }
	        }
	        else
	        {
	        	g.drawPixmap(Assets.reelcover, 59, 85, 296, 730, 117, 44, 117, 44);
		        //次のサービスまでの残り時間
				int j = (int)(Settings.nextservicetime-nowtime);
				// A deadline more than four hours away, as when the uptime clock has restarted
				// since saving, is reset to now and saved.
				if(Settings.nextservicetime-nowtime>4*60*60*1000)
				{
					Settings.nextservicetime = nowtime;  //時刻修正
					Settings.save(game.getFileIO(),game.getContext());
					j = 0;
				}
				// Example: 3,723,000 ms gives 3723 s, so s=3, m=2, h=1, shown as "01:02:03".
				j/=1000;
				int s = j%60;
				j/=60;
				int m = j%60;
				int h = j/60;
				drawNextTime(g,num2str(h,2)+":"+num2str(m,2)+":"+num2str(s,2),85,140,8,14);
	        }
        }
        Settings.splash.draw(g);
    }

	//次のサービスタイム描画
	public void drawNextTime(Graphics g,String num,int nx,int ny,int dx,int dy)									//in:g:画面インターフェイス、num:数値（文字列）、nx:横位置、ny:縦位置、dx:間隔
	{
		int srcX;
		int srcY;
		int srcWidth;
		int srcHeight;
		char c;
		int cls;
		//処理
		cls = num.length();
		for(int i=0;i<cls;i++)
		{
			srcY = 775;
			srcWidth = 8;
			srcHeight = 14;
			c = num.charAt(i);
			srcX = (c-'0')*srcWidth;
			// ':' uses the glyph after the ten digits; every character advances dx pixels.
			if(c==':') srcX = 80;
			g.drawPixmap(Assets.reelcover, nx, ny, 300+srcX, srcY, srcWidth, srcHeight);
			nx+=dx;
		}
	}
	//文字数制限
	public String num2str(int n,int j)									//in:n:int型数字,j=文字列数記入
	{
        String s = ""+n;
        for(int i=0;(s.length()<j);i++) {
            // Pads with zeros rather than spaces, so each field shows two digits.
            s = "0"+s;
        }
        return s;	//数値読みだし
	}

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        Graphics g = game.getGraphics();
        Settings.splash.set();
        //処理
        if(Assets.datasbase != null) Assets.datasbase.dispose();
        // Any previously loaded background is disposed first so only one copy is held.
        Assets.datasbase = g.newPixmap("creditshop.png", Graphics.PixmapFormat.RGB565);
        Assets.bgm1.stop();
		Assets.bgm2.stop(); //ＢＧＭ
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
        //処理
		if(Settings.soundEnabled) Assets.bgm1.play();
    }

    @Override
    public void dispose() {
        //処理
        Assets.bgm1.stop();
		Assets.bgm2.stop(); //ＢＧＭ
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
        if(Assets.datasbase != null) Assets.datasbase.dispose();
    }
}
