/*
 * Refreshes the owning FixedInfoFragment on each click, then shows a short "data refreshed" toast
 * using the fragment's context and strings.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.melrotia.cellinfomini.R;

class RefreshButtonListener implements View.OnClickListener {
    final FixedInfoFragment owner;

    RefreshButtonListener(FixedInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.refreshData();
        Toast.makeText(this.owner.getContext(), this.owner.getString(R.string.data_refreshed), Toast.LENGTH_SHORT).show();
    }
}
