/*
 * Shows the serving cell of one or two SIMs in a pager fragment: radio and operator text, signal
 * icons, SIM and roaming labels, a data indicator and gauges, all read from fields of the hosting
 * Arxikh activity. onViewCreated orders the signal range, sizes the gauge array, binds views and
 * schedules a UiRefreshRunnable, which posts a RefreshTask to the UI thread. While visible is set,
 * that task calls updateSignalViews and then the activity's updateGauges. onResume and
 * setUserVisibleHint set the cached dualSimActive and roaming fields to the opposite of the
 * activity's values, so the next refresh sees a change and repaints those views.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.Global1;
import com.melrotia.cellinfomini.MyGauge;
import com.melrotia.cellinfomini.R;

public class CellInfoFragment extends BaseFragment {

	ImageView signalImage, signalImage2;
	TextView servingNwType, servingNwType2, simTv, sim2Tv, roamingTv,
			roamingTv2, dataTv;
	View sim2Line;
	LinearLayout bottomLayout;

	MyGauge[] gauges;
	int gaugeCount = 2;

	public boolean dualSim = false;

	boolean dualSimActive = false;

	boolean roaming1 = false, roaming2 = false;

	/**
	 * Per-SIM flags that share the activity's simHasCell array; index 1 is read only after a
	 * length check.
	 */
	boolean[] simEnabled;
	
	/**
	 * Holds the gauge scale as [lower, upper] whichever order the activity keeps minLevel and
	 * maxLevel in.
	 */
	float[] signalRange = new float[2];
	
	/**
	 * Set by setUserVisibleHint; RefreshTask skips all work while it is false.
	 */
	boolean visible;

	/**
	 * Last data state painted on dataTv; onResume resets it to -100 so the next refresh normally
	 * finds a difference and repaints.
	 */
	int lastColorState;

	/**
	 * Refreshes the SIM1 and SIM2 rows from the first record of the chosen cell lists. When both
	 * activity lists are empty nothing runs, and every view keeps what it last showed. Visibility
	 * and roaming colors are synced first, so the SIM2 block below reads the dualSimActive value
	 * that updateSimVisibility has just updated.
	 */
	final void updateSignalViews() {

		if (!(((Arxikh) getActivity()).primaryCells.size() == 0 && ((Arxikh) getActivity()).secondSimCells
				.size() == 0)) {

			updateSimVisibility();
			updateRoamingColors();
			// simCellList[0] picks the source of SIM1's display: 0 reads primaryCells, 1 reads
			// secondSimCells; any other value leaves SIM1 views untouched.
			if (((Arxikh) getActivity()).simCellList[0] == 0) {

				if (((Arxikh) getActivity()).primaryCells.size() > 0) {
					CellInfoRecord p = ((Arxikh) getActivity()).primaryCells
							.get(0);
					CellInfoHelper.setSignalIconFor(p, signalImage);

					// A record with fallbackFlag set shows "--" and a gray SIM label. Otherwise
					// the label turns yellow and the operator name follows the radio name, colored
					// from level by DisplayFormat.colorTextFromCode.
					if (p.fallbackFlag) {
						servingNwType.setText(DisplayFormat.colorText("--",
								Color.GRAY));
						simTv.setTextColor(Color.GRAY);
					} else {
						servingNwType.setText(TextUtils.concat(p.radioName,
								"   ", DisplayFormat.colorTextFromCode(
										p.operatorName, p.level)));
						simTv.setTextColor(Color.rgb(255, 255, 0));
					}
				} else {
					// With no record in the chosen list, the row gets a level 0 icon and gray
					// placeholders.
					CellInfoHelper.setSignalIcon(0, signalImage);
					servingNwType.setText(DisplayFormat.colorText("--",
							Color.GRAY));
					simTv.setTextColor(Color.GRAY);
				}

			} else if (((Arxikh) getActivity()).simCellList[0] == 1) {

				if (((Arxikh) getActivity()).secondSimCells.size() > 0) {
					CellInfoRecord o = ((Arxikh) getActivity()).secondSimCells
							.get(0);
					CellInfoHelper.setSignalIconFor(o, signalImage);
					if (o.fallbackFlag) {
						servingNwType.setText(DisplayFormat.colorText("--",
								Color.GRAY));
						simTv.setTextColor(Color.GRAY);
					} else {
						servingNwType.setText(TextUtils.concat(o.radioName,
								"   ", DisplayFormat.colorTextFromCode(
										o.operatorName, o.level)));
						simTv.setTextColor(Color.rgb(255, 255, 0));
					}
				} else {
					CellInfoHelper.setSignalIcon(0, signalImage);
					servingNwType.setText(DisplayFormat.colorText("--",
							Color.GRAY));
					simTv.setTextColor(Color.GRAY);
				}

			}

			// If simEnabled marks SIM2 off while cells are present, neither branch matches and the
			// SIM2 row keeps its previous content.
			if (dualSimActive) {
				// An empty second list falls to the "--" branch below.
				if (simEnabled.length > 1 && simEnabled[1]
						&& ((Arxikh) getActivity()).secondSimCells.size() > 0) {
					// SIM2
					{
						CellInfoRecord o = ((Arxikh) getActivity()).secondSimCells
								.get(0);
						CellInfoHelper.setSignalIconFor(o, signalImage2);

						if (o.fallbackFlag) {
							servingNwType2.setText(DisplayFormat.colorText(
									"--", Color.GRAY));
							sim2Tv.setTextColor(Color.GRAY);
						} else {
							servingNwType2.setText(TextUtils.concat(o.radioName,
									"   ",
									DisplayFormat.colorTextFromCode(
											o.operatorName, o.level)));
							sim2Tv.setTextColor(Color.rgb(255, 255, 0));
						}

					}

				} else if (((Arxikh) getActivity()).secondSimCells
						.size() == 0) {
					CellInfoHelper.setSignalIcon(0, signalImage2);
					servingNwType2.setText(DisplayFormat.colorText("--",
							Color.GRAY));
					sim2Tv.setTextColor(Color.GRAY);
				}

			}

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.pager_vu, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	/**
	 * Needs gauges allocated first, since slots 0 and 1 are filled here. Slot 0 always gets a
	 * SimGaugeClickListener. In a six-slot array, slots 2 to 5 are not assigned by this method.
	 */
	void bindViews(View view) {
		signalImage = (ImageView) view
				.findViewById(R.id.imageview_signalstrength_vu);

		servingNwType = (TextView) view
				.findViewById(R.id.serving_cell_nw_type_vu);
		simTv = (TextView) view.findViewById(R.id.tv_sim);
		roamingTv = (TextView) view.findViewById(R.id.tv_roaming);

		dataTv = (TextView) view.findViewById(R.id.tv_data);

		sim2Line = view.findViewById(R.id.sim2_line);

		signalImage2 = (ImageView) view
				.findViewById(R.id.imageview_signalstrength_vu2);
		servingNwType2 = (TextView) view
				.findViewById(R.id.serving_cell_nw_type_vu2);
		sim2Tv = (TextView) view.findViewById(R.id.tv_sim2);
		roamingTv2 = (TextView) view.findViewById(R.id.tv_roaming2);

		bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_tv_layout);

		gauges[0] = (MyGauge) view.findViewById(R.id.mygauge);
		gauges[0].setOnClickListener(new SimGaugeClickListener(this));

		// The second gauge takes clicks only with six gauges or single-SIM.
		if (gaugeCount == 6 || !dualSim) {
			gauges[1] = (MyGauge) view.findViewById(R.id.mygauge1);

			gauges[1].setOnClickListener(new SecondGaugeClickListener(this));
		} else if (((Arxikh) getActivity()).gaugeCount == 2 && dualSim) {
			gauges[1] = (MyGauge) view.findViewById(R.id.mygauge1);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Example: minLevel -50 and maxLevel -120 fail the test and are stored swapped as [-120,
		// -50].
		if (getActivity() != null) {
			if (((Arxikh) getActivity()).gaugeScale.minLevel < ((Arxikh) getActivity()).gaugeScale.maxLevel) {
				signalRange[0] =  ((Arxikh) getActivity()).gaugeScale.minLevel;
				signalRange[1] =  ((Arxikh) getActivity()).gaugeScale.maxLevel;
			}
			else {
				signalRange[0] =  ((Arxikh) getActivity()).gaugeScale.maxLevel;
				signalRange[1] =  ((Arxikh) getActivity()).gaugeScale.minLevel;
			}
		}
		
		
		// Single-SIM always uses two gauges; dual-SIM takes the activity's count.
		if (dualSim)
			gaugeCount = ((Arxikh) getActivity()).gaugeCount;
		else
			gaugeCount = 2;

		// The array is sized once; a later view recreation reuses it even if gaugeCount
		// changed.
		if (gauges == null)
			gauges = new MyGauge[gaugeCount];

		// Binding comes before scheduling so that the first refresh finds the views set.
		bindViews(view);

		scheduleRefresh();

	}

	@Override
	public void onResume() {
		super.onResume();

		if (((Arxikh) getActivity()) != null) {
			// Stores the inverse of the activity flag, so updateSimVisibility finds a difference
			// on the next refresh and reapplies every visibility and gauge title.
			dualSimActive = !((Arxikh) getActivity()).dualSimEnabled;
			simEnabled = ((Arxikh) getActivity()).simHasCell;

			int listSize = ((Arxikh) getActivity()).simDetails
					.size();
			// displayMode is 1-based here; it indexes simDetails as displayMode - 1.
			if (listSize >= ((Arxikh) getActivity()).displayMode) {
				// Inverted for the same reason, because updateRoamingColors repaints only on a
				// change. Example: a SIM that is not roaming gives roaming1 true, so the next
				// refresh sets it to false and paints the label dark gray.
				roaming1 = !((Arxikh) getActivity()).simDetails
						.get(((Arxikh) getActivity()).displayMode - 1).isRoaming;

			}

			if (((Arxikh) getActivity()).dualSimEnabled) {
				if (listSize > 1) {
					roaming2 = !((Arxikh) getActivity()).simDetails
							.get(1).isRoaming;
				}
			}
		}

		lastColorState = -100;

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * When the page becomes visible, this refreshes the options menu and inverts the roaming flags
	 * the same way onResume does. It leaves dualSimActive and lastColorState untouched.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			visible=true;
			if (((Arxikh) getActivity()) != null) {
				((Arxikh) getActivity()).invalidateOptionsMenu();

				int listSize = ((Arxikh) getActivity()).simDetails
						.size();

				if (listSize >= ((Arxikh) getActivity()).displayMode) {
					roaming1 = !((Arxikh) getActivity()).simDetails
							.get(((Arxikh) getActivity()).displayMode - 1).isRoaming;

				}

				if (((Arxikh) getActivity()).dualSimEnabled) {
					if (listSize > 1) {
						roaming2 = !((Arxikh) getActivity()).simDetails
								.get(1).isRoaming;
					}
				}
			}

		}
		else visible=false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Hands a new UiRefreshRunnable to the application's scheduleTask, passing the activity's
	 * refreshPeriodMs; onViewCreated calls this each time a view is created.
	 */
	void scheduleRefresh() {
		UiRefreshRunnable r = new UiRefreshRunnable(this);

		((Global1) getActivity().getApplication()).scheduleTask(
				r, 3, ((Arxikh) getActivity()).refreshPeriodMs);
	}

	/**
	 * Re-reads simHasCell on every call, but changes views only when the activity's dual-SIM flag
	 * differs from the last synced value. The gauge title lines apply only to a two-slot array.
	 */
	void updateSimVisibility() {
		simEnabled = ((Arxikh) getActivity()).simHasCell;

		if (dualSimActive != ((Arxikh) getActivity()).dualSimEnabled) {
			dualSimActive = ((Arxikh) getActivity()).dualSimEnabled;
			if (dualSimActive) {

				simTv.setVisibility(View.VISIBLE);
				sim2Tv.setVisibility(View.VISIBLE);
				sim2Line.setVisibility(View.VISIBLE);

				roamingTv2.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);
				
				if (gauges.length == 2)
					gauges[1].titleText = getString(R.string.scell);

			} else {

				// With phoneSlotCount 1 the single-SIM label is hidden; otherwise it names the SIM chosen
				// by displayMode.
				if (((Arxikh) getActivity()).phoneSlotCount == 1)
					simTv.setVisibility(View.GONE);
				else {
					simTv.setVisibility(View.VISIBLE);
					if (((Arxikh) getActivity()).displayMode == 1)
						simTv.setText(getString(R.string.sim1));
					else
						simTv.setText(getString(R.string.sim2));
				}
				sim2Tv.setVisibility(View.GONE);
				sim2Line.setVisibility(View.GONE);
				roamingTv2.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				
				if (gauges.length == 2)
					gauges[1].titleText = getString(R.string.nb1);
			}
		}
	}

	/**
	 * Repaints labels only on a change: roamingTv and roamingTv2 turn red when roaming and dark
	 * gray otherwise. If simDetails is shorter than displayMode, SIM1 counts as not roaming. SIM2
	 * reads index 1 only while dualSimActive is set.
	 */
	void updateRoamingColors() {
		int listSize = ((Arxikh) getActivity()).simDetails.size();
		// SIM1
		boolean roaming = false;
		if (listSize >= ((Arxikh) getActivity()).displayMode)
			roaming = ((Arxikh) getActivity()).simDetails
					.get(((Arxikh) getActivity()).displayMode - 1).isRoaming;

		if (roaming1 != roaming) {
			roaming1 = roaming;
			if (roaming1)
				roamingTv.setTextColor(Color.RED);
			else
				roamingTv.setTextColor(Color.DKGRAY);
		}

		if (dualSimActive) {
			// SIM2
			roaming = listSize > 1 && ((Arxikh) getActivity()).simDetails.get(
					1).isRoaming;

			if (roaming2 != roaming) {
				roaming2 = roaming;
				if (roaming2)
					roamingTv2.setTextColor(Color.RED);
				else
					roamingTv2.setTextColor(Color.DKGRAY);
			}
		}

		// -1 marks that the displayed SIM has no record and falls to the default dark gray.
		int dataState = -1;
		if (listSize >= ((Arxikh) getActivity()).displayMode)
			dataState = ((Arxikh) getActivity()).simDetails.get(
					((Arxikh) getActivity()).displayMode - 1).dataState;

		if (lastColorState != dataState) {
			lastColorState = dataState;
			int colour = Color.DKGRAY;

			// Example: after onResume lastColorState is -100. A record with dataState 2 differs,
			// so 2 is stored and dataTv turns green (76, 255, 0). Later refreshes that still read
			// 2 skip the repaint.
			switch (lastColorState) {
			case 0:
				colour = Color.DKGRAY;
				break;
			case 1:
				colour = Color.argb(255, 255, 106, 0);
				break;
			case 2:
				colour = Color.argb(255, 76, 255, 0);
				break;
			case 3:
				colour = Color.RED;
				break;
			default:
				colour = Color.DKGRAY;
				break;
			}

			dataTv.setTextColor(colour);
		}

	}

	/**
	 * Public no-argument constructor, which the Android framework needs to recreate fragments.
	 */
	public CellInfoFragment() {

	}
}
