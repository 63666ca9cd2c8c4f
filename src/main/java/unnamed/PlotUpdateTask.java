/*
 * Runs on the UI thread and calls the fragment's updateDisplay only while the page is visible and
 * still attached to an activity.
 */
package unnamed;

class PlotUpdateTask implements Runnable
{

	final PlotRefreshTask refreshTask;

	PlotUpdateTask(PlotRefreshTask plotRefreshTask)
	{
		refreshTask = plotRefreshTask;
	}

	@Override
	public void run()
	{
		if (refreshTask.fragment.visibleToUser != true)
			return;

		if (refreshTask.fragment.getActivity() == null)
			return;

		refreshTask.fragment.updateDisplay();
	}

}
