/*
 * Runs a self-contained demo screen: a MIDI tune, a logo sprite that swings left and right, a
 * spinning wireframe drawn through a small perspective projection, and a text scroller along the
 * bottom edge. startApp starts the music and shows zbcanvas, whose constructor builds every table
 * once and schedules a timer task every 32 ms. refresh draws one whole frame into the canvas
 * buffer and then flushes it. Within a frame, rotatex rebuilds dobj from the fixed vertex list
 * obj, rotatey and rotatez then change dobj in place, and draw_obj projects and draws the edges
 * listed in objsira. Pressing fire ends the MIDlet.
 */
import java.io.InputStream;
import java.util.Date;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Holds the logo sprite and font image that the inner canvas reads through its owner reference, so
 * both must exist before the canvas is built.
 */
public class zombie extends MIDlet
{
    
    /**
     * Canvas whose tables are filled once in its constructor and whose frame state (sira,
     * objanimsira, the rotation angles, scrbolge and the scroll position) advances on each
     * refresh.
     */
    public class zbcanvas extends GameCanvas
    {
        /**
         * Logo x positions indexed by sira; only the first adet entries, rebuilt from a sine wave
         * in the constructor, are read.
         */
        int[] xpos;
        
        /**
         * adet is the number of xpos entries in use and sira the current one; w and h are the
         * screen size, lw the logo width; mn and czn become the centre and amplitude of the logo
         * swing.
         */
        int adet, sira, w, h, lw, lh, mn, mx, czn;
        
        /**
         * Base vertices as x,y,z triples ending in a 1000 triple; the loops stop at the first
         * 1000, so no real coordinate may equal 1000.
         */
        double[] obj;
        
        /**
         * objsira holds edges as pairs of vertex indices ending at 1000; objanim holds a script of
         * four-value groups: frame count, then the per-frame steps added to rtx, rty and rtz.
         */
        int[] objsira, objanim;
        
        /**
         * Per-frame transformed copy of obj, rebuilt by rotatex and then changed in place by
         * rotatey and rotatez.
         */
        double[] dobj;
        
        /**
         * gx, gy, gz place the viewer for the projection, gz being its distance along z; orjx and
         * orjy are the screen centre that projected points are offset from.
         */
        int gx, gy, gz, orjx, orjy;
        
        /**
         * objanimsira indexes objanim and objanimadet counts frames left in the current group;
         * rtx, rty, rtz are the accumulated angles in degrees and rtsx, rtsy, rtsz their steps.
         */
        int objanimsira, objanimadet, rtx, rty, rtz, rtsx, rtsy, rtsz;
        
        /**
         * Scroller message, read one character at a time and restarted after its last character.
         */
        String scrtxt;
        
        /**
         * scrbolge counts down the opening frames of the scroller bar; scrtxtsira is the index of
         * the next character to draw.
         */
        int scrbolge, scrtxtsira;
        
        /**
         * chrx and chry are where the next glyph goes in the scroll image; scrw is the distance
         * still to scroll before another glyph is needed.
         */
        int chrx, chry, scrw;
        
        /**
         * Glyph edges in the font image: entries 2n and 2n+1 are the start and end x of glyph n.
         */
        int[] chrs;
        
        /**
         * Mutable strip 50 pixels wider than the screen; glyphs are drawn near its right end and
         * the contents are shifted left each frame.
         */
        Image scroll;
        
        double aci;
        
