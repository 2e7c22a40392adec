import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScrollerTest
{
    static final int FONT=0x0000C0; // the colour of the font8-2.png placeholder

    static int widthOf(zombie.zbcanvas c,Graphics g,char chr)
    {
        // drawchar moves chrx on by the character's width, so starting at 0 leaves just that
        // width.
        c.chrx=0;
        c.drawchar(g,chr);
        return c.chrx;
    }

    static int[] band(zombie.zbcanvas c)
    {
        int[] s=Host.screen();
        // The bottom 21 rows, where the text runs.
        return Arrays.copyOfRange(s,(c.h-21)*c.w,s.length);
    }

    @Test
    public void barGrowsInThenTheTextScrollsAndStartsOver() throws Exception
    {
        zombie.zbcanvas c=Host.start().canvas;
        // scrbolge counts down to 0 as the bar grows in; the drawchar checks need it still well
        // above 0.
        assertTrue("the bar came in too soon",c.scrbolge>12);

        // drawchar: before the bar is in, nothing else touches chrx and scrw
        Image strip=Image.createImage(40,21);
        Graphics g=strip.getGraphics();
        assertEquals(14,widthOf(c,g,'C')); // 12 px glyph: even, 2 px more
        assertEquals(14,widthOf(c,g,'c'));
        assertEquals(16,widthOf(c,g,'D')); // 15 px glyph: odd, rounded up
        assertEquals(16,widthOf(c,g,'d'));
        // A space draws nothing but still takes 9 px.
        assertEquals(9,widthOf(c,g,' '));
        assertEquals(12,widthOf(c,g,'?')); // 10 px glyph
        assertEquals(12,widthOf(c,g,'#'));
        int[] row=new int[16]; // 'D', the widest of these, was cut 15 px wide from the font
        // Every character was drawn from x 0 on the same strip; column 14 still shows D's last
        // column, and column 15, past every glyph, keeps the new image's white.
        strip.getRGB(row,0,16,0,10,16,1);
        assertEquals(FONT,row[14]&0xFFFFFF);
        assertEquals(0xFFFFFF,row[15]&0xFFFFFF);

        // the last character of scrtxt comes first: the text must start over after it
        c.scrtxtsira=c.scrtxt.length()-1;
        // Up to 200 × 50 ms = 10 s for the bar to be in and the text to wrap to index 3.
        for(int t=0;t<200 && !(c.scrbolge==0 && c.scrtxtsira==3);t++){
            Thread.sleep(50);
        }
        assertEquals(0,c.scrbolge);
        assertEquals("the text did not go on from its start",3,c.scrtxtsira);

        int[] s=Host.screen();
        for(int x=0;x<c.w;x++){
            // Row h-24, three rows above the band, must be white all across once the bar is in.
            assertEquals("the bar is not in",0xFFFFFF,s[(c.h-24)*c.w+x]);
        }
        int[] before=band(c);
        boolean text=false;
        for(int p:before){
            text|=p==FONT;
        }
        assertTrue("no text on the bar",text);
        Thread.sleep(100);
        // 100 ms later the band must have changed.
        assertFalse("the text does not move",Arrays.equals(before,band(c)));
    }
}
