/*
 * Starts the intro and checks that it has loaded its logo and font, shows its canvas at the host's
 * full display size, and keeps drawing frames.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;

public class StartTest
{
    @Test
    public void hostStartsTheIntroFullScreenAndFramesFollow() throws Exception
    {
        zombie m=Host.start();
        assertNotNull(m.zblogo);
        assertNotNull(m.myfont);
        // Checks that the intro's canvas is the screen the host shows.
        assertSame(m.canvas,Display.getDisplay(m).getCurrent());
        DeviceDisplay display=DeviceFactory.getDevice().getDeviceDisplay();
        assertEquals(display.getFullWidth(),m.canvas.w);
        assertEquals(display.getFullHeight(),m.canvas.h);

        int[] before=Host.screen();
        Thread.sleep(200);
        // Two screen reads 200 ms apart must differ, or the drawing loop is not running.
        assertFalse("no new frame in 200 ms",Arrays.equals(before,Host.screen()));
    }
}
