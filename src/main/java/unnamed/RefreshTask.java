/*
 * Runs on the UI thread. If the fragment is attached and visible, it refreshes the signal views
 * and then the activity's gauges, and swallows any exception.
 */
package unnamed;

import com.melrotia.cellinfomini.Arxikh;

class RefreshTask implements Runnable {

	final UiRefreshRunnable task;

	RefreshTask(UiRefreshRunnable parent) {
		task = parent;
	}

	@Override
	public void run() {

		if (task.owner.getActivity() != null) {

			try {
				
				if (task.owner.visible) {
					task.owner.updateSignalViews();
					((Arxikh) task.owner.getActivity()).updateGauges(
							task.owner.gauges,
							((Arxikh) task.owner.getActivity()).simCellList);
				}
			} catch (Exception e) {
			}

		}
	}

}
