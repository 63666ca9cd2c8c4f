/*
 * Checks, at sample values on both sides, the static range tests for each signal quantity and how
 * dBm values map to signal-strength levels per radio technology.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignalRulesTest {

    @Test
    public void eachQuantityAcceptsItsOwnRangeOnly() {
        // RSSNR accepts values from 15 down to -200 but rejects Integer.MAX_VALUE. RSRQ accepts
        // -10 but rejects -25, and a negative timing advance is rejected.
        assertTrue(SignalStrength2.isValidRssnr(15));
        assertTrue(SignalStrength2.isValidRssnr(-200));
        assertFalse(SignalStrength2.isValidRssnr(Integer.MAX_VALUE));
        assertTrue(SignalStrength2.isValidRsrq(-10));
        assertFalse(SignalStrength2.isValidRsrq(-25));
        assertTrue(SignalStrength2.isValidTimingAdvance(10));
        assertFalse(SignalStrength2.isValidTimingAdvance(-1));
        assertTrue(SignalStrength2.isValidAsu(31));
        // For GSM-style ASU, 31 is valid and 99 is not, while 97 still passes the LTE ASU check.
        assertFalse(SignalStrength2.isValidAsu(99));
        assertTrue(SignalStrength2.isValidLteAsu(97));
        assertTrue(SignalStrength2.isValidRscp(-99));
        assertFalse(SignalStrength2.isValidRscp(-130));
        assertTrue(SignalStrength2.isValidCdmaDbm(-90));
        assertFalse(SignalStrength2.isValidCdmaDbm(Integer.MAX_VALUE));
        assertFalse(SignalStrength2.isUsableRsrp(-140));
        assertEquals(45, SignalStrength2.LTE_LEVEL_ASU[4]);
    }

    @Test
    public void levelsFollowEachTechnologysThresholds() {
        // -95 dBm on LTE is level 4 and -96 is level 3, so the top threshold lies between them.
        // -130 still gives level 1.
        assertEquals(4, CellInfoRecord.levelForDbm(-95, "LTE"));
        assertEquals(3, CellInfoRecord.levelForDbm(-96, "LTE"));
        assertEquals(1, CellInfoRecord.levelForDbm(-130, "LTE"));
        assertEquals(2, CellInfoRecord.levelForDbm(-90, "CDMA"));
        assertTrue(CellInfoRecord.levelForDbm(-95, "GSM") < CellInfoRecord.levelForDbm(-60, "GSM"));
        // A value far below any threshold, or a null technology, gives level 0.
        assertEquals(0, CellInfoRecord.levelForDbm(-1000, "LTE"));
        assertEquals(0, CellInfoRecord.levelForDbm(-95, null));
    }
}
