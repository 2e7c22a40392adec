/*
 * Checks that the intro's white wireframe surrounds the screen centre and keeps turning. It also
 * waits for the wireframe's animation script to wrap back to its start, then checks that the
 * turning still goes on.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class WireframeTest
{
    /** How many white pixels stand left, right, above and below the screen centre, over the scroller's bar. */
    static int[] whiteAround(zombie.zbcanvas c)
    {
        int[] s=Host.screen(),sides=new int[4];
        // Rows from h-24 down hold the scroller's white bar, so the count stops above them.
        for(int y=0;y<c.h-24;y++){
            for(int x=0;x<c.w;x++){
                if(s[y*c.w+x]==0xFFFFFF){
                    // A 10-pixel margin around (orjx, orjy) keeps pixels near the centre out of
                    // every count. A pixel can count for two sides, for example one that is both
                    // above and to the left.
                    sides[0]+=x<c.orjx-10?1:0;
                    sides[1]+=x>c.orjx+10?1:0;
                    sides[2]+=y<c.orjy-10?1:0;
                    sides[3]+=y>c.orjy+10?1:0;
                }
            }
        }
        return sides;
    }

    @Test
    public void wireframeTurnsAroundTheCentreAndItsScriptStartsOver() throws Exception
    {
        zombie.zbcanvas c=Host.start().canvas;
        int[] before=whiteAround(c);
        for(int side:before){
            assertTrue("no white line on a side of the centre: "+Arrays.toString(before),side>0);
        }
        Thread.sleep(100);
        // The side counts change between reads 100 ms apart only if the wireframe has moved.
        assertFalse("the wireframe does not turn",Arrays.equals(before,whiteAround(c)));

        // objanim ends in 1000: the script starts over after its 256 frames
        int last=c.objanimsira;
        boolean over=false;
        for(int t=0;t<300 && !over;t++){
            Thread.sleep(50);
            // A drop in objanimsira below the last value read marks the wrap. It is polled every
            // 50 ms, at most 300 times, so about 15 s.
            over=c.objanimsira<last;
            last=c.objanimsira;
        }
        assertTrue("the script did not start over",over);
        before=whiteAround(c);
        Thread.sleep(100);
        // Turning must go on after the script starts over, not just before.
        assertFalse("the wireframe stopped turning",Arrays.equals(before,whiteAround(c)));
    }
}
