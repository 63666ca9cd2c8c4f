/*
 * Posts a RefreshTask to the activity's UI thread; if the fragment is detached, the null activity
 * throws and the exception is swallowed.
 */
package unnamed;

class UiRefreshRunnable implements Runnable {

	final CellInfoFragment owner;
	
	UiRefreshRunnable(CellInfoFragment parent) {
		owner=parent;
	}
	
	@Override
	public void run() {
		try {
			owner.getActivity().runOnUiThread(new RefreshTask(this));

		} catch (Exception e) {
		}

	}



}
