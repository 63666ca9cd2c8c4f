/*
 * Holds one set of GSM, CDMA, EVDO and LTE signal readings as public ints, plus static range
 * checks and level tables. The no-argument constructor sets fixed starting values, and toString
 * writes the readings space-separated after "SignalStrength:". The String constructor parses that
 * format back and also accepts an optional "SIM" marker and a timing advance. equals and hashCode
 * cover the twelve readings and isLte but not timingAdvance.
 */
package unnamed;

public class SignalStrength2
{

    // Signal level labels
    public final static String[] QUALITY_LABELS = { "none", "poor", "moderate", "good", "great" };

    // Signal level ranges
    public final static int[] RSRP_BOUNDS = { -140, -115, -105, -95, -85, -44 };

    /**
     * Like RSRP_BOUNDS, these are six ascending values from -140 to -44 that bound five intervals,
     * as many as QUALITY_LABELS has entries, with each inner boundary 13 lower.
     */
    public final static int[] RSRP_ALT_BOUNDS = { -140, -128, -118, -108, -98, -44 };
    /**
     * These two tables hold five entries each, the same count as QUALITY_LABELS, with
     * Integer.MAX_VALUE first and the rest ascending.
     */
    public final static int[] RSSI_BOUNDS     = { Integer.MAX_VALUE, -140, -115, -105, -95 };
    public final static int[] LTE_LEVEL_ASU     = { Integer.MAX_VALUE, 0, 25, 35, 45 };

    public int gsmSignalStrength;
    public int gsmBitErrorRate;

    public int cdmaDbm;
    public int cdmaEcio;

    public int evdoDbm;
    public int evdoEcio;
    public int evdoSnr;

    // LTE related variables
    public int lteSignalStrength;
    public int lteRsrp;
    public int lteRsrq;
    public int lteRssnr;
    public int lteCqi;

    public boolean isLte;
    public int timingAdvance;     // -1 when the stored string carries no timing advance

    /**
     * With these values, a fresh instance prints as "SignalStrength: 99 -1 -1 -1 -1 -1 -1 99"
     * followed by 2147483647 four times; timingAdvance is not set here and stays 0.
     */
    public SignalStrength2()
    {
        this.gsmSignalStrength = 99;
        this.gsmBitErrorRate = -1;
        this.cdmaDbm = -1;
        this.cdmaEcio = -1;
        this.evdoDbm = -1;
        this.evdoEcio = -1;
        this.evdoSnr = -1;
        this.lteSignalStrength = 99;
        this.lteRsrp = Integer.MAX_VALUE;
        this.lteRsrq = Integer.MAX_VALUE;
        this.lteRssnr = Integer.MAX_VALUE;
        this.lteCqi = Integer.MAX_VALUE;

        this.isLte = true;
    }

    /**
     * Parses the toString format. Null or empty input returns at once, leaving every field at its
     * Java default (0, isLte false) instead of the no-argument constructor's values.
     */
    public SignalStrength2(String storeStr)
    {
        if ((storeStr == null) || storeStr.equals(""))
        {
            return;
        }

        String substring = "";

        // A malformed number or a missing space throws, and the catch below swallows it: fields
        // parsed before the failure keep their values, and the rest stay at Java defaults.
        try
        {
            int actIndex;
            int nextIndex = 0;
            nextIndex = storeStr.indexOf(":");

            // Three characters right after the colon are checked; "SIM" there moves the start four
            // characters on, so ":SIMx 99 ..." still starts reading at 99.
            substring = storeStr.substring(nextIndex + 1, nextIndex + 4);

            if (substring.equals("SIM"))
            {
                nextIndex += 4;
            }

            actIndex = storeStr.indexOf(" ", nextIndex + 2);
            // Each field is the text up to the next space; if no space follows, indexOf returns
            // -1, substring throws, and parsing stops.
            this.gsmSignalStrength = Integer.valueOf(storeStr.substring(nextIndex + 2, actIndex));

            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.gsmBitErrorRate = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.cdmaDbm = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.cdmaEcio = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.evdoDbm = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.evdoEcio = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.evdoSnr = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.lteSignalStrength = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.lteRsrp = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.lteRsrq = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.lteRssnr = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            this.lteCqi = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            nextIndex = actIndex;

            // Timing advance may be missing, in which case it is set to -1
            actIndex = storeStr.indexOf(" ", nextIndex + 1);
            // toString puts no space after the network label, so -1 means the token after the CQI
            // is the label; "... 15 gsm|lte" gives -1, while "... 15 7 gsm|lte" gives 7.
            if (actIndex != -1)
            {
                this.timingAdvance = Integer.valueOf(storeStr.substring(nextIndex + 1, actIndex));
            }
            else
            {
                this.timingAdvance = -1;
            }

            if (actIndex == -1)
            {
                nextIndex++;
            }
            else
            {
                nextIndex = actIndex + 1;
            }

            substring = storeStr.substring(nextIndex, storeStr.length());

            if (substring.contains("cdma"))
            {
                this.isLte = false;
            }
            else
            {
                this.isLte = true;
            }
        }
        catch (Exception e)
        {
        }
    }

    public static boolean isGsmLevelGood(int signalStrength)    
    {
        return ((signalStrength >= -113) && (signalStrength <= -51));
    }

