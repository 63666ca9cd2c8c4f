/*
 * apply first sets up each SIM from its sim<N>. keys, on its own TelephonyManager shadow and in
 * the active subscription list. It then turns the cells list into CellInfo objects and uses the
 * first registered cell's signal as the phone's signal strength. apply must run before the
 * activity is built, as AppRun's constructor does, or a test sets it up itself and passes null.
 */
package com.melrotia.cellinfomini;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellIdentityWcdmaBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.CellSignalStrengthWcdmaBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The phone's radio for the app under Robolectric: reads a radio input file (Java properties: SIMs
 * and cells, see stubs/radio/) and hands it to Robolectric's telephony shadows.
 */
public class RadioInput {
    /**
     * Raw key/value pairs; every read goes through get, which trims the value.
     */
    final Properties input = new Properties();

    public static RadioInput fromFile(String path) throws IOException {
        // try-with-resources closes the file whether load succeeds or throws; a relative path
        // resolves against the test run's working directory.
        try (InputStream in = new FileInputStream(path)) {
            RadioInput radio = new RadioInput();
            radio.input.load(in);
            return radio;
        }
    }

    public static RadioInput fromText(String text) throws IOException {
        RadioInput radio = new RadioInput();
        // Uses the same syntax as a file, so a test can inline a small input; in
        // "cell.gsm=type=GSM mcc=202" the key ends at the first =, and the rest is the value.
        radio.input.load(new StringReader(text));
        return radio;
    }

    String get(String key, String def) {
        // getProperty returns def only when the key is absent, so def must not be null; trim drops
        // trailing blanks that Properties keeps in values.
        return input.getProperty(key, def).trim();
    }