        final zombie owner;

        
        public zbcanvas(zombie midlet)
        {
            // Passing true suppresses key events for game keys, but getKeyStates still reports
            // them, which refresh relies on.
            super(true);
            
            owner=midlet;
            
            // The values set here stand until the sine loop below overwrites indices 0 to 59 and
            // sets adet to 60, and refresh only reads indices below adet.
            xpos=new int[231];
            xpos[1]=5;
            xpos[2]=11;
            xpos[3]=17;
            xpos[4]=22;
            xpos[5]=28;
            xpos[6]=33;
            xpos[7]=39;
            xpos[8]=44;
            xpos[9]=49;
            xpos[10]=55;
            xpos[11]=59;
            xpos[12]=64;
            xpos[13]=69;
            xpos[14]=73;
            xpos[15]=77;
            xpos[16]=81;
            xpos[17]=85;
            xpos[18]=88;
            xpos[19]=92;
            xpos[20]=95;
            xpos[21]=98;
            xpos[22]=100;
            xpos[23]=102;
            xpos[24]=104;
            xpos[25]=106;
            xpos[26]=107;
            xpos[27]=108;
            xpos[28]=109;
            xpos[29]=109;
            xpos[30]=110;
            xpos[31]=109;
            xpos[32]=109;
            xpos[33]=108;
            xpos[34]=107;
            xpos[35]=106;
            xpos[36]=104;
            xpos[37]=102;
            xpos[38]=100;
            xpos[39]=98;
            xpos[40]=95;
            xpos[41]=92;
            xpos[42]=88;
            xpos[43]=85;
            xpos[44]=81;
            xpos[45]=77;
            xpos[46]=73;
            xpos[47]=69;
            xpos[48]=64;
            xpos[49]=59;
            xpos[50]=55;
            xpos[51]=49;
            xpos[52]=44;
            xpos[53]=39;
            xpos[54]=33;
            xpos[55]=28;
            xpos[56]=22;
            xpos[57]=17;
            xpos[58]=11;
            xpos[59]=5;
            xpos[61]=-5;
            xpos[62]=-11;
            xpos[63]=-17;
            xpos[64]=-22;
            xpos[65]=-28;
            xpos[66]=-33;
            xpos[67]=-39;
            xpos[68]=-44;
            xpos[69]=-49;
            xpos[70]=-55;
            xpos[71]=-59;
            xpos[72]=-64;
            xpos[73]=-69;
            xpos[74]=-73;
            xpos[75]=-77;
            xpos[76]=-81;
            xpos[77]=-85;
            xpos[78]=-88;
            xpos[79]=-92;
            xpos[80]=-95;
            xpos[81]=-98;
            xpos[82]=-100;
            xpos[83]=-102;
            xpos[84]=-104;
            xpos[85]=-106;
            xpos[86]=-107;
            xpos[87]=-108;
            xpos[88]=-109;
            xpos[89]=-109;
            xpos[90]=-110;
            xpos[91]=-109;
            xpos[92]=-109;
            xpos[93]=-108;
            xpos[94]=-107;
            xpos[95]=-106;
            xpos[96]=-104;
            xpos[97]=-102;
            xpos[98]=-100;
            xpos[99]=-98;
            xpos[100]=-95;
            xpos[101]=-92;
            xpos[102]=-88;
            xpos[103]=-85;
            xpos[104]=-81;
            xpos[105]=-77;
            xpos[106]=-73;
            xpos[107]=-69;
            xpos[108]=-64;
            xpos[109]=-59;
            xpos[110]=-55;
            xpos[111]=-49;
            xpos[112]=-44;
            xpos[113]=-39;
            xpos[114]=-33;
            xpos[115]=-28;
            xpos[116]=-22;
            xpos[117]=-17;
            xpos[118]=-11;
            xpos[119]=-5;
            xpos[120]=49;
            xpos[121]=55;
            xpos[122]=59;
            xpos[123]=64;
            xpos[124]=69;
            xpos[125]=73;
            xpos[126]=77;
            xpos[127]=81;
            xpos[128]=85;
            xpos[129]=88;
            xpos[130]=92;
            xpos[131]=95;
            xpos[132]=98;
            xpos[133]=100;
            xpos[134]=102;
            xpos[135]=104;
            xpos[136]=106;
            xpos[137]=107;
            xpos[138]=108;
            xpos[139]=109;
            xpos[140]=109;
            xpos[141]=110;
            xpos[142]=109;
            xpos[143]=109;
            xpos[144]=108;
            xpos[145]=107;
            xpos[146]=106;
            xpos[147]=104;
            xpos[148]=102;
            xpos[149]=100;
            xpos[150]=98;
            xpos[151]=95;
            xpos[152]=92;
            
            xpos[153]=88;
            xpos[154]=85;
            xpos[155]=81;
            xpos[156]=77;
            xpos[157]=73;
            xpos[158]=69;
            xpos[159]=64;
            xpos[160]=59;
            xpos[161]=55;
            xpos[162]=49;
            xpos[163]=44;
            xpos[164]=39;
            xpos[165]=33;
            xpos[166]=28;
            xpos[167]=22;
            xpos[168]=17;
            xpos[169]=11;
            xpos[170]=5;
            xpos[172]=-5;
            xpos[173]=-11;
            xpos[174]=-17;
            xpos[175]=-22;
            xpos[176]=-28;
            xpos[177]=-33;
            xpos[178]=-39;
            xpos[179]=-44;
            xpos[180]=-49;
            xpos[181]=-55;
            xpos[182]=-59;
            xpos[183]=-64;
            xpos[184]=-69;
            xpos[185]=-73;
            xpos[186]=-77;
            xpos[187]=-81;
            xpos[188]=-85;
            xpos[189]=-88;
            xpos[190]=-92;
            xpos[191]=-95;
            xpos[192]=-98;
            xpos[193]=-100;
            xpos[194]=-102;
            xpos[195]=-104;
            xpos[196]=-106;
            xpos[197]=-107;
            xpos[198]=-108;
            xpos[199]=-109;
            xpos[200]=-109;
            xpos[201]=-110;
            xpos[202]=-109;
            xpos[203]=-109;
            xpos[204]=-108;
            xpos[205]=-107;
            xpos[206]=-106;
            xpos[207]=-104;
            xpos[208]=-102;
            xpos[209]=-100;
            xpos[210]=-98;
            xpos[211]=-95;
            xpos[212]=-92;
            xpos[213]=-88;
            xpos[214]=-85;
            xpos[215]=-81;
            xpos[216]=-77;
            xpos[217]=-73;
            xpos[218]=-69;
            xpos[219]=-64;
            xpos[220]=-59;
            xpos[221]=-55;
            xpos[222]=-49;
            xpos[223]=-44;
            xpos[224]=-39;
            xpos[225]=-33;
            xpos[226]=-28;
            xpos[227]=-22;
            xpos[228]=-17;
            xpos[229]=-11;
            xpos[230]=-5;
            
            
            adet=36;
            sira=0;
            
            // 22 vertices, all with z = 0, so the shape is flat until rotated; the farthest vertex
            // is about 115 from the origin, below gz = 150, so after any rotation the projection
            // divisor gz - z stays positive.
            obj=new double[]{ -95,65,0,-33,65,0, -64,-65,0, -95,-65,0, -64,55,0, -95,55,0, 33,65,0, 95,65,0, 64,-65,0, 33,-65,0, 64,55,0, 33,55,0, -31,65,0, 21,65,0, 31,55,0, 31,-55,0, 21,-65,0, -31,-65,0, -21,55,0, 21,55,0, 21,-55,0, -21,-55,0, 1000,1000,1000 };
            
            // Entries left unset default to 0, so objsira[0] and objsira[11] name vertex 0; pairs
            // chain so each outline closes on its first vertex, as in 0-1, 1-2 up to 5-0, giving
            // 22 edges before the marker at 44.
            objsira=new int[46];
            
            objsira[1]=1;
            objsira[2]=1;
            objsira[3]=2;
            objsira[4]=2;
            objsira[5]=3;
            objsira[6]=3;
            objsira[7]=4;
            objsira[8]=4;
            objsira[9]=5;
            objsira[10]=5;
            objsira[12]=6;
            objsira[13]=7;
            objsira[14]=7;
            objsira[15]=8;
            objsira[16]=8;
            objsira[17]=9;
            objsira[18]=9;
            objsira[19]=10;
            objsira[20]=10;
            objsira[21]=11;
            objsira[22]=11;
            objsira[23]=6;
            
            objsira[24]=12;
            objsira[25]=13;
            objsira[26]=13;
            objsira[27]=14;
            objsira[28]=14;
            objsira[29]=15;
            objsira[30]=15;
            objsira[31]=16;
            objsira[32]=16;
            objsira[33]=17;
            objsira[34]=17;
            objsira[35]=12;
            
            objsira[36]=18;
            objsira[37]=19;
            objsira[38]=19;
            objsira[39]=20;
            objsira[40]=20;
            objsira[41]=21;
            objsira[42]=21;
            objsira[43]=18;
            objsira[44]=1000;
            objsira[45]=1000;
            
            
            // Groups start at multiples of four and the end marker sits at 256, also a group
            // start, so refresh finds it; unset entries are 0, so the first group (5, 0, -4, 0)
            // turns only rty, by -4 per frame for 5 frames, -20 in all.
            objanim=new int[260];
            
            objanim[0]=5;
            objanim[2]=-4;
            objanim[4]=5;
            objanim[6]=-3;
            objanim[8]=4;
            objanim[10]=-2;
            objanim[12]=2;
            objanim[14]=-1;
            objanim[16]=2;
            objanim[18]=1;
            objanim[20]=4;
            objanim[22]=2;
            objanim[24]=5;
            objanim[26]=3;
            objanim[28]=5;
            objanim[30]=4;
            objanim[32]=5;
            objanim[34]=4;
            objanim[36]=5;
            objanim[38]=3;
            objanim[40]=4;
            objanim[42]=2;
            objanim[44]=2;
            objanim[46]=1;
            objanim[48]=2;
            objanim[50]=-1;
            objanim[52]=4;
            objanim[54]=-2;
            objanim[56]=5;
            objanim[58]=-3;
            objanim[60]=5;
            objanim[62]=-4;
            objanim[64]=5;
            
            
            
            objanim[66]=-4;
            objanim[68]=5;
            objanim[70]=-3;
            objanim[72]=4;
            objanim[74]=-2;
            objanim[76]=2;
            objanim[78]=-1;
            objanim[80]=2;
            objanim[82]=1;
            objanim[84]=4;
            objanim[86]=2;
            objanim[88]=5;
            objanim[90]=3;
            objanim[92]=5;
            objanim[94]=4;
            objanim[96]=5;
            objanim[98]=4;
            objanim[100]=5;
            objanim[102]=3;
            objanim[104]=4;
            objanim[106]=2;
            objanim[108]=2;
            objanim[110]=1;
            objanim[112]=2;
            objanim[114]=-1;
            objanim[116]=4;
            objanim[118]=-2;
            objanim[120]=5;
            objanim[122]=-3;
            objanim[124]=5;
            objanim[126]=-4;
            objanim[128]=5;
            
            
            objanim[129]=-4;
            objanim[130]=-4;
            objanim[132]=5;
            objanim[133]=-3;
            objanim[134]=-3;
            objanim[136]=4;
            objanim[137]=-2;
            objanim[138]=-2;
            objanim[140]=2;
            objanim[141]=-1;
            objanim[142]=-1;
            objanim[144]=2;
            objanim[145]=1;
            objanim[146]=1;
            objanim[148]=4;
            objanim[149]=2;
            objanim[150]=2;
            objanim[152]=5;
            objanim[153]=3;
            objanim[154]=3;
            objanim[156]=5;
            objanim[157]=4;
            objanim[158]=4;
            objanim[160]=5;
            objanim[161]=4;
            objanim[162]=4;
            objanim[164]=5;
            objanim[165]=3;
            objanim[166]=3;
            objanim[168]=4;
            objanim[169]=2;
            objanim[170]=2;
            
            objanim[172]=2;
            objanim[173]=1;
            objanim[174]=1;
            objanim[176]=2;
            objanim[177]=-1;
            objanim[178]=-1;
            objanim[180]=4;
            objanim[181]=-2;
            objanim[182]=-2;
            objanim[184]=5;
            objanim[185]=-3;
            objanim[186]=-3;
            objanim[188]=5;
            objanim[189]=-4;
            objanim[190]=-4;
            objanim[192]=5;
            objanim[193]=-4;
            objanim[194]=-4;
            objanim[196]=5;
            objanim[197]=-3;
            objanim[198]=-3;
            objanim[200]=4;
            objanim[201]=-2;
            objanim[202]=-2;
            objanim[204]=2;
            objanim[205]=-1;
            objanim[206]=-1;
            objanim[208]=2;
            objanim[209]=1;
            objanim[210]=1;
            objanim[212]=4;
            objanim[213]=2;
            objanim[214]=2;
            objanim[216]=5;
            objanim[217]=3;
            objanim[218]=3;
            objanim[220]=5;
            objanim[221]=4;
            objanim[222]=4;
            objanim[224]=5;
            objanim[225]=4;
            objanim[226]=4;
            objanim[228]=5;
            objanim[229]=3;
            objanim[230]=3;
            objanim[232]=4;
            objanim[233]=2;
            objanim[234]=2;
            objanim[236]=2;
            objanim[237]=1;
            objanim[238]=1;
            objanim[240]=2;
            objanim[241]=-1;
            objanim[242]=-1;
            objanim[244]=4;
            objanim[245]=-2;
            objanim[246]=-2;
            objanim[248]=5;
            objanim[249]=-3;
            objanim[250]=-3;
            objanim[252]=5;
            objanim[253]=-4;
            objanim[254]=-4;
            objanim[256]=1000;
            objanim[257]=1000;
            objanim[258]=1000;
            objanim[259]=1000;
            
            // For the digit 1, glyph 1 uses entries 2 and 3: it starts at x 13 and is 21 - 13 = 8
            // pixels wide.
            chrs=new int[100];
            
            chrs[1]=12;chrs[2]=13;chrs[3]=21;chrs[4]=23;chrs[5]=32;chrs[6]=34;chrs[7]=44;chrs[8]=45;
            chrs[9]=57;chrs[10]=58;chrs[11]=68;chrs[12]=70;chrs[13]=81;chrs[14]=82;
            chrs[15]=93;chrs[16]=94;chrs[17]=106;chrs[18]=107;chrs[19]=118;chrs[20]=119;
            chrs[21]=133;chrs[22]=134;chrs[23]=148;chrs[24]=149;chrs[25]=161;chrs[26]=163;
            chrs[27]=178;chrs[28]=179;chrs[29]=190;chrs[30]=192;chrs[31]=203;chrs[32]=204;
            chrs[33]=219;chrs[34]=220;chrs[35]=236;chrs[36]=238;chrs[37]=245;chrs[38]=246;
            chrs[39]=255;chrs[40]=257;chrs[41]=272;chrs[42]=274;chrs[43]=285;chrs[44]=286;
            chrs[45]=304;chrs[46]=305;chrs[47]=318;chrs[48]=319;chrs[49]=334;chrs[50]=335;
            chrs[51]=350;chrs[52]=351;chrs[53]=365;chrs[54]=367;chrs[55]=381;chrs[56]=382;
            chrs[57]=393;chrs[58]=394;chrs[59]=408;chrs[60]=409;chrs[61]=424;chrs[62]=425;
            chrs[63]=439;chrs[64]=440;chrs[65]=462;chrs[66]=463;chrs[67]=479;chrs[68]=480;
            chrs[69]=495;chrs[70]=496;chrs[71]=509;chrs[72]=511;chrs[73]=516;chrs[74]=519;
            chrs[75]=522;chrs[76]=525;chrs[77]=531;chrs[78]=534;chrs[79]=544;chrs[80]=546;
            chrs[81]=551;chrs[82]=554;chrs[83]=559;chrs[84]=562;
            chrs[85]=571;chrs[86]=574;chrs[87]=581;chrs[88]=582;chrs[89]=591;chrs[90]=593;
            chrs[91]=601;chrs[92]=604;chrs[93]=610;chrs[94]=613;chrs[95]=620;chrs[96]=622;
            chrs[97]=629;chrs[98]=632;chrs[99]=638;
            
            // 100 frames of opening: nothing for the first 88, then the bar grows over the last
            // 12.
            scrbolge=100;
            scrtxtsira=0;
            
            scrtxt="Ladies and gentelmen!!!... After many years of silence, our oldest member nexorin did a suprise production for us!!!";
            scrtxt+=" mobile intro ... released at 7d7 demoscene party 2007... release date september 9, 2007... this is god damn quick ";
            scrtxt+="intro... creditz : code by nexorin, logo by : pixelmage, font by unknown (thanx to windows), zax by unknown but we know its glorius rob hubbard and lovely commando... enjoy the party... c u at nightshift 2008... http://nightshiftparty.net ...... greetings flows to ( no order ) : crescent , glance , resident , demodojo , youth up rising , rabenauge , titan , drifters , trsi , rebels , andromeda , alcatraz , dnl , s!p , moods , scraab , triad , shrimp designs , up rough , tr-demoscene , commodore.gen.tr , clash and every body in the party place!....";
            
            // Full-screen mode is set before the size is read, so orjx, orjy, w and h use the
            // whole display.
            setFullScreenMode(true);
            
            // Sized well above the 22 vertices times three plus the end marker.
            dobj=new double[1000];
            
            gx=0;
            gy=0;
            // Viewer sits 150 units out on the z axis, looking at the origin.
            gz=150;
            orjx=getWidth()/2;
            orjy=getHeight()/2;
            
            rtx=0;
            rty=0;
            rtz=0;
            
            objanimsira=0;
            objanimadet=0;
            
            w=getWidth();
            h=getHeight();
            
            // Needs the owner's logo sprite to be loaded already.
            lw=owner.zblogo.getWidth();
            lh=owner.zblogo.getHeight();
            
            // With w = 176 and lw = 100: mn = -50, mx = 126, czn = 88, then mn = 38, so the logo's
            // left edge runs from -50 to 126 and its centre spans the whole screen width.
            mn=-lw/2;
            mx=w-lw/2;

            czn=(mx-mn)/2;
            mn=mx-czn;
            
            aci=0;
            sira=0;
                       
            // Steps of 6 degrees from 0 to 354 give 60 samples of one full sine period, stored
            // from index 0.
            while(aci<360){
                xpos[sira]=(int)(mn+czn*Math.sin(Math.toRadians(aci)));
                sira++;            
                aci+=6;
            } 
            adet=sira;
            sira=0;
            
            scroll=Image.createImage(w+50,22);                      
               
            // Fires from now on, every 32 ms.
            Timer mytimer=new Timer();
            mytimer.schedule(new RefreshTask(this),new Date(),32);
        }
        
