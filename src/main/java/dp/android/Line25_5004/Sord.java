/*
 * Plays a sword swing. set starts it with a sound, and move swings the blade angle with growing
 * speed, then steps an effect overlay. draw loads the two bitmaps on demand, and move frees them
 * when the overlay ends.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class Sord {
	private static Random rand = new Random();
	private float x=0;
	private float y=0;
    int g=1;

    public int pat=0;
    int r=120;
    private boolean disping=false;
    private float disp_w;
    private float disp_h;
    private float disp_x;
    private float disp_y;
    public int delay;
	
	public Sord()
	{
		pat=0;
		delay=0;
		disp_w=30;
		disp_h=320;
		disp_x=0;
		disp_y=320-disp_h;
	}
	public void init()
	{
		disping=false;
		pat=0;
		delay=0;
		disp_w=30;
		disp_h=320;
		disp_x=0;
		disp_y=320-disp_h;
	
	}
	public void set()
	{
		disp_w=30;
		disp_h=320;
		disp_x=0;
		disp_y=320-disp_h;
        pat=0;
        delay=0;
		r=0;
		g=1;
		disping=true;
		if(Settings.soundEnabled) Assets.seb11.play(1);
	}
    public boolean isdisping()
    {
    	return disping;
    }
	public void move()
	{
		if(disping)
		{
			 delay++;
			 if(delay>1) delay=0;
			 // Updates run every second call, and r gains 1, 2, 3 and so on. It reaches 120 after
			 // 15 updates and passes it on the 16th, when overlay frame 1 and its sounds start.
			 if(delay==0)
			 {
		            r+=g;
		            g++;
		            if(r >120)
		            {
		            	r=120;
		    		    pat++;
		    		    if(pat==1 && Settings.soundEnabled)
		    		    {
		    		    	Assets.seb07.play(1);
			        		Assets.yokoku6.play(1);
		    		    }
		    		    // The overlay runs frames 1 to 24 and then hides. The freed bitmaps are
		    		    // reloaded by draw after the next set.
		    		    if(pat>=24) 
		    		    {
		    		        pat=0;
		    		        disping=false;
		    		        if(Assets.sord!=null) {Assets.sord.dispose(); Assets.sord=null;}
		    		        if(Assets.sordeffect != null) {Assets.sordeffect.dispose(); Assets.sordeffect =null;}
		    		    }
		            }
			 }
		    	
		}
	}
	public void draw(Graphics g)
	{
		if(disping)
		{
	       if(Assets.sord  == null) Assets.sord = g.newPixmap("sord.png", Graphics.PixmapFormat.RGB565);
	       if(Assets.sordeffect  == null) Assets.sordeffect = g.newPixmap("sordeffect.png", Graphics.PixmapFormat.RGB565);
	       // The rotation angle runs from 120 down to 0 as r rises, and it is wrapped back into
	       // the positive range.
	       int rr=120-r;
	       if(rr <0) rr+=360;
	       g.drawPixmapR(Assets.sord,0, 200, 0, 0, 590, 280, (int)disp_w,(int)disp_h,rr,590,170);
	       if(r>119) g.drawPixmap(Assets.sordeffect, 0, 10, pat%4*240+0, pat/4*160+0, 240, 160, 480, 300);
		}
	}
	private static int rand(int val)
	{
	    return (((rand.nextInt()>>>1)%(val)));
	}
}
