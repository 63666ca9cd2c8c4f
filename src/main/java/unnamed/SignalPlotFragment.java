/*
 * Shows a live line plot of the activity's signal and neighbour series above a bar plot of five
 * colored level series, and keeps both current on a repeating timer. onViewCreated copies timing,
 * axis and SIM settings from the Arxikh activity, builds and styles both plots, then schedules a
 * PlotRefreshTask. That task posts a PlotUpdateTask to the UI thread, which calls updateDisplay
 * only while visibleToUser is set. The series objects are fields of the activity and are only
 * attached here. The formatters are kept across setup calls until onDestroyView clears the plots
 * and drops them.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidplot.Plot;
import com.androidplot.ui.widget.Widget;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;
import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.Global1;
import com.melrotia.cellinfomini.R;

import java.text.DecimalFormat;

public class SignalPlotFragment extends BaseFragment
{
	private XYPlot signalPlot;
	private XYPlot levelsPlot;

	LineAndPointFormatter line1Formatter;
	LineAndPointFormatter line2Formatter;

	BarFormatter grayBarFormatter;
	BarFormatter redBarFormatter;
	BarFormatter orangeBarFormatter;
	BarFormatter yellowBarFormatter;
	BarFormatter greenBarFormatter;

	/**
	 * Copied from the activity in onViewCreated. domainStep is the domain label step. domainCount
	 * is the number of points on the time axis. refreshMs is the timer period, which
	 * TimeAxisFormat also uses to turn an index into a clock time.
	 */
	int domainStep;
	int domainCount;
	int refreshMs;

	TextView header1Text;
	TextView header2Text;
	TextView header3Text;
	TextView infoText;
	TextView simLabel;

	/**
	 * Set by setUserVisibleHint; PlotUpdateTask skips updateDisplay while this is false, so a
	 * hidden page does not redraw.
	 */
	boolean visibleToUser;

	int backgroundColor;

	/**
	 * Shared with TimeAxisFormat, which overwrites it for every axis label; updateDisplay sets it
	 * to now before reading the timestamp.
	 */
	Time clock;

	/**
	 * Single-SIM defaults, replaced from the activity in onViewCreated and onResume and used to
	 * choose the SIM label text.
	 */
	int simCount = 1;
	int activeSim = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Read here because the style methods, run later from onViewCreated, paint every plot
		// background layer with it.
		backgroundColor = ColorCompat.getColor(getActivity(), R.color.color3);

		return inflater.inflate(R.layout.pager_plot, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	void findViews(View view)
	{
		infoText = (TextView) view.findViewById(R.id.plot_info);

		header1Text = (TextView)view.findViewById(R.id.header_plot);
		header2Text = (TextView)view.findViewById(R.id.header_plot2);
		header3Text = (TextView)view.findViewById(R.id.header_plot3);

		simLabel = (TextView)view.findViewById(R.id.sim_label);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Settings are read only while attached; otherwise fixed defaults are used, and simCount,
		// activeSim and rangeMax keep their previous values.
		if (((Arxikh)getActivity()) != null)
		{
			refreshMs = ((Arxikh)getActivity()).refreshPeriodMs;
			domainCount = ((Arxikh)getActivity()).timeAxisPoints;
			domainStep = ((Arxikh)getActivity()).timeAxisStep;

			simCount = ((Arxikh)getActivity()).simCount;
			activeSim = ((Arxikh)getActivity()).displayMode;

			// Stored one below signalAxisMax, so once rangeMin is set, the next rangeChanged call
			// sees a mismatch, reloads all three range values and returns true, which reapplies
			// the range step.
			rangeMax = ((Arxikh)getActivity()).signalAxisMax-1;
		} else
		{
			// default
			refreshMs = 1000;
			// 121 points indexed 0 to 120; with the 1000 ms default period, the first and last
			// time labels are 120 seconds apart.
			domainCount = 121;
			domainStep = 5;
		}

		clock = new Time();

		// Views and plots must exist before the timer starts, because each tick can reach
		// updateDisplay, which uses all of them.
		findViews(view);

		setupSignalPlot(view);
		setupSignalPlotStyle();

		setupLevelsPlot(view);
		setupLevelsPlotStyle();

		scheduleRefresh();

	}

	// Called at the start of the visible lifetime.
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Picks up a SIM change made while the page was away; rangeMax is set as in onViewCreated,
		// so the next update reapplies the range.
		if (((Arxikh)getActivity()) != null)
		{
			simCount = ((Arxikh)getActivity()).simCount;
			activeSim = ((Arxikh)getActivity()).displayMode;

			rangeMax = ((Arxikh)getActivity()).signalAxisMax-1;			
		}
	}

	public void setupSignalPlot(View view)
	{

		signalPlot = (XYPlot) view.findViewById(R.id.mySimpleXYPlot);

		// The formatters are built from XML styles only when they are null, that is, on first
		// setup or after onDestroyView dropped them; later calls reuse them.
		if (line1Formatter == null)
		{
			// Format signal plot style
			line1Formatter = new LineAndPointFormatter();
			line1Formatter.setPointLabelFormatter(new PointLabelFormatter());
			line1Formatter.configure(getActivity().getApplicationContext(),
					R.xml.line_point_formatter_with_plf1);

			// Format neighbor series style
			line2Formatter = new LineAndPointFormatter();
			line2Formatter.setPointLabelFormatter(new PointLabelFormatter());
			line2Formatter.configure(getActivity().getApplicationContext(),
					R.xml.line_point_formatter_with_plf2);

		}

		// Add series and their styles.
		signalPlot.addSeries(((Arxikh)getActivity()).servingSeries,
				line1Formatter);
		signalPlot.addSeries(((Arxikh)getActivity()).neighborSeries,
				line2Formatter);
	}

	// Called at the end of the visible lifetime.
	@Override
	public void onPause()
	{
		super.onPause();
	}

	public void setupLevelsPlot(View view)
	{
		// Initialize our Levels XYPlot reference:
		levelsPlot = (XYPlot) view.findViewById(R.id.myLevelsPlot);

		// Levels formatters
		if (grayBarFormatter == null)
		{
			// One formatter per level series, from gray for level0 through red, orange and yellow
			// to green for level4; all five share the same dark green border color.
			grayBarFormatter = new BarFormatter(
					Color.GRAY, Color.rgb(0, 80, 0));
			redBarFormatter = new BarFormatter(
					Color.rgb(255, 0, 0), Color.rgb(0, 80, 0));
			orangeBarFormatter = new BarFormatter(Color
					.rgb(255, 155, 0), Color.rgb(0, 80, 0));
			yellowBarFormatter = new BarFormatter(Color
					.rgb(255, 255, 0), Color.rgb(0, 80, 0));
			greenBarFormatter = new BarFormatter(Color
					.rgb(0, 167, 0), Color.rgb(0, 80, 0));
		}

		// Add levels series
		levelsPlot.addSeries(((Arxikh)getActivity()).level0Series,
				grayBarFormatter);
		levelsPlot.addSeries(((Arxikh)getActivity()).level1Series,
				redBarFormatter);
		levelsPlot.addSeries(((Arxikh)getActivity()).level2Series,
				orangeBarFormatter);
		levelsPlot.addSeries(((Arxikh)getActivity()).level3Series,
				yellowBarFormatter);
		levelsPlot.addSeries(((Arxikh)getActivity()).level4Series,
				greenBarFormatter);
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
		// Only becoming visible calls invalidateOptionsMenu, so the activity rebuilds its menu for
		// this page.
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

		// The plots are cleared before the formatters are dropped; the next onViewCreated adds the
		// series again to the new view's plots.
		clearPlots();
		line1Formatter = null;
		line2Formatter = null;

		grayBarFormatter = null;
		redBarFormatter = null;
		orangeBarFormatter = null;
		yellowBarFormatter = null;
		greenBarFormatter = null;

	}

	private void clearPlots()
	{

		if (signalPlot != null)
		{
			signalPlot.destroyDrawingCache();
			signalPlot.clear();
		}

		if (levelsPlot != null)
		{
			levelsPlot.destroyDrawingCache();
			levelsPlot.clear();
		}
	}

	/**
	 * Range last applied to both plots: rangeStep is the tick increment and rangeMin/rangeMax are
	 * the fixed bounds, all copied from the activity by rangeChanged. rangeMin stays null until
	 * signalAxisStep is nonzero.
	 */
	double rangeStep;
	Number rangeMin;
	Number rangeMax;

	/**
	 * Copies the activity's range values when they differ from the stored ones, and reports
	 * whether they did, so applyRangeStep runs only on a change. Example: stored step 10 and
	 * activity signalAxisStep 20 gives a mismatch, all three fields are replaced and the result is
	 * true. A second call with nothing changed returns false. A detached fragment always gets
	 * false.
	 */
	boolean rangeChanged()
	{
		if (((Arxikh)getActivity()) == null)
			return false;

		if (rangeMin == null)
		{
			// While signalAxisStep is 0, the fields stay unset and the result is false.
			if (((Arxikh)getActivity()).signalAxisStep == 0)
				return false;

			rangeStep = ((Arxikh)getActivity()).signalAxisStep;
			rangeMin = ((Arxikh)getActivity()).signalAxisMin;
			rangeMax = ((Arxikh)getActivity()).signalAxisMax;
			return true;
		}

		if ((rangeStep != ((Arxikh)getActivity()).signalAxisStep)
				|| (rangeMin.intValue() != ((Arxikh)getActivity()).signalAxisMin)
				|| (rangeMax.intValue() != ((Arxikh)getActivity()).signalAxisMax))
		{
			rangeStep = ((Arxikh)getActivity()).signalAxisStep;
			rangeMin = ((Arxikh)getActivity()).signalAxisMin;
			rangeMax = ((Arxikh)getActivity()).signalAxisMax;
			return true;
		}

		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	void scheduleRefresh()
	{
		// The task holds this fragment, so each tick checks its current visibility and attachment
		// before updating.
		PlotRefreshTask refreshTask = new PlotRefreshTask(SignalPlotFragment.this);
		((Global1) getActivity().getApplication()).scheduleTask(refreshTask, 2,
				refreshMs);
	}

	public void setupSignalPlotStyle()
	{
		Widget signalWidget = signalPlot.getGraphWidget();

		// Borders, padding and margins are zeroed, and every background layer gets the same color,
		// so the graph fills the view in one color.
		signalPlot.setBorderStyle(Plot.BorderStyle.NONE, null, null);
		signalPlot.setGridPadding(0, 0, 0, 0);
		signalPlot.setPlotMargins(0, 0, 0, 0);
		signalPlot.setPlotPadding(0, 0, 0, 0);

		signalPlot.getBackgroundPaint().setColor(backgroundColor);
		signalPlot.setBackgroundColor(backgroundColor);
		signalWidget.getBackgroundPaint().setColor(backgroundColor);
		signalPlot.getGraphWidget().getGridBackgroundPaint()
				.setColor(backgroundColor);

		signalPlot.getGraphWidget().getDomainLabelPaint()
				.setColor(Color.WHITE);
		signalPlot.getGraphWidget().getRangeLabelPaint().setColor(Color.WHITE);
		signalPlot.getGraphWidget().setDomainLabelOrientation(0);

		// The domain label step comes from the activity's timeAxisStep, or 5 by default.
		signalPlot.setDomainStepValue(domainStep);

		// Hide the title
		signalPlot.getTitleWidget().setVisible(false);
	}

	void setupLevelsPlotStyle()
	{
		Resources r = getActivity().getResources();
		Widget plotWidget = levelsPlot.getGraphWidget();

		levelsPlot.setBorderStyle(Plot.BorderStyle.NONE, null, null);
		levelsPlot.setGridPadding(0, 0, 0, 0);
		levelsPlot.setPlotMargins(0, 0, 0, 0);
		levelsPlot.setPlotPadding(0, 0, 0, 0);

		levelsPlot.getBackgroundPaint().setColor(backgroundColor);
		levelsPlot.setBackgroundColor(backgroundColor);
		plotWidget.getBackgroundPaint().setColor(backgroundColor);
		levelsPlot.getGraphWidget().getGridBackgroundPaint()
				.setColor(backgroundColor);

		// Domain labels are drawn transparent, which hides them, while the time label set below
		// still names the axis.
		levelsPlot.getGraphWidget().getDomainLabelPaint().setColor(Color.TRANSPARENT);
		levelsPlot.getGraphWidget().getRangeLabelPaint().setColor(Color.WHITE);
		levelsPlot.getGraphWidget().setDomainLabelOrientation(0);

		levelsPlot.setDomainLabel(getString(R.string.time));
		// Range labels show no decimals; for example, -85.4 shows as -85.
		levelsPlot.setRangeValueFormat(new DecimalFormat("#"));

		levelsPlot.getLegendWidget().setVisible(false);

		// A fixed domain of -1 to 1 keeps the x axis from rescaling to the level data.
		levelsPlot.setDomainBoundaries(-1, 1, BoundaryMode.FIXED);

		levelsPlot.getGraphWidget().setRangeOriginLinePaint(null);
		levelsPlot.getGraphWidget().getRangeGridLinePaint().setColor(Color.TRANSPARENT);

		BarRenderer barr = (BarRenderer) levelsPlot
				.getRenderer(BarRenderer.class);
		// The 15 dp width is converted by DisplayFormat.dpToPx and rounded down to whole pixels.
		int barWidthPx = (int) Math.floor(DisplayFormat
				.dpToPx(r, 15));
		barr.setBarWidth(barWidthPx);

	}

	/**
	 * Both plots get the same tick increment to match their shared bounds; this is called only
	 * when rangeChanged reported new values.
	 */
	void applyRangeStep()
	{
		levelsPlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, rangeStep);
		signalPlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, rangeStep);
	}

	/**
	 * Runs on the UI thread from PlotUpdateTask and does nothing unless the activity's plotEnabled
	 * flag is set. The SIM label, info text and headers are refreshed first. When lastSignal is
	 * -1, it returns before touching the axes or redrawing.
	 */
	public void updateDisplay()
	{
		if (((Arxikh)getActivity()).plotEnabled)
		{
			if (simCount > 1)
			{
				simLabel.setVisibility(View.VISIBLE);

				if (activeSim == 1)
					simLabel.setText(getString(R.string.sim1));
				else
					simLabel.setText(getString(R.string.sim2));
			} else
				simLabel.setVisibility(View.GONE);

			// Info label: neighbour RSCP, no signal, or empty
			if (((Arxikh)getActivity()).neighborIsRscp)
			{
				infoText.setText(getString(R.string.Neighbour_RSCP));
			} else if ((((Arxikh)getActivity()).primaryCells.size() > 0 && ((CellInfoRecord) ((Arxikh)getActivity()).primaryCells.get(0)).dbmValue == -1000)
					|| (((Arxikh)getActivity()).primaryCells.size() == 0 && ((Arxikh)getActivity()).displayMode == 1))
			{
				// Signal_Null shows when the first primary cell has a dbmValue of -1000, or when
				// there are no primary cells and displayMode is 1. The size test comes first, so
				// get(0) is never reached on an empty list.
				infoText.setText(getString(R.string.Signal_Null));
			}
			else {
                infoText.setText("");
			}

			header1Text.setText(((Arxikh)getActivity()).headerText);
			header2Text.setText(((Arxikh)getActivity()).cellDescription);
			header3Text.setText(((Arxikh)getActivity()).deviceLabel);

			signalPlot.setRangeLabel("");
			signalPlot.getRangeLabelWidget().pack();

			if (((Arxikh)getActivity()).lastSignal == -1)
				return;

			// Set plot specific metrics and labels
			levelsPlot.setRangeLabel(((Arxikh)getActivity()).signalAxisLabel);
			levelsPlot.getRangeLabelWidget().pack();

			clock.setToNow();
			long dateNow = clock.toMillis(true);

			// This must run before the bounds are set, because its first successful call is what
			// fills rangeMin and rangeMax.
			boolean range = rangeChanged();

			levelsPlot.setRangeBoundaries(rangeMin, rangeMax,
					BoundaryMode.FIXED);
			signalPlot.setRangeBoundaries(rangeMin, rangeMax,
					BoundaryMode.FIXED);

			// One index per sample, 0 to domainCount-1; with the default 121, that is 0 to 120.
			signalPlot.setDomainBoundaries(0, domainCount - 1,
					BoundaryMode.FIXED);

			// A new formatter on each update anchors the axis labels to this update's time, so the
			// labels advance with every tick.
			signalPlot.setDomainValueFormat(new TimeAxisFormat(this, dateNow));

			if (range == true)
				applyRangeStep();

			// Draw panels
			signalPlot.redraw();
			levelsPlot.redraw();

		}

	}

}