        public void refresh(){
            
            // Fire ends the MIDlet, but the rest of this frame is still drawn.
            if((getKeyStates()&GameCanvas.FIRE_PRESSED)!=0){
                owner.notifyDestroyed();
            }
            
            Graphics g=getGraphics();
            
            // Clears the buffer, since every part of the frame is redrawn each time.
            g.setColor(0,0,0);
            g.fillRect(0,0,getWidth(),getHeight());
            
            // The logo's y stays 0; only x follows the sine table, wrapping after adet frames.
            owner.zblogo.setPosition(xpos[sira],0);
            sira++;
            if(sira>=adet){
                sira=0;
            }
            
            owner.zblogo.paint(g);
            g.setColor(255,255,255);
            
            /////// 3D ANIMASON /////
            if(objanimadet==0){
                // Reaching the marker restarts the script from its first group.
                if(objanim[objanimsira]==1000){
                    objanimsira=0;
                }
                // Reads one group and leaves objanimsira at the start of the next.
                objanimadet=objanim[objanimsira];
                objanimsira++;
                rtsx=objanim[objanimsira];
                objanimsira++;
                rtsy=objanim[objanimsira];
                objanimsira++;
                rtsz=objanim[objanimsira];
                objanimsira++;
            }
            
            // rotatex must run first: it rebuilds dobj from obj and writes the end marker that
            // rotatey and rotatez stop on; the y and z turns are skipped at angle 0.
            rotatex(rtx);
            if(rty!=0){
                rotatey(rty);    
            }
            if(rtz!=0){
                rotatez(rtz);
            }
            
            // Steps are added after the rotations, so the first frame uses angles of 0.
            rtx+=rtsx;
            rty+=rtsy;
            rtz+=rtsz;
            
            // When this reaches 0, the next refresh loads a new group, so a count of 5 lasts
            // exactly 5 frames.
            objanimadet--;
            
            draw_obj(g);
            
            //// SCROLL
            if(scrbolge>0){
                // Grows the bar upward from the bottom: at scrbolge 12 the height is 0, at 1 it is
                // 22, drawn from h - 23.
                if(scrbolge<=12){
                    int bas=(12-scrbolge)*2;
                    g.fillRect(0,h-24+scrbolge,w,bas);
                }
                scrbolge--;
            }else{
                
                // Full 24-pixel bar behind the strip, in the white set earlier.
                g.fillRect(0,h-24,w,24);
                Graphics scrg=scroll.getGraphics();
                // Shifts the strip left by 2 pixels; its rightmost 2 columns keep their old
                // contents.
                scrg.copyArea(2,0,w+48,21,0,0,Graphics.TOP|Graphics.LEFT);
                // Tracks how much of the last glyph's advance has scrolled by.
                scrw-=2;
                if(scrw<=0){
                    // New glyphs go past the visible width w so they slide into view.
                    chrx=scroll.getWidth()-30;
                    chry=0;
                    // Wraps to the first character after the last.
                    if(scrtxtsira>=scrtxt.length()){
                        scrtxtsira=0;
                    }
                    drawchar(scrg,scrtxt.charAt(scrtxtsira));
                    scrtxtsira++;
                }
                // Draws the strip 21 pixels above the bottom, inside the bar.
                g.drawImage(scroll,0,h-21,0);            
            }
            
            flushGraphics();
        } 
        