    /**
     * Maps the input's type names to TelephonyManager constants. GSM is reported as EDGE, which is
     * why a GSM SIM shows "EDGE" on the gauges. Any other name, including an empty one, gives
     * NETWORK_TYPE_UNKNOWN.
     */
    static int networkType(String name) {
        switch (name) {
        case "LTE": return TelephonyManager.NETWORK_TYPE_LTE;
        case "UMTS": return TelephonyManager.NETWORK_TYPE_UMTS;
        case "GSM": return TelephonyManager.NETWORK_TYPE_EDGE;
        case "CDMA": return TelephonyManager.NETWORK_TYPE_1xRTT;
        default: return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    /** Feeds the SIMs and cells to the shadows; call before the activity starts. */
    public void apply() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the app's phone-state and location reads are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionManager sm = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Defaults to one SIM; a non-numeric value throws NumberFormatException.
        int sims = Integer.parseInt(get("sims", "1"));
        shadowOf(tm).setPhoneCount(sims);
        shadowOf(tm).setActiveModemCount(sims);
        List<SubscriptionInfo> subscriptions = new ArrayList<SubscriptionInfo>();
        for (int sim = 1; sim <= sims; sim++) {
            String p = "sim" + sim + ".";
            // SIM 1 uses the main manager. Each further SIM gets a new instance built by
            // reflection with its subscription id, registered with the main manager under that id.
            TelephonyManager simTm = sim == 1 ? tm : ReflectionHelpers.callConstructor(TelephonyManager.class,
                    ClassParameter.from(Context.class, app), ClassParameter.from(int.class, sim));
            shadowOf(tm).setTelephonyManagerForSubscriptionId(sim, simTm);
            ShadowTelephonyManager shadow = shadowOf(simTm);
            String mccMnc = get(p + "mccmnc", "");
            String operatorName = get(p + "operatorName", "");
            int type = networkType(get(p + "networkType", ""));
            shadow.setSimOperator(mccMnc);
            shadow.setSimOperatorName(operatorName);
            shadow.setSimCountryIso(get(p + "country", ""));
            shadow.setSimState(TelephonyManager.SIM_STATE_READY);
            shadow.setSimSerialNumber(get(p + "iccid", ""));
            shadow.setSubscriberId(get(p + "imsi", ""));
            shadow.setLine1Number(get(p + "phoneNumber", ""));
            shadow.setNetworkOperator(mccMnc);
            shadow.setNetworkOperatorName(operatorName);
            shadow.setNetworkCountryIso(get(p + "country", ""));
            shadow.setNetworkType(type);
            shadow.setDataNetworkType(type);
            shadow.setVoiceNetworkType(type);
            // Defaults to 0, which is TelephonyManager.DATA_DISCONNECTED.
            shadow.setDataState(Integer.parseInt(get(p + "dataState", "0")));
            boolean roaming = Boolean.parseBoolean(get(p + "roaming", "false"));
            shadow.setIsNetworkRoaming(roaming);
            // Only the CDMA type gives a CDMA phone; every other type, unknown included, gives a
            // GSM phone.
            shadow.setPhoneType(type == TelephonyManager.NETWORK_TYPE_1xRTT ? TelephonyManager.PHONE_TYPE_CDMA
                    : TelephonyManager.PHONE_TYPE_GSM);
            // The main manager also holds per-slot values indexed from 0, so SIM n writes slot n -
            // 1.
            shadowOf(tm).setSimState(sim - 1, TelephonyManager.SIM_STATE_READY);
            shadowOf(tm).setDeviceId(sim - 1, get(p + "imei", ""));
            shadowOf(tm).setPhoneType(sim - 1, simTm.getPhoneType());
            ServiceState state = new ServiceState();
            state.setState(ServiceState.STATE_IN_SERVICE);
            // The service state repeats the operator name as long and short name and mcc+mnc as
            // numeric id, with the same roaming flag as the manager.
            state.setOperatorName(operatorName, operatorName, mccMnc);
            state.setRoaming(roaming);
            shadow.setServiceState(state);
            // Subscription id equals the SIM number and slot index is one less, matching the
            // per-subscription managers registered above.
            subscriptions.add(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(sim)
                    .setSimSlotIndex(sim - 1).setIccId(get(p + "iccid", "")).setDisplayName(operatorName)
                    .setCarrierName(operatorName).buildSubscriptionInfo());
        }
        shadowOf(sm).setActiveSubscriptionInfoList(subscriptions);

        List<CellInfo> cells = new ArrayList<CellInfo>();
        List<CellSignalStrength> servingSignals = new ArrayList<CellSignalStrength>();
        // cells is a comma list of names; empty entries, as from a trailing comma or no cells key,
        // are skipped.
        for (String name : get("cells", "").split(",")) {
            if (name.trim().isEmpty())
                continue;
            Map<String, String> c = new HashMap<String, String>();
            // Each cell.<name> value holds space-separated key=value pairs; a pair without = maps
            // its key to an empty string.
            for (String pair : get("cell." + name.trim(), "").split("\\s+")) {
                String[] kv = pair.split("=", 2);
                c.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            boolean registered = Boolean.parseBoolean(c.getOrDefault("registered", "false"));
            CellInfo cell = cell(c, registered);
            cells.add(cell);
            // Only the first registered cell's signal becomes the phone's SignalStrength; later
            // registered cells appear only in the cell list.
            if (registered && servingSignals.isEmpty())
                servingSignals.add(cell.getCellSignalStrength());
        }
        shadowOf(tm).setAllCellInfo(cells);
        // With no registered cell, the SignalStrength is built from an empty list.
        shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(servingSignals).build());
    }

    static int num(Map<String, String> c, String key) {
        // A missing key gives Integer.MAX_VALUE, the platform's marker for an unavailable field; a
        // GSM cell without rssi, as in CellListTest, gets MAX_VALUE for its signal.
        return Integer.parseInt(c.getOrDefault(key, String.valueOf(Integer.MAX_VALUE)));
    }

    static CellInfo cell(Map<String, String> c, boolean registered) {
        // LTE, UMTS and GSM use Robolectric's builders; any other type string falls to the default
        // branch and becomes a CDMA cell.
        switch (c.get("type")) {
        case "LTE":
            return CellInfoLteBuilder.newBuilder().setRegistered(registered)
                    .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc(c.get("mcc")).setMnc(c.get("mnc"))
                            .setCi(num(c, "ci")).setPci(num(c, "pci")).setTac(num(c, "tac")).build())
                    .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(num(c, "rsrp"))
                            .setRsrq(num(c, "rsrq")).setRssnr(num(c, "rssnr")).setCqi(num(c, "cqi"))
                            .setTimingAdvance(num(c, "ta")).build())
                    .build();
        case "UMTS":
            return CellInfoWcdmaBuilder.newBuilder().setRegistered(registered)
                    .setCellIdentity(CellIdentityWcdmaBuilder.newBuilder().setMcc(c.get("mcc")).setMnc(c.get("mnc"))
                            .setLac(num(c, "lac")).setCid(num(c, "cid")).setPsc(num(c, "psc")).build())
                    .setCellSignalStrength(CellSignalStrengthWcdmaBuilder.newBuilder().setRssi(num(c, "rssi"))
                            .setRscp(num(c, "rscp")).build())
                    .build();
        case "GSM":
            return CellInfoGsmBuilder.newBuilder().setRegistered(registered)
                    .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc(c.get("mcc")).setMnc(c.get("mnc"))
                            .setLac(num(c, "lac")).setCid(num(c, "cid")).build())
                    .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(num(c, "rssi"))
                            .setTimingAdvance(num(c, "ta")).build())
                    .build();
        default:
            // CDMA is built with constructors. The two MAX_VALUE arguments leave longitude and
            // latitude unavailable, and the null arguments leave the operator names unset.
            return new CellInfoCdma(0, registered, 0,
                    new CellIdentityCdma(num(c, "nid"), num(c, "sid"), num(c, "bid"), Integer.MAX_VALUE,
                            Integer.MAX_VALUE, null, null),
                    new CellSignalStrengthCdma(num(c, "dbm"), num(c, "ecio"), num(c, "evdoDbm"), num(c, "evdoEcio"),
                            num(c, "evdoSnr")));
        }
    }
}
