import java.awt.image.BufferedImage;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/** Starts the intro in MicroEmulator, in this JVM, the way the host starts it. */
final class Host
{
    /** Hands back the running MIDlet once the host shows what its startApp() set. */
    static zombie start() throws InterruptedException
    {
        // The system class loader makes the host's zombie the same class as the tests' one;
        // without it the instanceof check below never holds.
        Headless.main(new String[]{"--appclassloader","system","zombie"});
        // Waits up to 200 × 25 ms = 5 s.
        for(int i=0;i<200;i++){
            MIDlet m=MIDletBridge.getCurrentMIDlet();
            // The display image exists only once the host has shown something.
            if(m instanceof zombie && DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()!=null){
                return (zombie)m;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the host did not start zombie");
    }

    /** What the host shows now, as 0xRRGGBB pixels, a row after another. */
    static int[] screen()
    {
        BufferedImage shown=(BufferedImage)((J2SEMutableImage)DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()).getImage();
        int[] rgb=shown.getRGB(0,0,shown.getWidth(),shown.getHeight(),null,0,shown.getWidth());
        for(int i=0;i<rgb.length;i++){
            // Drops alpha so pixels compare equal to plain 0xRRGGBB constants.
            rgb[i]&=0xFFFFFF;
        }
        return rgb;
    }
}