        /**
         * Draws one character into the scroll strip at chrx, chry and sets scrw to its advance;
         * unknown characters map to glyph 39, the one '?' also uses.
         */
        public void drawchar(Graphics g,char chr){
            int ofset=39; // unknown characters are drawn as '?'
            
            // A space draws nothing and advances 9; with the 2-pixel step scrw runs 9, 7, 5, 3, 1,
            // -1, so the next glyph comes after 5 frames.
            if(chr==' '){
                scrw=9;
                chrx+=scrw;
                return;
            }
                        
            // Digits are glyphs 0 to 9 and letters 10 to 35, upper and lower case sharing glyphs.
            if(chr>='0' && chr<='9'){
                ofset=chr-'0';
            }
            if(chr>='A' && chr<='Z'){
                ofset=chr-'A'+10;
            }
            if(chr>='a' && chr<='z'){
                ofset=chr-'a'+10;
            }
            
            // Punctuation overrides the default; any character not listed keeps glyph 39.
            switch(chr){
              case '!':ofset=38;break;  
              case ';':ofset=41;break;
              case '<':ofset=48;break;
              case '>':ofset=49;break;
              case '.':ofset=36;break; 
              case ',':ofset=37;break;
              case '?':ofset=39;break;
              case ':':ofset=40;break;
              case '/':ofset=44;break;
              case '*':ofset=45;break;
              case '-':ofset=43;break;
              case '+':ofset=42;break;
              case ')':ofset=47;break;
              case '(':ofset=46;break;
            }
            
            
           // Each glyph has two chrs entries, so the glyph number is doubled.
           ofset<<=1;
           
           int cx=chrs[ofset];
           scrw=chrs[ofset+1]-cx;
                      
           // Glyphs are cut as 21-pixel-tall regions from the top row of the font image.
           g.drawRegion(owner.myfont,cx,0,scrw,21,Sprite.TRANS_NONE,chrx,chry,0);
           // Keeps the advance even, so the 2-pixel step lands on exactly 0: width 8 becomes 10,
           // width 7 becomes 8.
           if(scrw%2==1){
               scrw++;
           }else{
               scrw+=2;
           }
           chrx+=scrw; 
        }
        
        
        //////// 3D ENGINE
        
