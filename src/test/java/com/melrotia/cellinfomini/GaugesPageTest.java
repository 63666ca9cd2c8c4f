/*
 * Checks the gauges page (page 0) for one and two SIMs. The tests cover which cell each gauge
 * shows, the value, type and title a gauge receives, and the roaming label colours. They also
 * check that a gauge detached and attached again still has its typeface.
 */
package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaugesPageTest {

    @Test
    public void oneLteSimShowsItsCellOnTheFirstGaugeAndTheNeighbourOnTheSecond() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        run.page(0);
        assertEquals("LTE   Example Mobile", run.text(R.id.serving_cell_nw_type_vu));
        assertEquals(View.GONE, run.activity.findViewById(R.id.sim2_line).getVisibility());
        MyGauge gauge = (MyGauge) run.activity.findViewById(R.id.mygauge);
        // targetValue carries the serving cell's RSRP, -95 in the input, and networkType carries
        // its generation name.
        assertEquals(-95, gauge.targetValue);
        assertEquals("LTE", gauge.networkType);
        assertEquals(3, gauge.colorIndex);
        // RSRQ on the left reading, SINR 15 dB on the right (shown in tenths).
        assertEquals(-10, gauge.primaryValue);
        assertEquals(150, gauge.secondaryValue);
        MyGauge neighbour = (MyGauge) run.activity.findViewById(R.id.mygauge1);
        // With one SIM the second gauge shows a neighbour, here the GSM cell at -85, rather than a
        // second serving cell.
        assertEquals(-85, neighbour.targetValue);
        assertEquals("GSM", neighbour.networkType);
    }

    @Test
    public void twoSimsShowBothServingCellsAndTheSecondSimsRoaming() throws Exception {
        AppRun run = new AppRun("stubs/radio/two-sims.properties");
        run.page(0);
        assertEquals("LTE   Example Mobile", run.text(R.id.serving_cell_nw_type_vu));
        assertEquals("EDGE   Second Net", run.text(R.id.serving_cell_nw_type_vu2));
        assertEquals(View.VISIBLE, run.activity.findViewById(R.id.sim2_line).getVisibility());
        // The roaming SIM 2 gets a red label and the non-roaming SIM 1 a dark grey one.
        assertEquals(Color.RED, ((TextView) run.activity.findViewById(R.id.tv_roaming2)).getCurrentTextColor());
        assertEquals(Color.DKGRAY, ((TextView) run.activity.findViewById(R.id.tv_roaming)).getCurrentTextColor());
        MyGauge second = (MyGauge) run.activity.findViewById(R.id.mygauge1);
        // With two SIMs the second gauge switches to SIM 2's serving GSM cell at -79 and takes the
        // title "SIM 2".
        assertEquals(-79, second.targetValue);
        assertEquals("GSM", second.networkType);
        assertEquals("SIM 2", second.titleText);
    }

    @Test
    public void aGaugeAttachedAgainGetsItsFontBack() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        run.page(0);
        MyGauge gauge = (MyGauge) run.activity.findViewById(R.id.mygauge);
        ViewGroup parent = (ViewGroup) gauge.getParent();
        int index = parent.indexOfChild(gauge);
        // Removing the gauge and adding it back at the same index detaches and reattaches it, so
        // its attach handling must set the typeface again.
        parent.removeView(gauge);
        parent.addView(gauge, index);
        assertNotNull(gauge.typeface);
    }
}
