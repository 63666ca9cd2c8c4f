/*
 * Menu click handler that turns off the activity's sensor flag, saves the preferences, then starts
 * the Rythmiseis activity with four activity values as extras v1 to v4. Request code 20 comes back
 * with the result to the activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.Rythmiseis;

public class OpenRythmiseisListener implements MenuItem.OnMenuItemClickListener {
    final Arxikh cellInfoActivity;

    public OpenRythmiseisListener(Arxikh cellInfoActivity) {
        this.cellInfoActivity = cellInfoActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        cellInfoActivity.isSensorEnabled = false;
        cellInfoActivity.savePrefs();

        Intent intent= new Intent(cellInfoActivity, Rythmiseis.class);
        intent.putExtra("v1", this.cellInfoActivity.hasPhysicalButtons);
        intent.putExtra("v2", this.cellInfoActivity.simCount);
        intent.putExtra("v3", this.cellInfoActivity.displayMode3);
        intent.putExtra("v4", this.cellInfoActivity.msysValue);

        cellInfoActivity.startActivityForResult(intent, 20);
        return true;
    }
}