        public int transx(int x,int y,int z){
            // Perspective from the viewer at (gx, gy, gz): with gx = 0 and gz = 150 this is 150x /
            // (150 - z), so z = 0 leaves x unchanged and z = 50 scales it by 1.5; integer division
            // truncates.
            int sonuc=(gz*(gx-x))/(gz-z);
            return gx-sonuc;
        }
        
        public int transy(int x,int y,int z){
            int sonuc=(gz*(gy-y))/(gz-z);
            return gy-sonuc;
        }

        public void line3d(Graphics g,int x1,int y1,int z1,int x2,int y2,int z2){
            int x11,y11,x22,y22;
            
            x11=transx(x1,y1,z1);
            y11=transy(x1,y1,z1);
            x22=transx(x2,y2,z2);
            y22=transy(x2,y2,z2);
            
            x11+=orjx;
            x22+=orjx;
            // Screen y grows downward, so y is subtracted from the centre.
            y11=orjy-y11;
            y22=orjy-y22;
          
            g.drawLine(x11,y11,x22,y22);
        }
        
        /**
         * Draws one line per objsira pair, reading both endpoints from dobj, so rotatex must have
         * run this frame.
         */
        public void draw_obj(Graphics g){
            int w=0;
            
            while(objsira[w]!=1000){
                line3d(g,(int)dobj[objsira[w]*3],(int)dobj[objsira[w]*3+1],(int)dobj[objsira[w]*3+2],
                       (int)dobj[objsira[w+1]*3],(int)dobj[objsira[w+1]*3+1],(int)dobj[objsira[w+1]*3+2]);
                w=w+2;
            }
        }
        
