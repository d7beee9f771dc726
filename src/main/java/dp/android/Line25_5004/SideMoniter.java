/*
 * Animates a side panel pinned to the right edge of a 480-wide screen, plus a full-screen effect
 * that a hit sequence can start. sethit picks one of three step sequences in tbl_side_pat and
 * resets the counters. move runs once per frame: it advances the step pointer pt by each step's
 * duration, and on a step whose fifth column is non-zero it starts the effect, counted by tpat.
 * draw reads the same table row, so move and draw depend on the same status and pt.
 */
package dp.android.Line25_5004;

import dp.android.framework.Graphics;

import java.util.Random;

public class SideMoniter {
	private static Random rand = new Random();
    int [][][] tbl_side_pat;	
    
    public int tdelay;
    public int tpat;
    public int tpt;
    public int pt;
    public int pat;
    public int type;
    public int delay;

    private int status=0;
	private float disp_x=0;
	private float disp_y=0;
	private float disp_w=87;
	private float disp_h=144;
    private float g=10;
    private float s=1;
	private boolean disping=false;
	private boolean dispend=true;

	public SideMoniter()
	{
		// per status: {pattern, duration, unused, y offset, effect type}; 1000 ends the sequence
	    tbl_side_pat = new int[][][]{
	    {               
	    		{0,1,0,0,0},
	    		{0,1,0,-1,0},
	    		{0,1,0,-2,0},
	    		{0,1,0,-3,0},
	    		{0,1,0,-4,0},
	    		{0,1,0,-6,0},
	    		{0,1,0,-7,0},
	    		{0,1,0,-8,0},
	    		{0,1,0,-7,0},
	    		{0,1,0,-6,0},
	    		{0,1,0,-5,0},
	    		{0,1,0,-4,0},
	    		{0,1,0,-3,0},
	    		{0,1,0,-2,0},
	    		{0,1,0,-1,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{0,1,0,0,0},
	    		{1000,0,0,0},
	        },
	        {               
	        		{0,4,0,0,0},
	        		{3,4,0,0,0},
	        		{4,4,0,0,0},
	        		{5,8,0,0,0},
	        		{4,2,0,0,0},
	        		{1000,0,0,0,0},
	        },
	        {               
	        		{0,4,0,0,0},
	        		{3,4,0,0,0},
	        		{4,4,0,0,0},
	        		{5,8,0,0,0},
	        		{4,2,0,0,1},
	        		{1000,0,0,0,0},
	        }
	    };
		status=0;
		pt=0;
		pat=0;
		type=0;
		delay=0;
		disp_w=87;
		disp_h=144;
		// This right-aligns the panel: with width 87 it starts at x 393 and y 56. draw later
		// resets the width for each selection.
		disp_x=480-(int)disp_w;
		disp_y=200-(int)disp_h;
		disping=true;
		dispend=false;	
		// rand(15) gives 0..14, so g lands in 15..29 and s in 30..39 before the clamps.
		g=15+rand(15);
		if(g>30.0f) g=30.0f;
		s=30+rand(10);
		if(s>40.0f) s=40.0f;
		sethit(0);		
	}
	public void init(int type)
	{
		disping=false;
		dispend=true;
	}
	public void setidle()
	{
		pt=0;
		pat=0;
		disp_w=87;
		disp_h=144;
		disp_x=480-(int)disp_w;
		disp_y=200-(int)disp_h;
		disping=true;
		dispend=false;	
		g=15+rand(15);
		if(g>30.0f) g=30.0f;
		s=30+rand(10);
		if(s>40.0f) s=40.0f;
		sethit(0);		
	}
	public void sethit(int status)
	{
		// Any status above 2 falls back to the idle sequence 0.
		this.status=(status>2)?0:status;
		this.pt=0;
		this.pat=0;
		this.tpt=0;
		this.tpat=0;
		if(this.status!=0)
		{
			if(Settings.soundEnabled) Assets.seb06.play(1);
		}
	}
	public int getStatus()
	{
		return this.status;
	}
	public boolean isDisping()
	{
		return this.disping;
	}
	public boolean isDispEnd()
	{
		return dispend;
	}
	public boolean isEffecting()
	{
		boolean rt=false;
		if(type!=0)  rt=true;
		if(status!=0)  rt=true;
		return rt;
	}
	public void move()
	{
		// Keeps disp_y within 10 pixels of its rest position 200-disp_h, which bounds the random
		// shake below.
		if(disp_y < 200-(int)disp_h-10)
		{
			disp_y=200-(int)disp_h-10;
		}
		if(disp_y > 200-(int)disp_h+10)
		{
			disp_y=200-(int)disp_h+10;
		}
		if(disping)
		{
			if(tbl_side_pat[status][pt][0]==1000)
			{
				pt=0;
			}
			delay++;
			if(status!=0)
			{
				// shake vertically while hit
				g=3-rand(7);
				disp_y+=g;
			}
			// A step lasts until delay/2 exceeds its duration. For duration 1, delay must reach 4,
			// so such a row holds for four calls.
			if(delay/2 > tbl_side_pat[status][pt][1])
			{
				delay=0;
				pt++;				
			}
			// Reaching the 1000 row ends a hit sequence and returns to idle sequence 0 at its
			// first step.
			if(tbl_side_pat[status][pt][0]==1000)
			{
				pt=0;
				status=0;
			}
			else if(tbl_side_pat[status][pt][4]!=0)
			{
				// delay is 0 only on the call that just entered the step, so the effect starts
				// once per step and not every frame. In sequence 2 this happens on the fifth row.
				if(delay==0) 
                {
					type=tbl_side_pat[status][pt][4];
					tpt=0;
					tpat=0;
					tdelay=0;
					if(Settings.soundEnabled) Assets.seb09.play(1);
                }
			}
			if(type!=0)
			{
				// Frames advance every third call. The effect ends after frame 21, or after frame
				// 23 for selection 1, which also plays an extra sound at frame 4.
				switch(Settings.selectGirl)
				{
				case 0:
					tdelay++;
					if(tdelay>2)
					{
						tdelay=0;
						tpat++;
	                    if(tpat==14)
	                    {
	                    	if(Settings.soundEnabled) Assets.seb12.play(1);
	                    }
						if(tpat>21)
						{
							type=0;
						}
					}
					break;
				case 1:
					tdelay++;
					if(tdelay>2)
					{
						tdelay=0;
						tpat++;
						if(tpat==4)
						{
			            	 if(Settings.soundEnabled) Assets.yokoku6.play(1);
						}
						else if(tpat==14)
	                    {
			            	 if(Settings.soundEnabled) Assets.seb12.play(1);
	                    }
						if(tpat>23)
						{
							type=0;
						}
					}
					break;
				case 2:
					tdelay++;
					if(tdelay>2)
					{
						tdelay=0;
						tpat++;
	                    if(tpat==14)
	                    {
	                    	if(Settings.soundEnabled) Assets.seb12.play(1);
	                    }
						if(tpat>21)
						{
							type=0;
						}
					}
					break;
				}
			}
		}
	}
	public void dispOff()
	{
		disping=false;
	}
	public void dispOn()
	{
		disping=true;
	}
	public void draw(Graphics g)
	{
		if(disping)
		{
		    // The panel's y is disp_y plus the row's column 3 offset. The source strip at y 495 is
		    // picked by selection at x 0, 98 or 186.
		    pat=tbl_side_pat[status][pt][0];
		    int i=tbl_side_pat[status][pt][2];
		    int dy=tbl_side_pat[status][pt][3];
		    switch(Settings.selectGirl)
		    {
		    case 0:
				disp_w=98;
				disp_h=144;
				g.drawPixmap(Assets.reelcover, 480-(int)disp_w, (int)(disp_y+dy),  0, 495, (int)disp_w,(int)disp_h,(int)disp_w,(int)disp_h);
		    	break;
		    case 1:
				disp_w=88;
				disp_h=144;
				g.drawPixmap(Assets.reelcover, 480-(int)disp_w, (int)(disp_y+dy), 98, 495, (int)disp_w,(int)disp_h,(int)disp_w,(int)disp_h);
		    	break;
		    case 2:
				disp_w=92;
				disp_h=144;
				g.drawPixmap(Assets.reelcover, 480-(int)disp_w, (int)(disp_y+dy), 186, 495, (int)disp_w,(int)disp_h,(int)disp_w,(int)disp_h);
		    	break;
		    }
            if(type!=0)
            {
        	    switch(Settings.selectGirl)
        	    {
        	    case 0:
            	     // Effect frames sit in a 4-column grid of 240x160 cells, scaled to 480x320,
            	     // so frame 5 is read from x 240, y 160. Selection 0 draws the effect 100
            	     // pixels above the panel.
            	     g.drawPixmap(Assets.sideeffect,0,(int)(disp_y-100),tpat%4*240+0,tpat/4*160+0,240,160,480,320);
            		break;
        	    case 1:
            	     g.drawPixmap(Assets.sideeffect,0,0,tpat%4*240+0,tpat/4*160+0,240,160,480,320);
            		break;
        	    case 2:
            	     g.drawPixmap(Assets.sideeffect,0,0,tpat%4*240+0,tpat/4*160+0,240,160,480,320);
            		break;
        	    }
            }
		}
	}
    /**
     * Draws digits and spaces from an 8x14 glyph strip at x 358, y 542 in reelcover, moving 8
     * pixels right per character, spaces included.
     */
    public void  drawNumber(Graphics g,String line, int x1 , int y)
    {
        int x=x1;
        int len = line.length();
        
    	for (int i = 0; i < len; i++) {
        char character = line.charAt(i);
        if (character == ' ') {
            x += 8;
            continue;
        }
        // digit glyphs are 8 pixels wide, laid out from '0'
        int srcX = (character - '0') * 8;
        int srcWidth = 8;
	       g.drawPixmap(Assets.reelcover, x, y, 358+srcX, 542, srcWidth, 14);

        x += srcWidth;
        }
    }

   	public String num2str(int num,int len)
   	{
   		// Left-pads with spaces up to len, so num2str(42, 4) gives "  42". Longer numbers come
   		// back unchanged.
   		String str=num+"";
   		while(str.length()<len) str=" "+str;
   		return str;
   	}
    
	private static int rand(int val)
	{
	    // The unsigned shift drops the sign bit, so the remainder falls in 0..val-1. val must be
	    // positive.
	    return (((rand.nextInt()>>>1)%(val)));
	}
}
