/*
 * Robolectric tests of the main activity with the one-SIM LTE input. Clicking a tab moves the
 * pager, and selecting a page adds chart points. Timer ticks read the radio only while the
 * activity is resumed.
 */
package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TabIndicatorLayout;

@RunWith(RobolectricTestRunner.class)
public class ArxikhTest {

    @Test
    public void tabsMoveThePagerAndTheDevicePageRefreshesTheCharts() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        ViewPager pager = (ViewPager) run.activity.findViewById(R.id.pager);
        TabIndicatorLayout strip = SlidingTabLayout.getTabStrip((SlidingTabLayout) run.activity.findViewById(R.id.sliding_tabs));
        assertEquals(5, strip.getChildCount());
        // Tab 3 of the five is the Cells page; the click must both move the pager and mark that
        // tab view as selected.
        strip.getChildAt(3).performClick();
        AppRun.idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(strip.getChildAt(3).isSelected());
        assertEquals("Cells", ((android.widget.TextView) strip.getChildAt(3)).getText().toString());

        // Selecting the page at tabPages[6] reaches PageChangeListener, which refreshes the charts.
        int points = run.activity.servingSeries.size();
        pager.setCurrentItem(run.activity.tabPages[6], false);
        assertTrue(run.activity.servingSeries.size() > points);
    }

    @Test
    public void bannerLoadsAndTheRadioIsReadOnlyInTheForeground() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        assertEquals(1, run.activity.adLoadState);
        int points = run.activity.servingSeries.size();
        // While paused, a tick must add no point to servingSeries; after resume the next tick adds
        // points again.
        run.controller.pause();
        run.tick();
        assertEquals(points, run.activity.servingSeries.size());
        run.controller.resume();
        run.tick();
        assertTrue(run.activity.servingSeries.size() > points);
    }
}