        public void rotate(int angle){
            double an=(float)angle*3.141592765/180;
            double sn=Math.sin(an);
            double csn=Math.cos(an);
            
            double xa,ya,za;
            int w=0;
            
            while(obj[w]!=1000){ 
                xa=obj[w];
                ya=obj[w+1];
                za=obj[w+2];
                obj[w]=xa*csn*csn+ya*(-sn*csn*csn+sn*sn)+za*(sn*sn*csn+csn*sn);
                obj[w+1]=xa*sn+ya*csn*csn-za*sn*csn;
                obj[w+2]=-xa*sn*csn+ya*(sn*sn*csn+sn*csn)+za*(-sn*sn*sn+csn*csn);
                w=w+3;
            }
        }
        
        /**
         * Rotates obj about the x axis into dobj, leaving obj unchanged, so angles accumulate in
         * rtx rather than in the vertices.
         */
        public void rotatex(int angle){
            int w=0;
            // At angle 0, copies obj element by element up to the first 1000.
            if(angle==0){
                while(obj[w]!=1000){
                    dobj[w]=obj[w];
                    w++;
                }
            } else{
            double an=(float)angle*3.141592765/180;
            double sn=Math.sin(an);
            double csn=Math.cos(an);
                        
            double xa,ya,za;
            
            while(obj[w]!=1000){ 
                xa=obj[w];
                ya=obj[w+1];
                za=obj[w+2];
                dobj[w]=xa;
                dobj[w+1]=ya*csn-za*sn;
                dobj[w+2]=ya*sn+za*csn;
                w=w+3;
            }
            }
            // End marker that rotatey, rotatez and the dobj scans stop on.
            dobj[w]=1000;
            dobj[w+1]=1000;
            dobj[w+2]=1000;
        }
        
