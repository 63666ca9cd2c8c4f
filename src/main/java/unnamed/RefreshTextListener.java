/*
 * Handles clicks on the refresh text view the same way as RefreshButtonListener: it refreshes the
 * fragment's data, then shows a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.melrotia.cellinfomini.R;

class RefreshTextListener implements View.OnClickListener {
    final FixedInfoFragment owner;

    RefreshTextListener(FixedInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.refreshData();
        Toast.makeText(this.owner.getContext(), this.owner.getString(R.string.data_refreshed), Toast.LENGTH_SHORT).show();
    }
}
