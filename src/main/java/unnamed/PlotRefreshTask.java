/*
 * Timer callback that hands each tick to the UI thread as a PlotUpdateTask; any exception, such as
 * one from a detached fragment's null activity, is dropped.
 */
package unnamed;

class PlotRefreshTask implements Runnable
{

	final SignalPlotFragment	fragment;

	PlotRefreshTask(SignalPlotFragment	signalPlotFragment)
	{
		fragment = signalPlotFragment;
	}

	@Override
	public void run()
	{
		try
		{
			fragment.getActivity().runOnUiThread(new PlotUpdateTask(this));
		} catch (Exception e)
		{

		}
	}
}
