/*
 * Runs on the UI thread. When attached and visible, it refreshes the panel, then stores
 * supportsDualSim in ready, which decides whether the next tick refreshes.
 */
package unnamed;

import com.melrotia.cellinfomini.Arxikh;

class StatsUpdateTask implements Runnable
{

	final StatsRefreshTask refreshTask;

	StatsUpdateTask(StatsRefreshTask simStatsRefreshTask)
	{
		refreshTask = simStatsRefreshTask;
	}

	@Override
	public void run()
	{
		if (refreshTask.fragment.getActivity() == null)
			return;

		if (refreshTask.fragment.visibleToUser)
		{
			refreshTask.fragment.refreshIfVisible();
			refreshTask.fragment.ready = ((Arxikh)refreshTask.fragment.getActivity()).supportsDualSim();
		}
	}
}
