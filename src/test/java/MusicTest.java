/*
 * Starts the intro and checks that its music plays. Nothing containing "Exception" may be printed
 * to standard error, and the raw file the sound device writes must hold at least one non-zero
 * byte.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class MusicTest
{
    @Test
    public void startAppPlaysTheMidiThroughTheStandInSoundDevice() throws Exception
    {
        File raw=new File("out.raw"); // where stubs/asound.conf sends the sound
        // Removing the old file keeps samples from an earlier run from passing the test.
        raw.delete();
        ByteArrayOutputStream printed=new ByteArrayOutputStream();
        PrintStream err=System.err;
        // Standard error is captured only while the host starts and plays, and the finally block
        // restores it even if the start fails.
        System.setErr(new PrintStream(printed,true));
        try{
            Host.start();
            Thread.sleep(1500);
        }finally{
            System.setErr(err);
        }
        assertFalse(printed.toString(),printed.toString().contains("Exception"));

        byte[] pcm=Files.readAllBytes(raw.toPath());
        boolean sound=false;
        for(byte b:pcm){
            sound|=b!=0;
        }
        assertTrue("only silence in "+raw,sound);
    }
}
