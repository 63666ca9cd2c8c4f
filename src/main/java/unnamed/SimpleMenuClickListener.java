/*
 * Menu click handler that asks the activity to open its data roaming settings, then reports the
 * click as handled.
 */
package unnamed;

import android.view.MenuItem;

import com.melrotia.cellinfomini.Arxikh;

public class SimpleMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final Arxikh activity;

    public SimpleMenuClickListener(Arxikh cellInfoActivity) {
        this.activity = cellInfoActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.openDataRoamingSettings();
        return true;
    }
}
