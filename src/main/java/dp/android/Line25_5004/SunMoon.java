/*
 * Drifts three sky images from the base sheet across a 480-wide screen while displayed. setEffect
 * places the first two at random. move, called per frame, steps each image on its own countdown
 * and wraps it to the far side once it leaves the screen.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class SunMoon {
	private static Random rand = new Random();
	private float x1=0;
	private float y1=0;
	private float x2=0;
	private float y2=0;
	private float x3=0;
	private float y3=0;
	private float disp_x1=0;
	private float disp_y1=100;
	private float disp_x2=480;
	private float disp_y2=50;
	private float disp_x3=320;
	private float disp_y3=50;
	private float disp_w1=194;
	private float disp_h1=193;
	private float disp_w2=104;
	private float disp_h2=95;
	private float disp_w3=103;
	private float disp_h3=98;
    private float g=10;
    private float gd=1;
    private float s=1;
	private boolean disping=false;
	private boolean dispend=true;
	public boolean start;
	public  int pt=0;
	public  int pat=0;
	public  int type=0;
    public int delay1=0;
    public int delay2=0;
    public int delay3=0;

	public void init(int type)
	{
		disping=false;
		dispend=true;
	}
	public void setEffect()
	{
		disping=true;
		dispend=false;
        pt=0;
        pat=0;
        g=0.2f;
        s=0.9f;
        disp_x1=rand(480);
        disp_y1=50+rand(30);
        disp_x2=rand(480);
        disp_y2=50+rand(20);
	}
	public boolean isDisping()
	{
		return disping;
	}
	public boolean isDispEnd()
	{
		return dispend;
	}
	public void move()
	{
		if(disping)
		{
            // The first body steps every 500..699 calls, moving right 1 or 2 pixels. Its y
            // decreases by g left of x 240 and increases right of it, which traces an arc.
            delay1--;
            if(delay1<0)
            {
            	delay1=500+rand(200);
            	disp_x1+=1+rand(2);
            	if(disp_x1>480/2) disp_y1+=g;
            	else disp_y1-=g;
            	// Once fully past the right edge, it re-enters 0..39 pixels beyond the left edge
            	// at y 60..89.
            	if(disp_x1>480+disp_w1)
            	{
            		disp_x1=-disp_w1-rand(40);
            		disp_y1=60+rand(30);
            	}
            }
            // The second body steps left one pixel every 300..399 calls. Its y increases left of x
            // 240 and decreases right of it.
            delay2--;
            if(delay2<0)
            {
            	delay2=300+rand(100);
            	disp_x2-=1;
            	if(disp_x2<480/2) disp_y2+=g;
            	else disp_y2-=g;
            	if(disp_x2<-disp_w2)
            	{
            		disp_x2=480+disp_w2+rand(40);
            		disp_y2=60+rand(20);
            	}
            }
            // The third body steps left every 200..219 calls with no vertical drift and reappears
            // at y 31..50.
            delay3--;
            if(delay3<0)
            {
            	delay3=200+rand(20);
            	disp_x3-=1;
            	if(disp_x3<-disp_w3)
            	{
            		disp_x3=480+disp_w3+rand(40);
            		disp_y3=50-rand(20);
            	}
            }
		}
	}
	
	public void dispOff()
	{
		disping=false;
		pt=0;
	}
	public void draw(Graphics g)
	{
		if(disping)
		{
			// Positions are centers. The bodies are drawn third, first, then second, so the second
			// overlaps the others.
			g.drawPixmap(Assets.base,(int)(disp_x3-disp_w3/2), (int)(disp_y3-disp_h3/2),  298, 824, (int)disp_w3,(int)disp_h3,(int)disp_w3,(int)disp_h3);
			g.drawPixmap(Assets.base,(int)(disp_x1-disp_w1/2), (int)(disp_y1-disp_h1/2),  0, 760, (int)disp_w1,(int)disp_h1,(int)disp_w1,(int)disp_h1);
			g.drawPixmap(Assets.base,(int)(disp_x2-disp_w2/2), (int)(disp_y2-disp_h2/2),  194, 824, (int)disp_w2,(int)disp_h2,(int)disp_w2,(int)disp_h2);
    
		}
	}
	
	private static int rand(int val)
	{
	    return (((rand.nextInt()>>>1)%(val)));
	}
}
