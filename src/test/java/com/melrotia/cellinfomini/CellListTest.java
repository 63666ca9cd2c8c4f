/*
 * Checks the cell list on page 3. The serving cell's row comes first, then one row per neighbour,
 * and each labelled text shows the value from the radio input. A neighbour given without signal
 * values still gets its own row.
 */
package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CellListTest {

    @Test
    public void servingCellThenEachNeighbourGetsARowWithTheInputsValues() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        run.page(3);
        ListView list = (ListView) run.activity.findViewById(R.id.cell_list);
        // The input has four cells: the LTE serving cell and GSM, UMTS and LTE neighbours, giving
        // rows 0 to 3.
        assertEquals(4, list.getAdapter().getCount());

        List<String> serving = AppRun.texts(list.getAdapter().getView(0, null, list));
        assertEquals(List.of("SIM 1", "Example Mobile (LTE)", "N: 3"), serving.subList(0, 3));
        assertRow(serving, "Cell", "26121234");
        assertRow(serving, "Unit", "301");
        assertRow(serving, "dBm", "-95");
        assertRow(serving, "RSRQ", "-10");
        // SINR is shown with one decimal, so the input's 15 appears as "15.0".
        assertRow(serving, "SINR", "15.0");
        assertRow(serving, "CQI", "12");
        assertRow(serving, "TA", "10");

        List<String> gsm = AppRun.texts(list.getAdapter().getView(1, null, list));
        assertEquals("(GSM)", gsm.get(1));
        assertRow(gsm, "Area", "1201");
        assertRow(gsm, "Cell", "30211");
        assertRow(gsm, "dBm", "-85");

        List<String> wcdma = AppRun.texts(list.getAdapter().getView(2, null, list));
        assertEquals("(UMTS)", wcdma.get(1));
        assertRow(wcdma, "Unit", "210");

        // A neighbour reports no SINR or CQI: those stay empty.
        View lteRow = list.getAdapter().getView(3, null, list);
        List<String> lte = AppRun.texts(lteRow);
        assertRow(lte, "dBm", "-105");
        assertRow(lte, "RSRQ", "-13");
        // The missing values arrive as Integer.MAX_VALUE from RadioInput.num; the SINR text is
        // emptied, while the whole CQI row is set to GONE.
        assertRow(lte, "SINR", "");
        assertEquals(View.GONE, lteRow.findViewById(R.id.cqi_row).getVisibility());
    }

    @Test
    public void aGsmNeighbourWithNoSignalStillGetsItsRow() throws Exception {
        // The input is written inline because the GSM neighbour deliberately has no rssi, so its
        // signal is unavailable, yet the list must still count and show it.
        RadioInput.fromText("sim1.mccmnc=20201\nsim1.networkType=LTE\ncells=serving,gsm\n"
                + "cell.serving=type=LTE registered=true mcc=202 mnc=01 ci=26121234 pci=301 tac=12345 rsrp=-95\n"
                + "cell.gsm=type=GSM mcc=202 mnc=01 lac=1201 cid=30211\n").apply();
        AppRun run = new AppRun(null);
        run.page(3);
        ListView list = (ListView) run.activity.findViewById(R.id.cell_list);
        assertEquals(2, list.getAdapter().getCount());
        assertRow(AppRun.texts(list.getAdapter().getView(1, null, list)), "Cell", "30211");
    }

    /**
     * The row texts come out flattened with each label followed by its value, so the value is the
     * entry after the label; if the label is absent, indexOf gives -1 and the first text is
     * compared.
     */
    static void assertRow(List<String> texts, String label, String value) {
        assertEquals(label, value, texts.get(texts.indexOf(label) + 1));
    }
}
