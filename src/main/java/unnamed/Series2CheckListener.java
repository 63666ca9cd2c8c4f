/*
 * Listener for the second checkbox: passes the new checked state to toggleOnSeries, which adds or
 * removes the data-on series and redraws.
 */
package unnamed;

import android.widget.CompoundButton;

class Series2CheckListener implements CompoundButton.OnCheckedChangeListener
{

	final SignalPanel fragment;

	Series2CheckListener(SignalPanel	simStatsfragment)
	{
		fragment = simStatsfragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		fragment.toggleOnSeries(isChecked);
	}
}
