/*
 * Menu click handler that shows an exit confirmation dialog, built from the activity's caution,
 * will-exit, cancel and quit strings, under the fragment tag "dA", and reports the click as
 * handled.
 */
package unnamed;

import android.view.MenuItem;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.R;

public class ExitConfirmListener implements MenuItem.OnMenuItemClickListener {
    final Arxikh activity;

    public ExitConfirmListener(Arxikh activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ExitConfirmDialog.create(activity.getString(R.string.caution), activity.getString(R.string.will_exit), activity.getString(R.string.cancel_button), activity.getString(R.string.quit_button)).show(activity.getFragmentManager(), "dA");
        return true;
    }
}
