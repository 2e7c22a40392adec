import java.util.TimerTask;

final class ZombieClosure extends TimerTask
    {
        final zombie.zbcanvas canvas;

        ZombieClosure(zombie.zbcanvas canvas)
        {
            this.canvas = canvas;
        }

        public void run()
        {
            canvas.refresh();
        }
    }
