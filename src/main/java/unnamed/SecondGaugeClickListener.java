/*
 * Click listener that CellInfoFragment.bindViews attaches to the second gauge only under certain
 * conditions.
 */
package unnamed;

import android.view.View;

class SecondGaugeClickListener implements View.OnClickListener{

	final CellInfoFragment owner;
	SecondGaugeClickListener(CellInfoFragment parent){
		owner=parent;
	}
	@Override
	public void onClick(View view) {
	}

}
