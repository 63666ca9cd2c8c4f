package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.TabIndicatorLayout;

@RunWith(RobolectricTestRunner.class)
public class ArxikhTest {

    static Arxikh start(String input) throws Exception {
        RadioInput.fromFile(input).apply();
        ActivityController<Arxikh> controller = Robolectric.buildActivity(Arxikh.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void tabsAndPagesAreJoined() throws Exception {
        Arxikh activity = start("stubs/radio/one-sim-lte.properties");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        TabIndicatorLayout strip = SlidingTabLayout.getTabStrip((SlidingTabLayout) activity.findViewById(R.id.sliding_tabs));
        assertEquals(5, strip.getChildCount());
        strip.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(strip.getChildAt(3).isSelected());
    }
}
