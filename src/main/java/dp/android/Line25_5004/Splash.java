/*
 * Fades a full-screen black overlay out. set starts it opaque, and each move raises splash_tm by
 * 0.016 until it passes 0.5 after 32 calls, when the overlay hides.
 */
package dp.android.Line25_5004;

import android.graphics.Color;

import dp.android.framework.Graphics;

public class Splash {
	private boolean disping=false;
	public float splash_tm=0;
	
	public void init(int type)
	{
		disping=false;
		splash_tm=0;
	}
	public void set()
	{
		disping=true;
		splash_tm=0;
	}
	public boolean isDisping()
	{
		return disping;
	}
	public void move()
	{
		if(disping)
		{
			splash_tm +=0.016f;
	        if(splash_tm>0.5f)
	        {
	        	splash_tm=0.5f;
	        	disping=false;
	        }
		}
	}
	public void dispOff()
	{
		disping=false;
	}
	public void draw(Graphics g)
	{
		 // Alpha is 255 at time 0 and 127 at 0.25.
		 if(disping) g.drawRect(0, 0, 481, 321, Color.argb((int)(255-(splash_tm*2)*255),0,0,0));
	}

}
