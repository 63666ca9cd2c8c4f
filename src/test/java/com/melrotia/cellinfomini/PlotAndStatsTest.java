/*
 * Checks the plot page and the statistics page. Each tick appends the serving and neighbour
 * signals to the line series and puts the serving value in the bar for its level. The statistics
 * page splits samples by data state and network generation, and its checkboxes remove bar series
 * from the plot. Reset clears the counts.
 */
package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.androidplot.xy.XYPlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlotAndStatsTest {

    @Test
    public void eachRefreshAddsTheSignalToTheLinesAndItsLevelBar() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        int points = run.activity.servingSeries.size();
        run.page(1);
        run.tick();
        Arxikh activity = run.activity;
        // Two points more than before: one from the tick inside page(1) and one from the explicit
        // tick.
        assertEquals(points + 2, activity.servingSeries.size());
        assertEquals(-95, activity.servingSeries.getY(activity.servingSeries.size() - 1).intValue());
        assertEquals(-85, activity.neighborSeries.getY(activity.neighborSeries.size() - 1).intValue());
        // -95 lands in the third level bar, while level4Series holds no value at index 0.
        assertEquals(-95, activity.level3Series.getY(0).intValue());
        assertNull(activity.level4Series.getY(0));
        // The axis floor and label follow the serving cell's type, and LTE is plotted as RSRP.
        assertEquals(-140, activity.signalAxisMin);
        assertEquals("LTE  Example Mobile", run.text(R.id.header_plot));
        assertEquals("RSRP, dBm", activity.signalAxisLabel);
    }

    @Test
    public void sharesPerGenerationFollowDataStateAndResetClearsThem() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        // Resetting first leaves only the ticks from this test counted.
        run.activity.resetCounts();
        run.page(2);
        // Data on over LTE for the tick above, then off over UMTS for three, then off over GSM.
        TelephonyManager tm = (TelephonyManager) run.activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDataState(TelephonyManager.DATA_DISCONNECTED);
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        for (int i = 0; i < 3; i++)
            run.tick();
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_GPRS);
        run.tick();
        // Worked shares: the one data-on sample is LTE, giving 100.0. Of four data-off samples,
        // three are UMTS (75.0) and one is GPRS, counted as 2G (25.0).
        assertEquals("100.0", run.text(R.id.data_on_4G));
        assertEquals("75.0", run.text(R.id.data_off_3G));
        assertEquals("25.0", run.text(R.id.data_off_2G));
        assertEquals("0.0", run.text(R.id.data_off_4G));
        assertEquals("4", run.text(R.id.samples_data_off));
        assertEquals("1", run.text(R.id.samples_data_on));

        XYPlot plot = (XYPlot) run.activity.findViewById(R.id.myBarStatsPlot);
        assertEquals(2, plot.getSeriesSet().size());
        ((CheckBox) run.activity.findViewById(R.id.s1CheckBox)).setChecked(false);
        assertEquals(1, plot.getSeriesSet().size());
        ((CheckBox) run.activity.findViewById(R.id.s2CheckBox)).setChecked(false);
        assertEquals(0, plot.getSeriesSet().size());

        run.activity.findViewById(R.id.reset_stats_btn).performClick();
        // After reset, one tick still off over GPRS gives one data-off sample, all 2G, so 100.0.
        run.tick();
        assertEquals("0.0", run.text(R.id.data_off_3G));
        assertEquals("100.0", run.text(R.id.data_off_2G));
        assertEquals("1", run.text(R.id.samples_data_off));
        assertEquals("0", run.text(R.id.samples_data_on));
    }
}
