/*
 * Timer callback that posts a StatsUpdateTask to the UI thread and drops any exception, such as
 * one from a detached fragment.
 */
package unnamed;

class StatsRefreshTask implements Runnable
{

	final SignalPanel fragment;

	StatsRefreshTask(SignalPanel simStatsfragment)
	{
		fragment = simStatsfragment;
	}

	@Override
	public void run()
	{
		try
		{
			fragment.getActivity().runOnUiThread(new StatsUpdateTask(this));
		} catch (Exception e)
		{

		}
	}

}
