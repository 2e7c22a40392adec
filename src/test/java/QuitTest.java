/*
 * Presses keys in the running intro through the emulator's display access. UP must leave the intro
 * running, and FIRE must close it so the host returns to its launcher.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class QuitTest
{
    @Test
    public void fireAndOnlyFireEndsTheIntro() throws Exception
    {
        zombie m=Host.start();
        DisplayAccess keys=MIDletBridge.getMIDletAccess(m).getDisplayAccess();
        // Key codes are asked from the canvas so they match the emulated device's key mapping.
        int up=m.canvas.getKeyCode(Canvas.UP),fire=m.canvas.getKeyCode(Canvas.FIRE);

        keys.keyPressed(up);
        Thread.sleep(200);
        keys.keyReleased(up);
        assertSame(m,MIDletBridge.getCurrentMIDlet());

        keys.keyPressed(fire);
        Thread.sleep(300);
        assertTrue("the host is not back at its launcher",MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
