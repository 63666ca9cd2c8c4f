/*
 * Listener for the first checkbox: passes the new checked state to toggleOffSeries, which shows or
 * hides the data-off bars and redraws.
 */
package unnamed;

import android.widget.CompoundButton;

class Series1CheckListener implements CompoundButton.OnCheckedChangeListener
{

	final SignalPanel fragment;

	Series1CheckListener(SignalPanel pagerStatsFragment)
	{
		fragment = pagerStatsFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		fragment.toggleOffSeries(isChecked);
	}
}
