/*
 * Caches the latest cell location, service state and signal strength from telephony callbacks in
 * public fields for other code to read. Each callback overwrites only the fields for the kind of
 * data it receives, and the fields hold sentinels such as -1 or -1000 until a callback arrives.
 * Static helpers read SignalStrength values through reflection by getter name, trying a list of
 * names in turn. The subId constructor ties the listener to one subscription by writing the
 * superclass's mSubId field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Field;
import java.util.List;

public class PhoneStateMonitor extends PhoneStateListener {

    public int gsmSignal = -1000;
    public int gsmBitErrorRate = -1;
    public CellLocation cellLocation = null;
    public GsmCellLocation gsmCellLocation = null;
    public int lac = -1;
    public int cid = -1;
    public int psc = -1;
    public CdmaCellLocation cdmaCellLocation = null;
    public int cdmaSystemId = -1;
    public int cdmaNetworkId = -1;
    public int cdmaBaseStationId = -1;
    public int baseStationLatitude = 0;
    public int baseStationLongitude = 0;
    public SignalStrength signalStrength;
    public String signalStrengthText;
    public boolean isGsm = false;
    public boolean roaming;
    public String operatorAlpha = null;
    public String operatorNumeric = null;
    public int mcc = -1;
    public int mnc = -1;
    public String serviceStateText;
    public int serviceState = -1;
    public int maxSignal = 99;

    public int defaultGsm = CellInfoHelper.invalidCode;
    public int defaultCdma = CellInfoHelper.invalidCode;
    public int defaultLte = CellInfoHelper.invalidCode;
    public int defaultEvdo = CellInfoHelper.invalidCode;
    int cdmaDbm = -1;
    int cdmaEcio = -1;
    int evdoDbm = -1;
    int evdoEcio = -1;
    int evdoSnr = -1;

    /**
     * Calls the named no-argument getter and converts its result to an int through toString. A
     * missing method, a null result or text that is not an integer all give -1. Example: a getter
     * returning -95 yields -95.
     */
    private static int readSignalMethod(SignalStrength t, String methodName1) {
        int signal = -1;
        Object o = null;

        try {
            o = Class.forName(t.getClass().getName()).getMethod(methodName1)
                    .invoke(t);

            if (o != null)
                signal = Integer.valueOf(o.toString());

        } catch (Exception e) {
        }

        return signal;
    }

    /**
     * Same lookup, using -1000 when none of the listed names exists.
     */
    public static int readSignalValue(SignalStrength t, String[] methodNames) {
        return readSignalValueOrDefault(t, methodNames, -1000);
    }

    /**
     * Only the first name present on the object is used. If that method exists but its call fails,
     * the result is -1 from readSignalMethod, not defaultValue. Example: with names {a, b} where
     * only b exists, b's value is returned.
     */
    public static int readSignalValueOrDefault(SignalStrength t, String[] methodNames, int defaultValue) {
        int signal = defaultValue;

        // A name the object lacks throws at the lookup, so the next name is tried; with none
        // found the default stays.
        for (String methodName : methodNames) {
            try {
                t.getClass().getMethod(methodName);
                signal = readSignalMethod(t, methodName);
                break;
            } catch (Exception e) {
            }
        }

        return signal;
    }

    public PhoneStateMonitor() {
    }

    private Field subIdField;
    public int subId = -1;

    String dashPlaceholder = "-";

    /**
     * Sets the field as an int first and falls back to a long, which covers either field type. If
     * the field cannot be found or set, subId becomes -2.
     */
    public PhoneStateMonitor(int subId) {
        try {
            subIdField = getClass().getSuperclass().getDeclaredField("mSubId");
            subIdField.setAccessible(true);
            try {
                subIdField.set(this, subId);
            } catch (Exception ex1) {
                long subId1 = subId;
                subIdField.set(this, subId1);
            }
            this.subId = subId;
        } catch (Exception ex2) {
            this.subId = -2;
        }
    }

    /**
     * Splits operatorNumeric into a three-digit mcc and the remaining digits as mnc; for example
     * "310260" gives 310 and 260. Strings of four characters or fewer, such as "-", leave mcc and
     * mnc unchanged. Text with non-digits makes Integer.parseInt throw NumberFormatException.
     */
    public void parseMccMnc() {
        if (operatorNumeric != null && operatorNumeric.length() > 4) {
            mcc = Integer.parseInt(operatorNumeric.substring(0, 3));
            mnc = Integer.parseInt(operatorNumeric.substring(3, operatorNumeric.length()));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onCellInfoChanged(List<android.telephony.CellInfo> cellInfos) {
        super.onCellInfoChanged(cellInfos);
    }

    /**
     * TargetApi covers GsmCellLocation.getPsc, which was added in Gingerbread.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCellLocationChanged(CellLocation location) {
        super.onCellLocationChanged(location);
        this.cellLocation = location;

        // Only the branch that matches the location type is refreshed; the fields of the other
        // type keep their earlier values.
        if (location instanceof GsmCellLocation) {
            this.gsmCellLocation = (GsmCellLocation) location;

            this.lac = gsmCellLocation.getLac();
            this.cid = gsmCellLocation.getCid();
            this.psc = gsmCellLocation.getPsc();

        } else if (location instanceof CdmaCellLocation) {
            this.cdmaCellLocation = (CdmaCellLocation) location;

            this.cdmaSystemId = cdmaCellLocation.getSystemId();
            this.cdmaNetworkId = cdmaCellLocation.getNetworkId();
            this.cdmaBaseStationId = cdmaCellLocation.getBaseStationId();

            // MAX_VALUE and 0 mean no base station position is known
            if (cdmaCellLocation.getBaseStationLatitude() != Integer.MAX_VALUE
                    && cdmaCellLocation.getBaseStationLatitude() != 0) {
                // Latitude and longitude are updated together and only when the latitude is valid;
                // otherwise both keep their previous values.
                this.baseStationLatitude = cdmaCellLocation.getBaseStationLatitude();
                this.baseStationLongitude = cdmaCellLocation.getBaseStationLongitude();

            }

        }

    }

    @Override
    public void onServiceStateChanged(ServiceState state) {
        super.onServiceStateChanged(state);
        this.serviceState = state.getState();

        this.serviceStateText = state.toString();
        this.operatorAlpha = state.getOperatorAlphaLong();
        this.operatorNumeric = state.getOperatorNumeric();

        this.operatorNumeric = DisplayFormat.defaultIfEmpty(this.operatorNumeric,dashPlaceholder);
        parseMccMnc();


        this.roaming = state.getRoaming();

    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength mySignalStrength) {
        super.onSignalStrengthsChanged(mySignalStrength);

        // A null report is ignored, and every cached value stays as it was.
        if (mySignalStrength != null) {

            this.signalStrength = mySignalStrength;
            this.signalStrengthText = mySignalStrength.toString();

            this.isGsm = mySignalStrength.isGsm();


            // GSM reports update only the GSM pair. Other reports update the CDMA and EVDO fields,
            // and the set not updated keeps its last values.
            if (this.isGsm) {
                this.gsmSignal = mySignalStrength.getGsmSignalStrength();
                this.gsmBitErrorRate = mySignalStrength.getGsmBitErrorRate();
            } else {

                this.cdmaDbm = mySignalStrength.getCdmaDbm();
                this.cdmaEcio = mySignalStrength.getCdmaEcio();
                this.evdoDbm = mySignalStrength.getEvdoDbm();
                this.evdoEcio = mySignalStrength.getEvdoEcio();
                this.evdoSnr = mySignalStrength.getEvdoSnr();
            }
        }

    }

}
