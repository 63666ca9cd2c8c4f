/*
 * Shows the activity's cells in a list that refreshes itself on the app's shared timer.
 * onViewCreated builds the adapter over the items list, fills it once, then schedules a task in
 * timer slot 5 with the activity's refresh period; each tick hops to the UI thread and refreshes
 * only while the page is visible and attached. refreshList splits the cells into serving and
 * neighbour rows, and toItem maps each CellInfoRecord onto a CellListItem by radio technology.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.Global1;
import com.melrotia.cellinfomini.R;

import java.util.ArrayList;

/**
 * The cell list page: the serving cells, then the neighbours, one row each.
 */
public class CellListFragment extends BaseFragment {

	ListView list;
	CellInfoAdapter adapter;
	/**
	 * The adapter holds this same list, so refreshList clears and refills it in place instead of
	 * replacing it.
	 */
	ArrayList<CellListItem> items = new ArrayList<CellListItem>();
	boolean visibleToUser;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pager_cells, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		list = (ListView) view.findViewById(R.id.cell_list);
		// Text colours by level 0 to 4.
		adapter = new CellInfoAdapter(getActivity(), items, new int[] { Color.GRAY, Color.RED,
				Color.rgb(255, 155, 0), Color.YELLOW, Color.rgb(0, 167, 0) });
		list.setAdapter(adapter);
		refreshList();
		((Global1) getActivity().getApplication()).scheduleTask(new Runnable() {
			@Override
			public void run() {
				// getActivity() is null once the fragment is detached; an exception escaping here
				// would end the shared Timer thread and stop every task on it.
				try {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Checked again on the UI thread, since the page may have been hidden
							// or detached after the post.
							if (visibleToUser && getActivity() != null)
								refreshList();
						}
					});
				} catch (Exception e) {
				}
			}
		}, 5, ((Arxikh) getActivity()).refreshPeriodMs);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		visibleToUser = isVisibleToUser;
		if (isVisibleToUser && getActivity() != null)
			getActivity().invalidateOptionsMenu();
	}

	void refreshList() {
		Arxikh activity = (Arxikh) getActivity();
		ArrayList<CellInfoRecord> serving = new ArrayList<CellInfoRecord>();
		ArrayList<CellInfoRecord> neighbors = new ArrayList<CellInfoRecord>();
		// Split on the registered flag: for example, primaryCells holding a registered cell A and
		// neighbours B and C gives one serving row and two neighbour rows.
		for (CellInfoRecord record : activity.primaryCells)
			(record.registered ? serving : neighbors).add(record);
		// Every secondSimCells entry counts as serving, whatever its registered flag.
		serving.addAll(activity.secondSimCells);
		items.clear();
		// Fallback records are skipped; each serving row carries the neighbour count, 2 for A in
		// the example, while neighbour rows get -1.
		for (CellInfoRecord record : serving)
			if (!record.fallbackFlag)
				items.add(toItem(record, neighbors.size()));
		for (CellInfoRecord record : neighbors)
			items.add(toItem(record, -1));
		adapter.setMode(activity.fontIndex);
		adapter.notifyDataSetChanged();
	}

	CellListItem toItem(CellInfoRecord record, int neighborCount) {
		CellListItem item = new CellListItem();
		// Registered cells of slot 1 are titled SIM 2, other registered cells SIM 1, and the rest
		// as neighbours.
		item.cellTitle = record.registered ? (record.slotIndex == 1 ? getString(R.string.sim2) : getString(R.string.sim1))
				: getString(R.string.nb1);
		item.operatorName = record.registered ? record.operatorName : null;
		item.techName = record.networkTech == null ? "" : record.networkTech;
		// A negative level falls back to colour 0, gray.
		item.colorIndex = record.level < 0 ? 0 : record.level;
		item.numNeighbors = neighborCount;
		item.mcc = record.mcc;
		item.mnc = record.mnc;
		item.dbm = record.dbmValue;
		item.asu = record.asuLevel;
		// Stays -1 unless the LTE or UMTS case sets it.
		item.node = -1;
		// techName was turned from null to an empty string above, as a switch on a null string
		// would throw.
		switch (item.techName) {
		case "LTE":
		case "LTECDMA":
			item.area = record.tac;
			item.cellId = record.cid;
			item.node = record.enbId;
			item.lcid = record.cellSector;
			item.unit = record.pci;
			break;
		case "UMTS":
			item.area = record.lac;
			item.cellId = record.umtsCid;
			item.node = record.rncId;
			item.lcid = record.cid;
			item.unit = record.psc;
			break;
		case "CDMA":
			item.area = record.networkId;
			item.cellId = record.baseStationId;
			item.unit = record.systemId;
			break;
		default:
			item.area = record.lac;
			item.cellId = record.cid;
			item.unit = -1;
		}
		item.rsrq = record.rsrq;
		// rssnr is in tenths of a dB when it came from SignalStrength.
		item.snr = record.rssnr == -1000 ? -1000 : record.rssnrValid ? record.rssnr / 10f : record.rssnr;
		// CQI is shown only for registered cells.
		item.hasCqi = record.registered;
		item.cqi = record.cqi;
		item.ta = record.timingAdvance;
		item.rssic = record.cdmaDbm;
		item.ecioc = record.cdmaEcio;
		item.rssie = record.evdoDbm;
		item.ecioe = record.evdoEcio;
		item.snr2 = record.evdoSnr;
		return item;
	}
}
