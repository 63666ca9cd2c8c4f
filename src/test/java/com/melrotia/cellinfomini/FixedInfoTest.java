/*
 * Checks the SIM details page (page 4). The one-SIM input fills the first table and hides the
 * second. The two-SIM input shows both tables with their own roaming flags, and the refresh button
 * confirms with a toast.
 */
package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FixedInfoTest {

    @Test
    public void oneSimShowsItsDetailsAndNoSecondTable() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        run.page(4);
        assertEquals("Greece", run.text(R.id.simcountry));
        assertEquals("Example Mobile", run.text(R.id.simoperator));
        // The MNC is shown as a number, so the input's "01" appears as 1 after the five-digit
        // operator id.
        assertEquals("20201 (MCC: 202, MNC: 1)", run.text(R.id.simoperatorid));
        assertEquals("Ready", run.text(R.id.simstate));
        assertEquals("No", run.text(R.id.roaming));
        assertEquals(View.GONE, run.activity.findViewById(R.id.sim2_table).getVisibility());

        run.activity.findViewById(R.id.refresh_fixed_info).performClick();
        assertEquals("Data refreshed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoSimsShowTheSecondTable() throws Exception {
        AppRun run = new AppRun("stubs/radio/two-sims.properties");
        run.page(4);
        assertEquals(View.VISIBLE, run.activity.findViewById(R.id.sim2_table).getVisibility());
        assertEquals("Second Net", run.text(R.id.simoperator2));
        assertEquals("20205 (MCC: 202, MNC: 5)", run.text(R.id.simoperatorid2));
        // Only SIM 2 roams in the two-SIM input, so the two roaming fields must differ.
        assertEquals("Yes", run.text(R.id.roaming2));
        assertEquals("No", run.text(R.id.roaming));
    }
}
