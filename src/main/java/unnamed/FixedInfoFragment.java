/*
 * Fills a table of phone, SIM and device details from data kept on the host activity, which must
 * be an Arxikh. onCreateView only inflates the layout; onViewCreated then looks up every view in
 * bindViews, attaches the two refresh listeners and calls refreshData, and those listeners call
 * refreshData again on each click. refreshData reads the activity's simDetails list and isCdma
 * flag, switches between a one-card and a two-card layout by the list size, and writes SIM,
 * device, RAM, battery and call-capability values. The phone number, IMSI, card number, IMEI and
 * world phone rows are hidden in bindViews, and refreshData never fills or shows them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.R;

/**
 * Every view field is null until bindViews runs, and refreshData writes to those fields without
 * null checks, so it depends on onViewCreated having run first for the current view.
 */
public class FixedInfoFragment extends BaseFragment {

	/**
	 * Views for the device and the first card; refreshData overwrites their text on every call.
	 */
	private TextView modelText 						= null;
	private TextView hardwareText 					= null;
	private TextView imeiText 						= null;
	private TextView imsiText 						= null;
	private TextView phoneTypeText 					= null;
	private TextView androidVersionText             = null;
	private TextView cpuArchText                    = null;
	private TextView batteryText                    = null;
	private TextView ramTotalText                   = null;
	private TextView ramFreeText                    = null;
	private TextView ramThresholdText               = null;
	private TextView ramLowText                     = null;
	
	private TextView phoneNumberText 				= null;
	private TextView simCountryText 				= null;
	private TextView simOperatorText 				= null;
	private TextView simOperatorIdText 				= null;
	private TextView cardNoText 					= null;
	private TextView simStateText 					= null;
	private TextView serviceStateText 				= null;
	private TextView roamingText 					= null;
	
	private TextView sim1InfoText                   = null;
	private TextView phoneType1Text                 = null;
	private TextView imei1Text                      = null;

	private TextView refreshTextView   				= null;
	
	/*
	 * Second card
	 */
	private TableLayout sim2Table;
	/**
	 * The second-card header, table and phone type row are shown or hidden on each refresh by the
	 * number of cards.
	 */
	private TextView sim2HeaderText;
	private TextView imei2ValueText;
	private TextView phoneType2ValueText;
	private TableRow phoneType2Row;

	private TextView simCountry2Text;
	private TextView phoneNumber2Text;
	private TextView imsi2Text;
	private TextView simOperator2Text;
	private TextView simOperatorId2Text;
	private TextView imei2Text;
	private TextView phoneType2Text;
	private TextView cardNo2Text;
	private TextView simState2Text;
	private TextView serviceState2Text;
	private TextView roaming2Text;

	private TextView worldPhoneText;
	private TextView voiceCapableText;
	private TextView videoCapableText;
	private TextView videoEnableText;
	private TextView volteCapableText;
	private TextView wifiCallingCapableText;

    boolean initialized 							= true;
    private boolean refreshOnResume                 = true;
    private boolean pendingRefresh          		= false;

    private Button refreshButton                    = null;
    private CheckBox hideImeiCheckBox               = null;
    
    
	/**
	 * Both listeners keep this fragment and call refreshData on click; this must run after
	 * bindViews, which assigns refreshButton and refreshTextView.
	 */
	private void bindClickListeners() {
		refreshButton.setOnClickListener(new RefreshButtonListener(this));
		refreshTextView.setOnClickListener(new RefreshTextListener(this));
	}

