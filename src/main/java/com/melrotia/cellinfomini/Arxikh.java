package com.melrotia.cellinfomini;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.ViewConfiguration;

import com.androidplot.xy.SimpleXYSeries;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mediatek.telephony.TelephonyManagerEx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity2;
import unnamed.CellInfoHelper;
import unnamed.CellInfoRecord;
import unnamed.AdStateListener;
import unnamed.ExitConfirmListener;
import unnamed.OpenRythmiseisListener;
import unnamed.PageChangeListener;
import unnamed.PhoneStateMonitor;
import unnamed.SimDetails;
import unnamed.SimpleMenuClickListener;
import unnamed.TabColorProvider;
import unnamed.TabPagerAdapter;
import unnamed.UiThreadPoster;

/**
 * The main activity: reads the radio on every timer tick and keeps what the tab pages show.
 */
public class Arxikh extends BaseActivity2 {

	/** Page index of each kind of tab; -1 for the third and fifth, which have no page. */
	public int[] tabPages = { 0, 1, -1, 2, -1, 3, 4 };

	public boolean destroyed;
	/** Set while the activity is in the background, when the radio is not read. */
	public boolean paused;

	public AdView adView;
	/** 0 failed, 1 loaded, 2 opened, 3 closed. */
	public int adLoadState;

	public TelephonyManager telephonyManager;
	TelephonyManager[] simManagers;
	PhoneStateMonitor[] monitors;

	/** Serving cell of SIM 1 first, then the neighbours. */
	public ArrayList<CellInfoRecord> primaryCells = new ArrayList<CellInfoRecord>();
	/** Serving cell of SIM 2. */
	public ArrayList<CellInfoRecord> secondSimCells = new ArrayList<CellInfoRecord>();
	/** One per SIM slot. */
	public ArrayList<SimDetails> simDetails = new ArrayList<SimDetails>();

	/** simCellList[0]: the list SIM 1's views read, 0 primaryCells or 1 secondSimCells. */
	public int[] simCellList = { 0, 1 };
	/** Whether each SIM has a serving cell to show. */
	public boolean[] simHasCell = { false, false };
	public boolean dualSimEnabled;
	/** SIM slots of the phone. */
	public int phoneSlotCount = 1;
	public int gaugeCount = 2;
	public boolean isCdma;
	public int neighborIndexOffset = 1;

	/** Gauge scale ends, dBm. */
	public static class GaugeScale {
		public int minLevel = -140;
		public int maxLevel = -44;
	}

	public GaugeScale gaugeScale = new GaugeScale();

	/* Settings */
	/** 1-based SIM shown when one SIM is displayed. */
	public int displayMode = 1;
	/** Refresh period, ms. */
	public int refreshPeriodMs = 1000;
	public int fontIndex = 0;
	public boolean plotEnabled = true;
	public boolean isSensorEnabled = true;
	public boolean hasPhysicalButtons;
	public int displayMode3 = 1;
	public int msysValue = Build.VERSION.SDK_INT;

	/* Plot page */
	public int simCount = 1;
	public SimpleXYSeries servingSeries = new SimpleXYSeries("");
	public SimpleXYSeries neighborSeries = new SimpleXYSeries("");
	public SimpleXYSeries level0Series = new SimpleXYSeries("");
	public SimpleXYSeries level1Series = new SimpleXYSeries("");
	public SimpleXYSeries level2Series = new SimpleXYSeries("");
	public SimpleXYSeries level3Series = new SimpleXYSeries("");
	public SimpleXYSeries level4Series = new SimpleXYSeries("");
	/** Points on the time axis. */
	public int timeAxisPoints = 121;
	public int timeAxisStep = 5;
	/** Lower and upper end of the signal axis, and its step. */
	public int signalAxisMin = -140;
	public int signalAxisMax = -40;
	public int signalAxisStep = 10;
	public String headerText = "";
	public String cellDescription = "";
	public String signalAxisLabel = "";
	public String deviceLabel = Build.MODEL;
	/** The neighbour line shows RSCP. */
	public boolean neighborIsRscp;
	/** Signal of the plotted cell, -1 when there is none. */
	public int lastSignal = -1;

