/*
 * Click listener that CellInfoFragment.bindViews always attaches to the first gauge; it keeps a
 * reference to the owning fragment.
 */
package unnamed;

import android.view.View;

class SimGaugeClickListener implements View.OnClickListener {
	final CellInfoFragment owner;

	SimGaugeClickListener(CellInfoFragment parent) {
		owner = parent;
	}

	@Override
	public void onClick(View view) {
	}

}
