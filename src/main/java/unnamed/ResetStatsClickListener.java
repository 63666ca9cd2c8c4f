/*
 * Reset button handler that asks the fragment's activity to reset its counts; the panel shows the
 * result on the next refresh that runs.
 */
package unnamed;

import android.view.View;

import com.melrotia.cellinfomini.Arxikh;

class ResetStatsClickListener implements View.OnClickListener
{
	final SignalPanel fragment;

	ResetStatsClickListener(SignalPanel pagerStatsFragment)
	{
		fragment = pagerStatsFragment;
	}

	@Override
	public void onClick(View view)
	{
		((Arxikh) fragment.getActivity()).resetCounts();
	}

}