	/* Statistics page: samples per generation 4G, 3G, 2G with data off and on */
	int[] countsOff = new int[3];
	int[] countsOn = new int[3];
	public double[] percentsOff = new double[3];
	public double[] percentsOn = new double[3];
	/** Samples with data off and with data on. */
	public int samplesOff;
	public int samplesOn;

	Typeface font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadPrefs();
		hasPhysicalButtons = ViewConfiguration.get(this).hasPermanentMenuKey();
		servingSeries.useImplicitXVals();
		neighborSeries.useImplicitXVals();
		for (SimpleXYSeries levelSeries : Arrays.asList(level0Series, level1Series, level2Series, level3Series, level4Series))
			levelSeries.addLast(0, null);

		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		isCdma = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;
		phoneSlotCount = telephonyManager.getPhoneCount();
		SubscriptionManager sm = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
		List<SubscriptionInfo> subscriptions = sm.getActiveSubscriptionInfoList();
		simCount = (subscriptions == null || subscriptions.size() < 2) ? 1 : 2;
		simManagers = new TelephonyManager[simCount];
		monitors = new PhoneStateMonitor[simCount];
		for (int slot = 0; slot < simCount; slot++) {
			SubscriptionInfo info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
			simManagers[slot] = info == null ? telephonyManager : telephonyManager.createForSubscriptionId(info.getSubscriptionId());
			monitors[slot] = info == null ? new PhoneStateMonitor() : new PhoneStateMonitor(info.getSubscriptionId());
			simManagers[slot].listen(monitors[slot], PhoneStateListener.LISTEN_SERVICE_STATE
					| PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		}
		refreshCellData();

		setContentView(R.layout.main);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, tabPages,
				new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.tab_titles)))));
		SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		tabs.setColorProvider(new TabColorProvider(this));
		tabs.setViewPager(pager);
		tabs.setOnPageChangeListener(new PageChangeListener(this));

		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new AdStateListener(this));
		adView.loadAd(new AdRequest.Builder().build());

		((Global1) getApplication()).scheduleTask(new UiThreadPoster(this), 1, refreshPeriodMs);
	}

	void loadPrefs() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		refreshPeriodMs = Integer.parseInt(prefs.getString("refresh_period", "1000"));
		displayMode = Integer.parseInt(prefs.getString("displayed_sim", "1"));
		fontIndex = Integer.parseInt(prefs.getString("gauge_font", "0"));
		plotEnabled = prefs.getBoolean("plot_enabled", true);
	}

	public void savePrefs() {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("refresh_period", String.valueOf(refreshPeriodMs))
				.putString("displayed_sim", String.valueOf(displayMode))
				.putString("gauge_font", String.valueOf(fontIndex))
				.putBoolean("plot_enabled", plotEnabled).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 20) {
			isSensorEnabled = true;
			loadPrefs();
			font = null;
			((Global1) getApplication()).scheduleTask(new UiThreadPoster(this), 1, refreshPeriodMs);
			refreshCellData();
			// The pages read the settings when their views are made.
			ViewPager pager = (ViewPager) findViewById(R.id.pager);
			int page = pager.getCurrentItem();
			pager.setAdapter(pager.getAdapter());
			pager.setCurrentItem(page);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.settings).setOnMenuItemClickListener(new OpenRythmiseisListener(this));
		menu.add(R.string.data_roaming).setOnMenuItemClickListener(new SimpleMenuClickListener(this));
		menu.add(R.string.exit).setOnMenuItemClickListener(new ExitConfirmListener(this));
		return true;
	}

	public void openDataRoamingSettings() {
		startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		adView.resume();
	}

	@Override
	protected void onPause() {
		paused = true;
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		adView.destroy();
		for (int slot = 0; slot < simCount; slot++)
			simManagers[slot].listen(monitors[slot], PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	/** The gauges' digit font: an LCD face for font indexes 0 and 1, else the default. */
	public Typeface getFont() {
		if (font == null)
			font = fontIndex < 2 ? Typeface.createFromAsset(getAssets(), "fonts/lcd.ttf") : Typeface.DEFAULT;
		return font;
	}

	/**
	 * Reads SIMs and cells from the radio, then counts the sample and extends the plot.
	 */
	public void refreshCellData() {
		SubscriptionManager sm = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
		boolean permitted = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
		String language = Locale.getDefault().getLanguage();
		TelephonyManagerEx tmEx = simCount > 1 ? new TelephonyManagerEx(this) : null;

		ArrayList<SimDetails> pages = new ArrayList<SimDetails>();
		for (int slot = 0; slot < simCount; slot++) {
			SubscriptionInfo info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
			pages.add(new SimDetails(getResources(), simManagers[slot], tmEx, sm, monitors[slot],
					monitors[slot].serviceState, false, permitted, language, simCount, slot,
					info == null ? -1 : info.getSubscriptionId()));
		}
		simDetails = pages;
		dualSimEnabled = simCount > 1;
		neighborIndexOffset = simCount;

		ArrayList<CellInfoRecord> cells = new ArrayList<CellInfoRecord>();
		ArrayList<CellInfoRecord> cells2 = new ArrayList<CellInfoRecord>();
		List infos = CellInfoHelper.getCellInfoList(telephonyManager, 0);
		if (infos != null) {
			for (int i = 0; i < infos.size(); i++) {
				CellInfoRecord record = new CellInfoRecord(this, (CellInfo) infos.get(i), null, i, telephonyManager,
						simDetails, monitors[0], telephonyManager.getCellLocation(), language, true, false);
				if (i > 0 && dualSimEnabled && record.registered && cells2.isEmpty()) {
					record.slotIndex = 1;
					cells2.add(record);
				} else
					cells.add(record);
			}
		}
		if (cells.isEmpty()) {
			CellInfoRecord record = new CellInfoRecord(getResources(), telephonyManager, simDetails.get(0),
					monitors[0], 0, language, simCount, false);
			record.fallbackFlag = true;
			cells.add(record);
		}
		if (dualSimEnabled && cells2.isEmpty()) {
			CellInfoRecord record = new CellInfoRecord(getResources(), simDetails.get(1), 1, false);
			record.fallbackFlag = true;
			record.slotIndex = 1;
			cells2.add(record);
		}
		primaryCells = cells;
		secondSimCells = cells2;
		simCellList[0] = dualSimEnabled ? displayMode - 1 : 0;
		simHasCell = new boolean[] { !cells.isEmpty(), !cells2.isEmpty() };

		countSample();
		refreshCharts();
	}

	/** The serving cell of list 0 (primaryCells) or 1 (secondSimCells). */
	CellInfoRecord servingCell(int list) {
		ArrayList<CellInfoRecord> cells = list == 1 ? secondSimCells : primaryCells;
		return cells.isEmpty() ? null : cells.get(0);
	}

	CellInfoRecord firstNeighbour() {
		return primaryCells.size() > 1 ? primaryCells.get(1) : null;
	}

	/**
	 * Sets the plot's labels and range from the shown cell and adds its signal and its first
	 * neighbour's to the lines; the level bar of the cell's level takes its signal.
	 */
	public void refreshCharts() {
		CellInfoRecord cell = servingCell(simCellList[0]);
		boolean measured = cell != null && !cell.fallbackFlag && cell.dbmValue != -1000;
		lastSignal = measured ? cell.dbmValue : -1;
		CellInfoRecord neighbor = simCellList[0] == 0 ? firstNeighbour() : null;
		neighborIsRscp = neighbor != null && "RSCP".equals(neighbor.signalType);
		if (measured) {
			headerText = cell.radioName + "  " + cell.operatorName;
			cellDescription = cell.networkTech + " " + cell.signalType;
			signalAxisLabel = cell.signalType + ", dBm";
			signalAxisMin = cell.minSignal;
			signalAxisMax = cell.maxSignal;
		}
		if (servingSeries.size() >= timeAxisPoints) {
			servingSeries.removeFirst();
			neighborSeries.removeFirst();
		}
		servingSeries.addLast(null, measured ? cell.dbmValue : null);
		neighborSeries.addLast(null, neighbor != null && neighbor.dbmValue != -1000 ? neighbor.dbmValue : null);
		SimpleXYSeries[] levels = { level0Series, level1Series, level2Series, level3Series, level4Series };
		for (int level = 0; level < levels.length; level++)
			levels[level].setY(measured && cell.level == level ? cell.dbmValue : null, 0);
	}

	/** Counts the sample by the shown SIM's data state and network generation. */
	void countSample() {
		if (supportsDualSim())
			return;
		SimDetails sim = simDetails.get(displayMode - 1 < simDetails.size() ? displayMode - 1 : 0);
		int generation = Arrays.asList("LTE", "UMTS", "GSM").indexOf(CellInfoHelper.getNetworkGenerationName(sim.networkType));
		if (generation < 0)
			return;
		if (sim.dataState == TelephonyManager.DATA_CONNECTED) {
			countsOn[generation]++;
			samplesOn++;
		} else {
			countsOff[generation]++;
			samplesOff++;
		}
	}

	/** Statistics are kept for one SIM only: they stop while two are active. */
	public boolean supportsDualSim() {
		return dualSimEnabled;
	}

	/** Shares in percent of each generation among the data-off and the data-on samples. */
	public void computePercentages() {
		for (int generation = 0; generation < 3; generation++) {
			percentsOff[generation] = samplesOff == 0 ? 0 : 100.0 * countsOff[generation] / samplesOff;
			percentsOn[generation] = samplesOn == 0 ? 0 : 100.0 * countsOn[generation] / samplesOn;
		}
	}

	public void resetCounts() {
		countsOff = new int[3];
		countsOn = new int[3];
		samplesOff = 0;
		samplesOn = 0;
	}

	/** Moves each gauge to its cell: SIM 1's serving cell, then SIM 2's or the first neighbour. */
	public void updateGauges(MyGauge[] gauges, int[] lists) {
		CellInfoRecord[] cells = { servingCell(lists[0]), dualSimEnabled ? servingCell(1) : firstNeighbour() };
		for (int i = 0; i < gauges.length && i < cells.length; i++) {
			if (gauges[i] == null)
				continue;
			CellInfoRecord cell = cells[i];
			if (cell == null || cell.fallbackFlag) {
				gauges[i].updateCellInfo(null, null);
				continue;
			}
			gauges[i].setRange(cell.minSignal, cell.maxSignal);
			gauges[i].setTargetValue(cell.dbmValue);
			gauges[i].updateCellInfo(cell, cell.networkTech);
			int page = i == 1 && dualSimEnabled ? 1 : displayMode - 1;
			if (page < simDetails.size())
				gauges[i].setRoamingState(simDetails.get(page).isRoaming, simDetails.get(page).dataState);
		}
	}

	public String getTotalMemory(ActivityManager am, ActivityManager.MemoryInfo mi) {
		am.getMemoryInfo(mi);
		return mi.totalMem / 1048576 + " MB";
	}

	public String getAvailMemory(ActivityManager am, ActivityManager.MemoryInfo mi) {
		am.getMemoryInfo(mi);
		return mi.availMem / 1048576 + " MB";
	}

	public String getLowMemoryThreshold(ActivityManager am, ActivityManager.MemoryInfo mi) {
		am.getMemoryInfo(mi);
		return mi.threshold / 1048576 + " MB";
	}

	public String getLowMemoryText(ActivityManager am, ActivityManager.MemoryInfo mi) {
		am.getMemoryInfo(mi);
		return getString(mi.lowMemory ? R.string.yes : R.string.no);
	}
}