    /**
     * GSM accepts a dBm value from -113 to -51 or a value from 0 to 31, bounds included; the other
     * branch excludes the bounds, so -113 and 31 pass only when isGsmSignal is true.
     */
    public static boolean isValidSignal(int signalStrength, boolean isGsmSignal)
    {
        boolean isValid;
        if (isGsmSignal)
        {
            isValid = (((signalStrength >= -113) && (signalStrength <= -51)) || ((signalStrength >= 0) && (signalStrength <= 31)));
        }
        else
        {
            isValid = (((signalStrength > -113) && (signalStrength < -51)) || ((signalStrength > 0) && (signalStrength < 31)));
        }

        return isValid;
    }

    public static boolean isNegativeGsmRange(int signalStrength)
    {
        boolean isNegative = ((signalStrength >= -113) && (signalStrength < 0));
        return isNegative;
    }

    public static boolean isFairLevel(int signalStrength)
    {
        boolean isFair = ((signalStrength >= -105) && (signalStrength <= -51));
        return isFair;
    }

    public static boolean isValidCdmaDbm(int dbm)
    {
        boolean isValid = ((dbm >= -117) && (dbm <= -51));
        return isValid;
    }

    public static boolean isValidAsu(int asu)
    {
        boolean isValid = ((asu >= 0) && (asu <= 31));
        return isValid;
    }

    public static boolean isValidRscp(int rscp)
    {
        boolean isValid = ((rscp >= -121) && (rscp <= -25));
        return isValid;
    }

    public static boolean isValidRsrp(int rsrp)
    {
        boolean isValid = ((rsrp >= -140) && (rsrp <= -44));
        return isValid;
    }

    /**
     * Same as isValidRsrp except that -140 itself is rejected.
     */
    public static boolean isUsableRsrp(int rsrp)
    {
        boolean isValid = ((rsrp > -140) && (rsrp <= -44));
        return isValid;
    }

    public static boolean isValidLteAsu(int asu)
    {
        boolean isValid = ((asu >= 0) && (asu <= 97));
        return isValid;
    }

    public static boolean isValidRsrq(int rsrq)
    {
        boolean isValid = ((rsrq >= -20) && (rsrq <= -3));
        return isValid;
    }

    public static boolean isValidRssnr(int rssnr)
    {
        boolean isValid = ((rssnr >= -200) && (rssnr <= 300));
        return isValid;
    }

    public static boolean isValidCqi(int cqi)
    {
        boolean isValid = ((cqi >= 0) && (cqi <= 20));
        return isValid;
    }

    public static boolean isValidTimingAdvance(int timingAdvance)
    {
        boolean isValid = ((timingAdvance >= 0) && (timingAdvance <= 63));
        return isValid;
    }

    @Override
    public boolean equals(Object other)
    {
        boolean equals = false;

        try
        {
            // The cast runs before the null check: null casts without error and then returns
            // false, while any other type throws ClassCastException, which is caught below and
            // returns false.
            SignalStrength2 otherSs = (SignalStrength2)other;

            if (other == null)
            {
                return equals;
            }

            // timingAdvance is left out, so readings differing only there compare equal; hashCode
            // omits it too, which keeps the two consistent.
            equals = ((this.gsmSignalStrength == otherSs.gsmSignalStrength) && (this.gsmBitErrorRate == otherSs.gsmBitErrorRate) && (this.cdmaDbm == otherSs.cdmaDbm) && (this.cdmaEcio == otherSs.cdmaEcio) && (this.evdoDbm == otherSs.evdoDbm) && (this.evdoEcio == otherSs.evdoEcio)
                    && (this.evdoSnr == otherSs.evdoSnr) && (this.lteSignalStrength == otherSs.lteSignalStrength) && (this.lteRsrp == otherSs.lteRsrp) && (this.lteRsrq == otherSs.lteRsrq) && (this.lteRssnr == otherSs.lteRssnr) && (this.lteCqi == otherSs.lteCqi) && (this.isLte == otherSs.isLte));
        }
        catch (ClassCastException e)
        {
            return equals;
        }

        return equals;
    }

    @Override
    public int hashCode()
    {
        // Every field is multiplied by the same prime and summed, so field order is irrelevant and
        // swapping cdmaDbm -1 with cdmaEcio -5 gives the same hash; Integer.MAX_VALUE fields wrap
        // around on overflow.
        int hashCode = 0;
        final int prime = 31;
        hashCode += this.gsmSignalStrength*prime;
        hashCode += this.gsmBitErrorRate*prime;
        hashCode += this.cdmaDbm*prime;
        hashCode += this.cdmaEcio*prime;
        hashCode += this.evdoDbm*prime;
        hashCode += this.evdoEcio*prime;
        hashCode += this.evdoSnr*prime;
        hashCode += this.lteSignalStrength*prime;
        hashCode += this.lteRsrp*prime;
        hashCode += this.lteRsrq*prime;
        hashCode += this.lteRssnr*prime;
        hashCode += this.lteCqi*prime;

        hashCode += (this.isLte==true ? 1:0);

        return hashCode;
    }

    @Override
    public String toString()
    {
        // The output has no timing advance and ends with "gsm|lte" or "cdma" with no trailing
        // space, which the String constructor relies on.
        return "SignalStrength: " + this.gsmSignalStrength + " " + this.gsmBitErrorRate + " " + this.cdmaDbm + " " + this.cdmaEcio + " " + this.evdoDbm + " " + this.evdoEcio + " " + this.evdoSnr + " " + this.lteSignalStrength + " " + this.lteRsrp + " " + this.lteRsrq + " " + this.lteRssnr
                + " " + this.lteCqi + " " + (this.isLte ? "gsm|lte" : "cdma");
    }
}
