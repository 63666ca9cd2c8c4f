/*
 * Runnable that hands a ConditionalLoadTask to the activity's UI thread, so it can be started from
 * any thread; any exception from posting is ignored.
 */
package unnamed;

import com.melrotia.cellinfomini.Arxikh;

public class UiThreadPoster implements Runnable {
    final Arxikh activity;

    public UiThreadPoster(Arxikh activity) {
        this.activity= activity;
    }

    @Override
    public void run() {
        try {
            this.activity.runOnUiThread(new ConditionalLoadTask(this));
        } catch (Exception e) {
        }
    }
}
