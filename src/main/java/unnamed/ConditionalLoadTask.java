/*
 * Runs on the UI thread and refreshes cell data only while the activity is neither destroyed nor
 * paused.
 */
package unnamed;

class ConditionalLoadTask implements Runnable {
    final UiThreadPoster parent;

    ConditionalLoadTask(UiThreadPoster uiThreadPoster) {
        this.parent = uiThreadPoster;
    }

    public void run() {
        if (!parent.activity.destroyed && !parent.activity.paused) {
            parent.activity.refreshCellData();
        }
    }
}
