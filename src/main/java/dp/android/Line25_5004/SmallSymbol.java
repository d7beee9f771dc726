/*
 * Shows a highlighted symbol over one reel cell while it is flagged as flying. flying starts it at
 * zero height and reflying at full height. move, called per frame, grows the height to 40 and
 * cycles the frame counters. draw picks the symbol art by type and overlays an animated frame
 * scaled to the same height.
 */
package dp.android.Line25_5004;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class SmallSymbol {
	private static Random rand = new Random();
    private float HOLI=400;
	private float x=0;
	private float y=0;
	private float disp_x=100;
	private float disp_y=100;
	private float disp_w=80;
	private float disp_h=120;
	private float w=0;
    private float g=10;
    private float gd=1;
    private float s=1;
    public boolean flying=false;
    private int [][] reelZahyo = {
    		{9,115},
    		{85,115},
    		{161,115},
    		{237,115},
    		{313,115}};  
    public  int pat=0;
    public  int wakupat=0;
    public  int type=0;
    public  int delay=0;

	public SmallSymbol()
	{
		disp_w=80;
		disp_h=0;
		w=0;
		
	}
	public void init()
	{
        flying=false;
        type=0;
	}
	/**
	 * Only a flying scatter symbol is kept; any other symbol stops and its type is cleared.
	 */
	public void scatter_keep()
	{
        if(flying && type == Reels.YAKU_SCATTER)
        {
            flying=true;
        }
        else
        {
            flying=false;
            type=0;
        }
        
	}
	public void flying(int type)
	{
		this.type=type;
		this.pat=0;
		this.wakupat=0;
		this.delay=0;
		this.flying=true;
		this.w=0;
		this.disp_h=0;
	}
	public void reflying(int type)
	{
		this.type=type;
		this.pat=0;
		this.wakupat=0;
		this.delay=0;
		this.flying=true;
		this.w=0;
		this.disp_h=40;
	}
    public int getType()
    {
    	return this.type;
    }
	public boolean isFlying()
	{
		return this.flying;
	}
	public void move()
	{
		if(flying)
		{
			delay++;
			if(delay>3) delay=0;
			w=0;
			// Height grows by 5 per call, so a symbol started by flying reaches 40 after eight
			// calls.
			disp_h+=5;
			if(disp_h>40) disp_h=40;
			// delay cycles 0..3, so pat steps every fourth call through 0..5 and wakupat every
			// second call through 0..24.
			if(delay==0)
			{
	            pat++;
	            if(pat>5) pat=0;
			}
		    if(delay%2==0)
		    {
	            wakupat++;
	            if(wakupat>24) wakupat=0;
		    }
		}
	}
	public Point getCenter()
	{
		Point rt=new Point();
		// With the default disp_x and disp_y, the center is x 140 and y 100 plus half the current
		// height.
		rt.x=(int)(disp_x+disp_w/2);
		rt.y=(int)(disp_y+disp_h/2);
		return rt;
	}
	public void draw(Graphics g,int rr,int ot)
	{
		if(flying)
		{
			   // rr picks one of five reel columns, and ot shifts the cell down in 40-pixel rows.
			   if(type==Reels.YAKU_WILD)
			   {
				   g.drawPixmap(Assets.reel, reelZahyo[rr][0], reelZahyo[rr][1]+ot*40, 0, 280, 70, (int)disp_h, 71, (int)disp_h+1);
				   
			   }
			   else if(type==Reels.YAKU_SCATTER)
			   {
				   g.drawPixmap(Assets.reel, reelZahyo[rr][0], reelZahyo[rr][1]+ot*40, 70*2, (Settings.selectGirl+7)*40, 70, (int)disp_h, 71, (int)disp_h+1);
			   }
			   else if(type==Reels.YAKU_BONUS)
			   {
				   g.drawPixmap(Assets.reel, reelZahyo[rr][0], reelZahyo[rr][1]+ot*40, 0, 320, 70, (int)disp_h, 71, (int)disp_h+1);
			   }
			   else if(type==Reels.YAKU_CHANCE)
			   {
				   g.drawPixmap(Assets.reel, reelZahyo[rr][0], reelZahyo[rr][1]+ot*40, 70, 320, 70, (int)disp_h, 71, (int)disp_h+1);
			   }
			   // Frame cells are 96x60 in an 8-column grid. The frame scales with height, so at
			   // height 20 it reads 30 rows and draws 26.
			   g.drawPixmap(Assets.wakudai, reelZahyo[rr][0]-5, reelZahyo[rr][1]+ot*40-5, wakupat%8*96+0, wakupat/8*60+0, 96, (int)(60*disp_h/40), 81, 1+(int)(50*disp_h/40));
		}
	}
	private static int rand(int val)
	{
	    return (((rand.nextInt()>>>1)%(val)));
	}
}
