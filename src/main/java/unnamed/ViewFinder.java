package unnamed;

import android.view.View;

/**
 * Finds views by id in a holder that may not have its view yet.
 */
abstract class ViewFinder {
    public abstract View findView(int id);

    public abstract boolean hasView();
}