	/**
	 * The layout is inflated with attachToRoot false and returned; view lookup waits for
	 * onViewCreated, which receives this same root as its view argument.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		// Show the tabs content
		View root = inflater.inflate(
				R.layout.pager_fixedinfo, container, false);
		
		return root;

	}


 	
	@Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 	}


	/**
	 * Each id must exist in the pager_fixedinfo layout, since the hidden rows get setVisibility at
	 * once and the other results are used unchecked later. The hidden rows, text views and
	 * checkbox stay hidden because nothing in this class sets them visible again.
	 */
	void bindViews(View view) {

		View parent = view;

		((TableRow)parent.findViewById(R.id.row_phonenum)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_imsinum)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_cardnum)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_imei)).setVisibility(View.GONE);

		((TableRow)parent.findViewById(R.id.row_phonenum2)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_imsinum2)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_cardnum2)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_imei2)).setVisibility(View.GONE);
		((TableRow)parent.findViewById(R.id.row_world_phone)).setVisibility(View.GONE);

		// sim1InfoText and phoneType1Text receive labels, not values, in refreshData: "SIM info"
		// or "SIM info 1" and the matching phone type label, chosen by the number of cards.
		sim1InfoText = (TextView) parent.findViewById(R.id.tv_sim1_info);

		imei1Text = (TextView) parent.findViewById(R.id.tv_imei1);
		phoneType1Text = (TextView) parent.findViewById(R.id.tv_phonetype1);

		modelText = (TextView) parent.findViewById(R.id.model);
		imeiText =  (TextView) parent.findViewById(R.id.imei);
		imeiText.setVisibility(View.GONE);
		imsiText = (TextView) parent.findViewById(R.id.imsi);
		imsiText.setVisibility(View.GONE);
		phoneNumberText = (TextView) parent.findViewById(R.id.phonenumber);
		phoneNumberText.setVisibility(View.GONE);
		phoneTypeText = (TextView) parent.findViewById(R.id.phonetype);
		androidVersionText = (TextView) parent.findViewById(R.id.android_version);

		hardwareText = (TextView) parent.findViewById(R.id.hw);

		cpuArchText = (TextView) parent.findViewById(R.id.cpu_architecture);

		ramTotalText = (TextView) parent.findViewById(R.id.ram_total);
		ramFreeText = (TextView) parent.findViewById(R.id.ram_free);
		ramThresholdText = (TextView) parent.findViewById(R.id.ram_thres);
		ramLowText = (TextView) parent.findViewById(R.id.ram_low);

		batteryText = (TextView) parent.findViewById(R.id.battery);

		simCountryText = (TextView) parent.findViewById(R.id.simcountry);
		simOperatorText = (TextView) parent.findViewById(R.id.simoperator);
		simOperatorIdText = (TextView) parent.findViewById(R.id.simoperatorid);
		cardNoText = (TextView) parent.findViewById(R.id.cardno);
		cardNoText.setVisibility(View.GONE);
		simStateText = (TextView) parent.findViewById(R.id.simstate);
		serviceStateText = (TextView) parent.findViewById(R.id.servicestate);
		roamingText = (TextView) parent.findViewById(R.id.roaming);

		/* Second card views; shown or hidden in refreshData */
		imei2ValueText = (TextView) parent.findViewById(R.id.tv_imei2);
		phoneType2ValueText = (TextView) parent.findViewById(R.id.tv_phonetype2);
		sim2HeaderText = (TextView) parent.findViewById(R.id.sim2_header);
		sim2Table = (TableLayout) parent.findViewById(R.id.sim2_table);
		((TableRow)parent.findViewById(R.id.row_imei2)).setVisibility(View.GONE);
		phoneType2Row = (TableRow) parent.findViewById(R.id.row_phonetype2);

		simCountry2Text = (TextView) parent.findViewById(R.id.simcountry2);
		phoneNumber2Text = (TextView) parent.findViewById(R.id.phonenumber2);
		phoneNumber2Text.setVisibility(View.GONE);
		imsi2Text =  (TextView) parent.findViewById(R.id.imsi2);
		imsi2Text.setVisibility(View.GONE);
		simOperator2Text = (TextView) parent.findViewById(R.id.simoperator2);
		simOperatorId2Text = (TextView) parent.findViewById(R.id.simoperatorid2);

		imei2Text = (TextView) parent.findViewById(R.id.imei2);
		phoneType2Text = (TextView) parent.findViewById(R.id.phonetype2);
		imei2Text.setVisibility(View.GONE);
		cardNo2Text = (TextView) parent.findViewById(R.id.cardno2);
		cardNo2Text.setVisibility(View.GONE);
		simState2Text = (TextView) parent.findViewById(R.id.simstate2);
		serviceState2Text = (TextView) parent.findViewById(R.id.servicestate2);
		roaming2Text = (TextView) parent.findViewById(R.id.roaming2);

		worldPhoneText = (TextView) parent.findViewById(R.id.world_phone_tv);
		worldPhoneText.setVisibility(View.GONE);
		voiceCapableText = (TextView) parent.findViewById(R.id.voice_capable_tv);
		videoCapableText = (TextView) parent.findViewById(R.id.video_capable_tv);
		videoEnableText = (TextView) parent.findViewById(R.id.video_enable_tv);
		volteCapableText = (TextView) parent.findViewById(R.id.volte_capable_tv);
		wifiCallingCapableText = (TextView) parent.findViewById(R.id.wificall_capable_tv);

		hideImeiCheckBox = (CheckBox) parent.findViewById(R.id.hideIMEI);
		// The hide-IMEI checkbox is hidden and gets no listener here.
		hideImeiCheckBox.setVisibility(View.GONE);
		
		refreshButton = (Button) parent.findViewById(R.id.refresh_fixed_info);
		refreshTextView = (TextView) parent.findViewById(R.id.refresh_textview_devicesimtab);
	}


	/**
	 * The order matters: bindClickListeners and refreshData both use fields that bindViews
	 * assigns.
	 */
	@Override
	public void onViewCreated(	View view,
			Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);


		bindViews(view);

		bindClickListeners();

		refreshData();
	}

	
	@Override
	public void onStart() {
		super.onStart();
		
	} 

	@Override
	public void onActivityCreated(	Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

	}
	
	/**
	 * When the page becomes menu-visible and the fragment is attached, invalidateOptionsMenu makes
	 * the activity rebuild its options menu. The cast of a null activity is allowed, so the null
	 * test happens after the cast without throwing.
	 */
	@Override
	public void setMenuVisibility(boolean visible) 
	{		
		super.setMenuVisibility(visible);
		if (visible && null!=((Arxikh)this.getActivity()))
		{
			((Arxikh)this.getActivity()).invalidateOptionsMenu();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Reads everything from the host activity on each call and overwrites the view texts; calling
	 * it again has no other effect beyond calling refreshCharts and loadCapabilities again.
	 */
	public void refreshData() {
		Arxikh activity = ((Arxikh) this.getActivity());
		// Without an attached activity or any entry in simDetails there is nothing to show, so
		// every view keeps its previous text. The entries are read by index as SimDetails.
		if (null == activity || activity.simDetails.size() == 0) {
			return;
		}
		// The one-dash text shown when roaming can't be judged or when os.arch is missing.
		String unknownValue = getString(R.string.one_dash);
		String permissionRequiredValue = getString(R.string.read_phone_state_perm_req);

		// A count of 3 or more takes the dual-card layout, and only entries 0 and 1 are shown.
		int simCount = activity.simDetails.size();
		// isCdma is used only to decide whether an absent or unknown SIM makes roaming unknown.
		boolean isCdma = activity.isCdma;
		SimDetails firstSimDetails = (SimDetails) activity.simDetails.get(0);

		/*
		 * Adaptive layout: toggle second-card visibility on card count.
		 *  - Single-SIM: hide the second card header, table and phone type row.
		 *  - Dual-SIM: show them.
		 */
		if (simCount == 1) {
			phoneType1Text.setText(getString(R.string.phone_type));
			sim1InfoText.setText(getString(R.string.sim_info));

			// On a change from two cards to one, the second-card views are hidden but keep the
			// text from the last two-card refresh.
			sim2HeaderText.setVisibility(View.GONE);
			sim2Table.setVisibility(View.GONE);
			phoneType2Row.setVisibility(View.GONE);
		} else {
			phoneType1Text.setText(getString(R.string.phone_type1));
			phoneType2ValueText.setText(getString(R.string.phone_type2));
			sim1InfoText.setText(getString(R.string.sim_info1));

			sim2HeaderText.setVisibility(View.VISIBLE);
			sim2Table.setVisibility(View.VISIBLE);
			phoneType2Row.setVisibility(View.VISIBLE);
		}

		// SIM country
		simCountryText.setText(firstSimDetails.simCountry);

		// SIM operator name
		simOperatorText.setText(firstSimDetails.simOperatorName);

		// SIM operator ID, with MCC and MNC when known
		StringBuilder simOperatorIdStringBuilder = new StringBuilder();
		// simMcc of -1 marks no known MCC, and then the text is the operator code alone; for
		// example, operator "12345" with MCC 123 and MNC 45 gives "12345 (MCC: 123, MNC: 45)".
		simOperatorIdStringBuilder.append(firstSimDetails.simOperator);
		if(firstSimDetails.simMcc == -1)
		{
			simOperatorIdStringBuilder.append("");
		}
		else
		{
			simOperatorIdStringBuilder.append(" (MCC: " + firstSimDetails.simMcc + ", MNC: " + firstSimDetails.simMnc + ")");
		}
		String simOperatorIdString = simOperatorIdStringBuilder.toString();
		simOperatorIdText.setText(simOperatorIdString);

		// Phone type
		SpannableString phoneTypeString = DisplayFormat.highlightMatch(firstSimDetails.phoneTypeName, "NONE/GSM/CDMA/SIP", Color.DKGRAY);
		phoneTypeText.setText(phoneTypeString);

		// SIM state
		CharSequence simStateString = DisplayFormat.colorByState(firstSimDetails.simState == TelephonyManager.SIM_STATE_READY, firstSimDetails.simStateName);
		// The state flag is true only for SIM_STATE_READY; every other state, absent included,
		// gets the false styling.
		simStateText.setText(simStateString);

		// Service state
		String serviceStateName = DisplayFormat.getServiceStateText(firstSimDetails.cachedNetworkType);
		// True only on a non-CDMA phone whose first SIM is absent or in an unknown state; it
		// forces the roaming text to the dash below.
		boolean roamingPermProblem = !isCdma && (
				firstSimDetails.simState == TelephonyManager.SIM_STATE_ABSENT ||
				firstSimDetails.simState == TelephonyManager.SIM_STATE_UNKNOWN);

		serviceStateText.setText(DisplayFormat.colorByState(
				firstSimDetails.cachedNetworkType == TelephonyManager.NETWORK_TYPE_UNKNOWN,
				serviceStateName));

		// Roaming
		if (firstSimDetails.cachedNetworkType == ServiceState.STATE_OUT_OF_SERVICE ||
			firstSimDetails.cachedNetworkType == ServiceState.STATE_POWER_OFF ||
			roamingPermProblem) {
			roamingText.setText(unknownValue);
		} else {
			// Roaming is judged only when the card is not out of service, not powered off and not
			// flagged above; !isRoaming with "no" then "yes" follows the pattern of the capability
			// rows below, which pass the flag with "yes" then "no".
			roamingText.setText(DisplayFormat.colorByStateWithFallback(!firstSimDetails.isRoaming,
					getString(R.string.no), getString(R.string.yes)));
		}

		/* Fill second SIM info if it exists */
		if (simCount >= 2) {
			// The second card is filled in the same steps as the first, from entry 1, including
			// its own absent or unknown SIM check for roaming.
			SimDetails secondSimDetails = (SimDetails) activity.simDetails.get(1);

			// SIM country
			simCountry2Text.setText(secondSimDetails.simCountry);

			// SIM operator name
			simOperator2Text.setText(secondSimDetails.simOperatorName);

			// SIM operator ID, with MCC and MNC when known
			StringBuilder simOperator2IdStringBuilder = new StringBuilder();
			simOperator2IdStringBuilder.append(secondSimDetails.simOperator);
			if(secondSimDetails.simMcc == -1)
			{
				simOperator2IdStringBuilder.append("");
			}
			else
			{
				simOperator2IdStringBuilder.append(" (MCC: " + secondSimDetails.simMcc + ", MNC: " + secondSimDetails.simMnc + ")");
			}
			String simOperatorId2String = simOperator2IdStringBuilder.toString();
			simOperatorId2Text.setText(simOperatorId2String);

			// Phone type
			SpannableString phoneType2String = DisplayFormat.highlightMatch(secondSimDetails.phoneTypeName, "NONE/GSM/CDMA/SIP", Color.DKGRAY);
			phoneType2Text.setText(phoneType2String);

			// SIM state
			CharSequence simState2String = DisplayFormat.colorByState(secondSimDetails.simState == TelephonyManager.SIM_STATE_READY, secondSimDetails.simStateName);
			simState2Text.setText(simState2String);

			// Service state
			String serviceState2Name = DisplayFormat.getServiceStateText(secondSimDetails.cachedNetworkType);
			boolean roaming2PermProblem = !isCdma && (
					secondSimDetails.simState == TelephonyManager.SIM_STATE_ABSENT ||
					secondSimDetails.simState == TelephonyManager.SIM_STATE_UNKNOWN);

			serviceState2Text.setText(DisplayFormat.colorByState(
					secondSimDetails.cachedNetworkType == TelephonyManager.NETWORK_TYPE_UNKNOWN,
					serviceState2Name));

			// Roaming
			if (secondSimDetails.cachedNetworkType == ServiceState.STATE_OUT_OF_SERVICE ||
				secondSimDetails.cachedNetworkType == ServiceState.STATE_POWER_OFF ||
				roaming2PermProblem) {
				roaming2Text.setText(unknownValue);
			} else {
				roaming2Text.setText(DisplayFormat.colorByStateWithFallback(!secondSimDetails.isRoaming,
						getString(R.string.no), getString(R.string.yes)));
			}
		}

		/* ---- Device info: hardware, OS, architecture, RAM, battery ---- */
		modelText.setText(DisplayFormat.getDeviceModelName());
		// Build.HARDWARE is the board or hardware name reported by the platform, passed through
		// DisplayFormat.capitalize before display.
		hardwareText.setText(DisplayFormat.capitalize(Build.HARDWARE));

		SpannableString androidVersionString = DisplayFormat.getAndroidVersionLabel();
		androidVersionText.setText(androidVersionString);

		// CPU architecture
		String cpuAbi = System.getProperty("os.arch");
		// os.arch is tagged by family with a case-insensitive substring match: "armv7l" becomes
		// "ARM (armv7l)" and "x86_64" becomes "x86 (x86_64)", while "aarch64" contains none of the
		// three words and is shown unchanged.
		if (cpuAbi != null) {
			if (cpuAbi.toLowerCase().contains("arm")) cpuAbi = "ARM (" + cpuAbi + ")";
			else if (cpuAbi.toLowerCase().contains("x86")) cpuAbi = "x86 (" + cpuAbi + ")";
			else if (cpuAbi.toLowerCase().contains("mips")) cpuAbi = "MIPS (" + cpuAbi + ")";
			cpuArchText.setText(cpuAbi);
		} else { cpuArchText.setText(unknownValue); }

		// RAM from ActivityManager.MemoryInfo
		try {
			// Any exception while reading memory leaves all four RAM texts as they were; the same
			// MemoryInfo object is passed to each of the four activity helpers.
			ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ramTotalText.setText(activity.getTotalMemory(am, mi));
			ramFreeText.setText(activity.getAvailMemory(am, mi));
			ramThresholdText.setText(activity.getLowMemoryThreshold(am, mi));
			ramLowText.setText(activity.getLowMemoryText(am, mi));
		} catch (Exception ignored) {}

		// Battery level from the sticky BATTERY_CHANGED intent
		android.content.IntentFilter ifilter = new android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// A null receiver registers nothing and returns the current sticky battery intent, or null
		// if there is none.
		Intent batteryStatus = getActivity().registerReceiver(null, ifilter);
		// Default to impossible values so that failures produce "n/a"
		int level = -1, scale = -1, chargingState = -1001;
		boolean isCharging = false;
		try {
			if (batteryStatus != null) {
				level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				chargingState = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
				isCharging = chargingState == BatteryManager.BATTERY_STATUS_CHARGING
						|| chargingState == BatteryManager.BATTERY_STATUS_FULL;
			}
		} catch (Exception ignored) {}
		String batteryLabel = "n/a";
		if (level != -1 && scale != -1 && chargingState != -1001) {
			// The percentage is rounded to one decimal: level 1 and scale 3 give 33.333, then
			// Math.round(333.33) is 333 and 33.3 is shown as "33.3%"; level 57 of 100 shows
			// "57.0%", with " (charging)" added for the charging and full states.
			float pct = (float) level / scale * 100.0f;
			pct = Math.round(pct * 10) / 10.0f;
			batteryLabel = pct + "%" + (isCharging ? " (charging)" : "");
		}
		batteryText.setText(batteryLabel);

		activity.refreshCharts();

		// Call capabilities of the first SIM
		SimDetails singleSimDetail = (SimDetails) activity.simDetails.get(0);
		singleSimDetail.loadCapabilities(getResources(), activity.telephonyManager);

		// Each flag maps true to "yes" and false to "no".
		voiceCapableText.setText(DisplayFormat.colorByStateWithFallback(singleSimDetail.voiceCapable,
				getString(R.string.yes), getString(R.string.no)));
		videoCapableText.setText(DisplayFormat.colorByStateWithFallback(singleSimDetail.videoTelephonyAvailable,
				getString(R.string.yes), getString(R.string.no)));
		videoEnableText.setText(DisplayFormat.colorByStateWithFallback(singleSimDetail.videoCallingEnabled,
				getString(R.string.yes), getString(R.string.no)));
		volteCapableText.setText(DisplayFormat.colorByStateWithFallback(singleSimDetail.volteAvailable,
				getString(R.string.yes), getString(R.string.no)));
		wifiCallingCapableText.setText(DisplayFormat.colorByStateWithFallback(singleSimDetail.wifiCallingAvailable,
				getString(R.string.yes), getString(R.string.no)));
	}

}
