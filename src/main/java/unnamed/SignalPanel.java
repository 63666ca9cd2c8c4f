/*
 * Shows the activity's per-generation percentages for data off and data on as side-by-side bars
 * and as text, refreshed on a timer. onViewCreated finds the views, configures the plot, fills the
 * values and schedules a StatsRefreshTask; its UI-thread StatsUpdateTask calls refreshIfVisible
 * while the page is visible. updateValues copies the activity's percentages into offValues and
 * onValues. rebuildPlot wraps those arrays in new series and adds each one only if its checkbox is
 * checked. The ready flag, set by StatsUpdateTask after each tick, decides whether the next tick
 * refreshes at all.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.androidplot.util.PixelUtils;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.Global1;
import com.melrotia.cellinfomini.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

public class SignalPanel extends BaseFragment
{
	private XYPlot plot;

	private SignalBarFormatter offFormatter;
	private XYSeries offSeries;

	private SignalBarFormatter onFormatter;
	private XYSeries onSeries;

	private CheckBox series1Check;
	private CheckBox series2Check;

	TextView dataOn2gText;
	TextView dataOn3gText;
	TextView dataOn4gText;

	TextView dataOff2gText;
	TextView dataOff3gText;
	TextView dataOff4gText;

	TextView samplesOnText;
	TextView samplesOffText;

	TextView offLabelText;
	TextView onLabelText;

	boolean visibleToUser;
	/**
	 * Starts false, so the first visible tick refreshes.
	 */
	boolean ready = false;

	TextView simLabel;
	Button resetButton;
	
	int simCount = 1;
	int activeSim = 1;
	
	/**
	 * Seven slots per series. updateValues fills only slots 1, 3 and 5, which feed the 4G, 3G and
	 * 2G text fields; the other slots stay 0.0. The length also sets the domain step in setupPlot.
	 */
	Number[] offValues = new Number[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
	Number[] onValues = new Number[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, };

	// Toggles display of series
	void toggleOffSeries(boolean enabled)
	{
		if (enabled)
		{
			plot.addSeries(offSeries, offFormatter);
		} else
		{
			plot.removeSeries(offSeries);
		}
		plot.redraw();
	}

	// Toggles display of series
	void toggleOnSeries(boolean enabled)
	{
		if (enabled)
		{
			plot.addSeries(onSeries, onFormatter);
		} else
		{
			plot.removeSeries(onSeries);
		}
		plot.redraw();
	}

	/**
	 * Asks the activity to recompute its percentages first, then copies them and shows each with
	 * one decimal in the US locale, so 42.06 shows as 42.1.
	 */
	private void updateValues()
	{

		((Arxikh)getActivity()).computePercentages();

		offValues[1] = ((Arxikh)getActivity()).percentsOff[0];
		offValues[3] = ((Arxikh)getActivity()).percentsOff[1];
		offValues[5] = ((Arxikh)getActivity()).percentsOff[2];

		onValues[1] = ((Arxikh)getActivity()).percentsOn[0];
		onValues[3] = ((Arxikh)getActivity()).percentsOn[1];
		onValues[5] = ((Arxikh)getActivity()).percentsOn[2];

		dataOff4gText.setText(String.format(Locale.US, "%.1f", offValues[1]
				.doubleValue()));
		dataOff3gText.setText(String.format(Locale.US, "%.1f", offValues[3]
				.doubleValue()));
		dataOff2gText.setText(String.format(Locale.US, "%.1f", offValues[5]
				.doubleValue()));

		dataOn4gText.setText(String.format(Locale.US, "%.1f", onValues[1]
				.doubleValue()));
		dataOn3gText.setText(String.format(Locale.US, "%.1f", onValues[3]
				.doubleValue()));
		dataOn2gText.setText(String.format(Locale.US, "%.1f", onValues[5]
				.doubleValue()));

		samplesOffText.setText(String.valueOf(((Arxikh)getActivity()).samplesOff));
		samplesOnText.setText(String.valueOf(((Arxikh)getActivity()).samplesOn));

		// Highlights the group that matches the first SIM page's data state: data on turns green
		// when it reports DATA_CONNECTED, and data off turns green otherwise.
		if(((SimDetails)((Arxikh)getActivity()).simDetails.get(0)).dataState == TelephonyManager.DATA_CONNECTED)
		{
			onLabelText.setTextColor(Color.GREEN);
			offLabelText.setTextColor(ColorCompat.getColor(getContext(), R.color.color_gray_titles));
		}
		else
		{
			onLabelText.setTextColor(ColorCompat.getColor(getContext(), R.color.color_gray_titles));
			offLabelText.setTextColor(Color.GREEN);
		}

		// The sample counts turn red when the activity reports dual-SIM support, and white
		// otherwise.
		if(((Arxikh)getActivity()).supportsDualSim())
		{
			samplesOffText.setTextColor(Color.RED);
			samplesOnText.setTextColor(Color.RED);
		} else
		{
			samplesOffText.setTextColor(Color.WHITE);
			samplesOnText.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Removes every series, then wraps the current arrays in new Y-only series, so each value's x
	 * is its index, 0 to 6. Only checked series are added back. The renderer is set to
	 * side-by-side, fixed-width bars, with the width read from a dp resource.
	 */
	private void rebuildPlot()
	{
		for (XYSeries series : plot.getSeriesSet())
			plot.removeSeries(series);

		offSeries = new SimpleXYSeries(Arrays.asList(offValues),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.data_off));
		onSeries = new SimpleXYSeries(Arrays.asList(onValues),
				SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.data_on));

		if (series1Check.isChecked())
			plot.addSeries(offSeries, offFormatter);

		if (series2Check.isChecked())
			plot.addSeries(onSeries, onFormatter);

		SignalBarRenderer barr = (SignalBarRenderer) plot
				.getRenderer(SignalBarRenderer.class);
		barr.setBarRenderStyle(BarRenderer.BarRenderStyle.SIDE_BY_SIDE);
		barr.setBarWidthStyle(BarRenderer.BarWidthStyle.FIXED_WIDTH);

		int barWidth = getResources().getInteger(R.integer.bar_width_dp);
		barr.setBarWidth(PixelUtils.dpToPix(barWidth));

		plot.redraw();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.pager_stats, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	void findViews(View view)
	{
		simLabel = (TextView) view.findViewById(R.id.sim_label_stats);

		dataOff2gText = (TextView) view.findViewById(R.id.data_off_2G);
		dataOff3gText = (TextView) view.findViewById(R.id.data_off_3G);
		dataOff4gText = (TextView) view.findViewById(R.id.data_off_4G);
		dataOn2gText = (TextView) view.findViewById(R.id.data_on_2G);
		dataOn3gText = (TextView) view.findViewById(R.id.data_on_3G);
		dataOn4gText = (TextView) view.findViewById(R.id.data_on_4G);

		samplesOffText = (TextView) view.findViewById(R.id.samples_data_off);
		samplesOnText = (TextView) view.findViewById(R.id.samples_data_on);

		offLabelText = (TextView)view.findViewById(R.id.data_off_label);
		onLabelText= (TextView)view.findViewById(R.id.data_on_label);

		resetButton = (Button)view.findViewById(R.id.reset_stats_btn);

		resetButton.setOnClickListener(new ResetStatsClickListener(this));

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// findViews must run before updateValues, which writes into the text views it finds.
		findViews(view);
		setupPlot(view);

		updateValues();

		// schedule the update task on the ui thread
		scheduleRefresh();

	}

	// Called at the start of the visible lifetime.
	@Override
	public void onResume()
	{
		super.onResume();

		// Re-reads the SIM count and display mode, so the label follows a SIM switch made
		// elsewhere; with a single SIM the label is emptied.
		if (((Arxikh)getActivity()) != null)
		{
			simCount = ((Arxikh)getActivity()).simCount;
			activeSim = ((Arxikh)getActivity()).displayMode;
		}

		if (simCount > 1)
		{
			if (activeSim == 1)
				simLabel.setText(getString(R.string.sim1));
			else
				simLabel.setText(getString(R.string.sim2));
		} else
		{
			simLabel.setText("");
		}
	}

	public void setupPlot(View view)
	{
		// Initialize our XYPlot reference:
		plot = (XYPlot) view.findViewById(R.id.myBarStatsPlot);

		// The formatters are new on every setupPlot call; onDestroyView drops them.
		offFormatter = new SignalBarFormatter(this, Color.argb(200, 0, 255, 255),
				Color.LTGRAY);
		onFormatter = new SignalBarFormatter(this, Color.argb(200, 0, 38, 255),
				Color.LTGRAY);

		plot.setTicksPerRangeLabel(3);
		plot.setRangeLowerBoundary(0, BoundaryMode.FIXED);
		plot.getGraphWidget().setGridPadding(30, 10, 30, 0);

		plot.setTicksPerDomainLabel(1);

		// The checkboxes are found here, before rebuildPlot at the end reads their checked state.
		series1Check = (CheckBox) view.findViewById(R.id.s1CheckBox);
		series1Check
				.setOnCheckedChangeListener(new Series1CheckListener(this));

		series2Check = (CheckBox) view.findViewById(R.id.s2CheckBox);
		series2Check
				.setOnCheckedChangeListener(new Series2CheckListener(this));

		plot.setDomainStepValue(offValues.length);
		plot.setDomainValueFormat(new GenerationFormat(this));
		// A fixed range of 0 to 100 with a step of 20 gives labels 0, 20, …, 100. The
		// setTicksPerRangeLabel(1) below replaces the earlier 3, so every tick is labeled.
		plot.setRangeBoundaries(0, 100, BoundaryMode.FIXED);
		plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 20);
		plot.setTicksPerRangeLabel(1);

		plot.setRangeValueFormat(new DecimalFormat("#"));
		rebuildPlot();
	}

	// Called at the end of the visible lifetime.
	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			visibleToUser = true;
			// Refresh the options menu
			if (((Arxikh)getActivity()) != null)
				((Arxikh)getActivity()).invalidateOptionsMenu();
		} else
		{
			visibleToUser = false;
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears the plot and drops the formatters; setupPlot builds new ones for the next view.
		clearPlot();
		offFormatter = null;
		onFormatter = null;
	}

	private void clearPlot()
	{
		if (plot != null)
		{
			plot.destroyDrawingCache();
			plot.clear();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The period is the activity's refreshPeriodMs, the same value SignalPlotFragment reads into
	 * refreshMs.
	 */
	void scheduleRefresh()
	{
		StatsRefreshTask refreshTask = new StatsRefreshTask(
				SignalPanel.this);

		((Global1) getActivity().getApplication()).scheduleTask(
				refreshTask, 4, ((Arxikh)getActivity()).refreshPeriodMs);
	}

	/**
	 * Does nothing while ready is true. StatsUpdateTask sets ready from supportsDualSim after each
	 * call, so the tick on which it first returns true still refreshes. After that, updates stop
	 * until it returns false again.
	 */
	public void refreshIfVisible()
	{
		if (!ready)
		{
			if (simCount > 1)
			{
				if (activeSim == 1)
					simLabel.setText(getString(R.string.sim1));
				else
					simLabel.setText(getString(R.string.sim2));
			} else
			{
				simLabel.setText("");
			}

			updateValues();
			rebuildPlot();
		}
	}
}
