/*
 * Checks that the intro's logo, seen as pixels of one placeholder colour, sits centred at the top
 * and swings sideways along sixty precomputed sine positions. It first checks the position table
 * the canvas holds, then reads twenty screens and matches each one's logo edge against that table.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LogoTest
{
    static final int LOGO=0xFF8000; // the colour of the zb.png placeholder

    @Test
    public void logoSweepsSixtySinePositionsCentredAtTheTop() throws Exception
    {
        zombie.zbcanvas c=Host.start().canvas;
        int w=c.w;
        assertEquals(60,c.adet);
        for(int i=0;i<60;i++){
            // Sixty steps of 6 degrees make one full turn, so for example i=15 gives sin 90 = 1
            // and xpos[15] should be xpos[0]+w/2, within one pixel.
            assertEquals("position "+i,c.xpos[0]+w/2*Math.sin(Math.toRadians(6*i)),c.xpos[i],1);
        }
        assertEquals(w/2.0,c.xpos[0]+c.lw/2,1);

        Set<Integer> seen=new HashSet<Integer>();
        for(int frame=0;frame<20;frame++){
            int[] s=Host.screen();
            int left=w,right=-1;
            boolean top=false;
            for(int x=0;x<w;x++){
                for(int y=0;y<c.lh;y++){
                    if(s[y*w+x]==LOGO){
                        top|=y==0;
                        left=Math.min(left,x);
                        right=x;
                    }
                }
                // The row just under the logo's height must hold no logo colour.
                assertNotEquals("logo below its place",LOGO,s[c.lh*w+x]);
            }
            assertTrue("no logo in the top row",top);
            // When the logo touches the left edge, part of it may be off screen, so its x is
            // worked back from the right edge instead: right=29 with lw=40 gives x=-10.
            int x=left>0?left:right+1-c.lw;
            boolean known=false;
            for(int i=0;i<60;i++){
                known|=c.xpos[i]==x;
            }
            assertTrue("logo at "+x,known);
            seen.add(x);
            Thread.sleep(40);
        }
        // Twenty frames 40 ms apart must show more than five different positions.
        assertTrue("the logo does not move",seen.size()>5);
    }
}
