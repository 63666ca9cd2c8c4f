/*
 * Keeps a running flag, set on start, beside a CallbackHandler built on this activity, and posts
 * numbered messages to that handler from the lifecycle callbacks; refresh asks the system to
 * rebuild the options menu.
 */
package unnamed;

import android.database.DataSetObservable;

/**
 * Tells its CallbackHandler when it stops (message 1) and resumes (message 2).
 */
public abstract class BaseActivity2 extends BaseActivity {
    boolean running;

    final DataSetObservable callback = new DataSetObservable();

    final CallbackHandler handler = new CallbackHandler(this);

    void setRunning(boolean running) {
        this.running = running;
    }

    void refresh() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        running = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted after the superclass has stopped the activity.
        handler.sendEmptyMessage(1);
    }
}
