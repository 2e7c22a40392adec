/*
 * TimerTask that calls refresh on its canvas each time the timer runs it.
 */
import java.util.TimerTask;

final class RefreshTask extends TimerTask
    {
        final zombie.zbcanvas canvas;

        RefreshTask(zombie.zbcanvas canvas)
        {
            this.canvas = canvas;
        }

        public void run()
        {
            canvas.refresh();
        }
    }