        /**
         * Rotates dobj about the y axis in place; x and z mix, y stays.
         */
        public void rotatey(int angle){
            double an=(float)angle*3.141592765/180;
            double sn=Math.sin(an);
            double csn=Math.cos(an);
            
            double xa,za;
            int w=0;
            while(dobj[w]!=1000){ 
                xa=dobj[w];
                za=dobj[w+2];
                dobj[w]=xa*csn+za*sn;
                dobj[w+2]=-xa*sn+za*csn;
                
                w=w+3;
            } 
        }
        
        /**
         * Rotates dobj about the z axis in place; x and y mix, z stays.
         */
        public void rotatez(int angle){
            double an=(float)angle*3.141592765/180;
            double sn=Math.sin(an);
            double csn=Math.cos(an);
            
            double xa,ya;
            int w=0;
            
            while(dobj[w]!=1000){ 
                xa=dobj[w];
                ya=dobj[w+1];
                dobj[w]=xa*csn-ya*sn;
                dobj[w+1]=xa*sn+ya*csn;
                w=w+3;
            }

        }      
    }
    
    /**
     * zblogo is moved and painted by the canvas; myfont supplies the scroller glyphs.
     */
    Sprite zblogo;
    zbcanvas canvas;
    Image myfont;
    
    /**
     * Loads the images before building the canvas, whose constructor reads the logo's width.
     */
    public zombie()
    {
        try{
        // Loads from the application's resources; any exception here is caught and ignored.
        Image zbimg=Image.createImage("/zb.png");
        myfont=Image.createImage("/font8-2.png");
        
        zblogo=new Sprite(zbimg);
        
        }catch(Exception ex){}
        
        canvas=new zbcanvas(this);
    }
    
    protected void destroyApp(boolean arg0) throws MIDletStateChangeException
    {
    }
    
    protected void pauseApp()
    {
    }
    
    /**
     * Starts the MIDI tune, then shows the canvas; a failure to play is printed and the canvas is
     * still shown.
     */
    protected void startApp() throws MIDletStateChangeException
    {
        Player p;
        try{
            InputStream is=this.getClass().getResourceAsStream("/commando.mid");
            p=Manager.createPlayer(is,"audio/midi");
            p.start();
        }catch(Exception ex){ex.printStackTrace();}
        
        Display.getDisplay(this).setCurrent(canvas);
    }
        
}
