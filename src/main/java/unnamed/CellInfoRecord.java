/*
 * Builds one displayable record of a cell's identity, operator and signal from Android telephony
 * data. Each constructor calls resetDefaults before reading any data, so every reading starts at
 * -1000 or -1. It then fills the operator fields through applyOperatorSource, applyOperator or
 * applyFromRecord, and afterwards the per-technology identity and signal fields. When an API value
 * is missing or out of range, the code falls back to the text form of CellSignalStrength, to the
 * monitor's SignalStrength text, or to values read through PhoneStateMonitor.readSignalValue. The
 * set*Keys methods copy each technology's identifiers into the shared locationCode, cellCode and
 * scramblingCode fields, which toKeyString joins into a key, while debugLog collects a trace when
 * debugging is on.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Callers read the public fields directly. After resetDefaults the int fields use -1000 (signal
 * values) or -1 (identifiers, levels, keys) as "no value", and many branches test against exactly
 * those numbers.
 */
public class CellInfoRecord {
    /**
     * True when the record describes a serving cell; the monitor-based corrections only run on
     * registered records.
     */
    public boolean registered = false;
    public boolean fallbackFlag = false;

    /* --signal strength section-- */
    public int minSignal;
    public int maxSignal;
    /**
     * Main reading shown for the cell. Each path copies rssi, rscp or rsrp into it so that it
     * matches signalType; -1000 means no reading.
     */
    public int dbmValue;
    /**
     * ASU on the scale of the technology: 0..31 for GSM/UMTS RSSI (99 unknown), 0..97 for LTE,
     * rscp + 121 for RSCP. For CDMA it holds the 1/2/4/8/16/99 score from levelFromRssiEcio.
     */
    public int asuLevel;
    /**
     * Bar level 0..4, and -1 until a path computes it. The CellInfo constructor, parseCell and
     * applyCdmaCell (when it gets past its guard) turn a leftover -1 into 0.
     */
    public int level;
    int cdmaLevel;
    int evdoLevel;
    /**
     * LTE quality values and WCDMA RSCP; -1000 means unset.
     */
    public int rsrq, rsrp, rscp;
    int cdmaDbm, evdoDbm;
    /**
     * CDMA and EVDO Ec/Io values, taken from CellSignalStrengthCdma or parsed from SignalStrength
     * text; -1000 means unset.
     */
    public int cdmaEcio;
    int evdoEcio, evdoSnr;
    /**
     * RSSI in dBm for GSM/UMTS, or the CDMA/EVDO dBm chosen by bestCdmaDbm for CDMA records.
     */
    public int rssi;
    public int rssnr;
    /**
     * Raw "ss" value parsed from signal text. parseLteString and parseLteValues fall back to it as
     * an LTE ASU when RSRP is out of range.
     */
    int ssValue;
    int cqi;
    /**
     * LTE timing advance; -1 means unset, and the LTE path retries the "ta=" text field while it
     * stays -1.
     */
    int timingAdvance;
    /**
     * True when rssnr came from the monitor's SignalStrength or its text; false when it was read
     * from the CellSignalStrengthLte text.
     */
    public boolean rssnrValid = false;

    /* ---location section--- */
    public int simIndex;
    /**
     * Kind of record: 1 for a CellInfo, 0 for a neighbor or telephony-only record, -1 for one
     * built from a SimDetails. applyOperator enables the neighbor-based network type lookup only
     * when it is 0.
     */
    public int cellSeq;
    public int slotIndex;
    /**
     * -1 until set. The CellInfo paths override a registered record's PLMN only while mcc is -1 or
     * mnc is 0 or less.
     */
    public int mcc;
    public int mnc;
    String country;
    public String operatorName;
    /**
     * MCC+MNC text, as built by formatPlmn or read from the TelephonyManager, or the one_dash
     * placeholder.
     */
    public String plmn;
    /**
     * Cell id: the GSM cid, the low 16 bits of a UMTS cell id, or the full LTE cell identity.
     */
    public int cid;
    /**
     * Full UMTS cell id; its upper 16 bits hold the RNC id and its lower 16 bits the cid. Example:
     * 1254321 splits into rncId 19 and cid 9137.
     */
    public int umtsCid;
    int rncBits;
    public int rncId;
    public int lac;
    public int psc;
    /**
     * LTE eNB id and sector, derived as cid / 256 and cid % 256; cid 25601 gives enbId 100 and
     * sector 1.
     */
    public int enbId;
    public int cellSector;
    public int tac;
    public int pci;
    /**
     * CDMA identifiers; setCdmaKeys maps networkId, baseStationId and systemId onto the shared
     * keys.
     */
    public int systemId;
    public int networkId;
    public int baseStationId;
    /**
     * Base station coordinates as the CDMA API reports them. They stay -1 when the API gives 0 or
     * its invalid value.
     */
    public int latitude;
    public int longitude;

    /* ---network info--- */
    public int networkType = -1;
    /**
     * networkTech also picks the thresholds in levelForTech and levelForDbm and the key format in
     * toKeyString.
     */
    public String radioName;
    public String networkTech;
    /**
     * Names the reading held in dbmValue: "RSSI", "RSCP", "RSRP" or "RSSIcdma".
     */
    public String signalType;
    /**
     * Technology-neutral location, cell and third key, filled by the set*Keys methods; -1 when
     * unset.
     */
    public int locationCode;
    public int cellCode;
    public int scramblingCode;

    /* --debug--- */
    boolean debugEnabled = true;
    /**
     * Grows by string concatenation during construction; the numeric tags mark which branch
     * produced each value.
     */
    public String debugLog = "";
    int lastIndex = -1;

    /**
     * With demoFlag or demoMode set, the operator details are swapped for demo values. Only
     * demoFlag without demoMode also replaces mcc and mnc with 999 and 1 or 2.
     */
    boolean demoFlag = false;
    public boolean demoMode = false;

    /**
     * Applies SIM/network information to field values.
     * @param context The context to apply in
     * @param info The signal information
     * @param neighbors A list of the neighboring cell info
     * @param simNum ID of the sim to do records for
     * @param tm The telephony manager
     * @param simRecords Information about each sim
     * @param monitor Information about the network/SIMs
     * @param location The cell location
     * @param language Device system language
     * @param skipUnregistered Whether to mark a second SIM without a record as unregistered
     * @param enableDebug Whether to enable debugging
     */
    @TargetApi(18)
    public CellInfoRecord(Context context, CellInfo info, List neighbors, int simNum, TelephonyManager tm, ArrayList simRecords, PhoneStateMonitor monitor, CellLocation location, String language, boolean skipUnregistered, boolean enableDebug) {
        Resources res = context.getResources();
        // The monitor is dereferenced here, so this constructor needs a non-null
        // PhoneStateMonitor. The -1000 value of gsmSignal is tested below as "no GSM reading".
        int gsmSignal = monitor.gsmSignal;
        String signalStrText = monitor.signalStrengthText;
        int simCount = simRecords.size();
        this.simIndex = simNum;
        boolean cdmaPhone = (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA);
        debugEnabled = enableDebug;
        String infoName = "";

        // Set before the operator step because applyOperator passes cellSeq == 0 to networkTypeOf;
        // the value 1 keeps the neighbor lookup off.
        cellSeq = 1;

        // Must run before any data step: later branches test mcc == -1, cid == -1, rsrp == -1000
        // and similar defaults.
        resetDefaults();

        /* ---Mark connected to/for data networks--- */
        boolean serving = info.isRegistered();
        // SIM 0 is always handled as registered in this constructor; the original flag is only
        // logged.
        if (this.simIndex == 0 && !serving) {
            if (debugEnabled) debugLog = debugLog + "isRegistered(orig.): " + serving + " || ";
            serving = true;
        }
        if (serving) {
            registered = true;

            // SIM 0 takes its operator data from the first SimDetails when several SIMs exist, and
            // from the TelephonyManager otherwise. SIM 1 reads the TelephonyManager without a
            // record when the Arxikh context has its isCdma flag set.
            if (this.simIndex == 0) {
                applyOperatorSource(simCount > 1, (SimDetails) simRecords.get(0), tm, monitor, res, language);

            } else if (this.simIndex == 1 && ((Arxikh) context).isCdma) {
                applyOperator(tm, res, null, language);
            } else {
                // Other SIMs need a second record. With only one record and skipUnregistered, the
                // cell is marked unregistered despite the API flag.
                if (simCount > 1) {
                    applyFromRecord((SimDetails) simRecords.get(1), res);

                } else if (skipUnregistered) {
                    registered = false;
                    if (debugEnabled) debugLog = debugLog + "isRegistered(orig.): " + serving + " || ";
                }
            }
        } else registered = false;

        String infoString = info.toString();
        infoString.substring(0, infoString.indexOf(":"));
        // A class name such as "class android.telephony.CellInfoLte" is cut at "CellInfo", giving
        // the switch key "CellInfoLte".
        String className = info.getClass().toString();
        String cellClass = className.substring(className.indexOf("CellInfo"), className.length());

        String lteType = null;
        // A CellInfoWcdma can be reclassified only for a registered SIM 0 whose operator step left
        // networkType at 0 or below. In that case detectLteType returns "LTE", which the default
        // branch handles.
        boolean overrideCandidate = (networkType <= 0 && registered && this.simIndex == 0);
        if (overrideCandidate) {
            lteType = detectLteType(res, monitor, cellClass);
        }
        if (lteType != null) cellClass = lteType;

        /* ---Calculate and print network signal strength--- */
        switch (cellClass) {
            // CDMA: the identity fields come straight from CellIdentityCdma, and signal values are
            // kept only when SignalStrength2 accepts them.
            case "CellInfoCdma": {
                minSignal = -105;
                maxSignal = -51;
                CellIdentityCdma cdmaId = ((CellInfoCdma) info).getCellIdentity();
                CellSignalStrengthCdma cdmaSig = ((CellInfoCdma) info).getCellSignalStrength();
                systemId = cdmaId.getSystemId();
                networkId = cdmaId.getNetworkId();
                baseStationId = cdmaId.getBasestationId();
                // Coordinates are copied only when the latitude is neither invalidCode nor 0, so
                // the longitude is never taken on its own.
                if (cdmaId.getLatitude() != CellInfoHelper.invalidCode && cdmaId.getLatitude() != 0) {
                    latitude = cdmaId.getLatitude();
                    longitude = cdmaId.getLongitude();
                }
                networkTech = "CDMA";
                signalType = "RSSIcdma";
                int testCdmaDbm = cdmaSig.getCdmaDbm();
                if (SignalStrength2.isValidCdmaDbm(testCdmaDbm)) cdmaDbm = testCdmaDbm;
                int testEvdoDbm = cdmaSig.getEvdoDbm();
                if (SignalStrength2.isValidCdmaDbm(testEvdoDbm)) evdoDbm = testEvdoDbm;
                // getDbm may give an out-of-range value. In that case bestCdmaDbm picks from the
                // separately validated cdmaDbm and evdoDbm.
                rssi = cdmaSig.getDbm();
                if (!SignalStrength2.isValidCdmaDbm(rssi)) rssi = bestCdmaDbm();
                dbmValue = rssi;
                asuLevel = cdmaSig.getAsuLevel();
                level = cdmaSig.getLevel();
                cdmaLevel = cdmaSig.getCdmaLevel();
                evdoLevel = cdmaSig.getEvdoLevel();
                cdmaEcio = cdmaSig.getCdmaEcio();
                int testEvdoEcio = cdmaSig.getEvdoEcio();
                // The EVDO Ec/Io must also be above -1000, the unset value.
                if (testEvdoEcio != CellInfoHelper.invalidCode && testEvdoEcio > -1000) evdoEcio = testEvdoEcio;
                int testEvdoSnr = cdmaSig.getEvdoSnr();
                if (testEvdoSnr != CellInfoHelper.invalidCode) evdoSnr = testEvdoSnr;
                if (debugEnabled) infoName = cdmaId.toString();
                String sigStrText = cdmaSig.toString();
                if (debugEnabled)
                    debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr + " | ";

                // For the registered SIM 0, the values are re-read from the monitor's
                // SignalStrength text in two cases. The first is when the radio is LTE (or the
                // text contains "lte") and cdmaDbm is invalid. The second is when the API gave ASU
                // 99, or an RSSI of -1000 or less, or one above 0.
                if (registered && this.simIndex == 0 && signalStrText != null) {
                    if ((radioName != null && radioName.equals("LTE")) || signalStrText.contains("LTE".toLowerCase())) {
                        if (!SignalStrength2.isValidCdmaDbm(cdmaDbm)) parseCdmaLevels(signalStrText, true);

                        if (debugEnabled) {
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") | ";
                            debugLog = debugLog + "143 " + level + " " + asuLevel + " " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr + " | ";
                        }
                    } else if (asuLevel == 99 || rssi <= -1000 || rssi > 0) {
                        parseCdmaLevels(signalStrText, true);

                        if (debugEnabled) {
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") | ";
                            debugLog = debugLog + "144 " + level + " " + asuLevel + " " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr + " | ";
                        }
                    }
                }

                if (debugEnabled) {
                    debugLog = debugLog + " Cell: " + systemId + " / " + networkId + " / " + baseStationId + " | ";
                    debugLog = debugLog + sigStrText;
                }
                // CDMA keys: locationCode = networkId, cellCode = baseStationId, scramblingCode =
                // systemId.
                setCdmaKeys();
                break;
            }
            /*=================================================================================================*/
            case "CellInfoGsm": {

                // GSM: the identity values are filtered here, and applyGsmCell handles the signal
                // and its fallbacks.
                minSignal = -113;
                maxSignal = -51;
                CellIdentityGsm gsmId = ((CellInfoGsm) info).getCellIdentity();
                CellSignalStrengthGsm gsmSig = ((CellInfoGsm) info).getCellSignalStrength();
                // For a registered cell, the identity's PLMN only fills values the operator step
                // left unset (mcc -1 or mnc 0 or less). An unregistered cell always takes the
                // identity's PLMN, provided isValidPlmn accepts it.
                if (isValidPlmn(gsmId.getMcc(), gsmId.getMnc())) {
                    if (registered) {
                        if (mcc == -1 || mnc <= 0) {
                            mcc = gsmId.getMcc();
                            mnc = gsmId.getMnc();
                            plmn = formatPlmn(mcc, mnc, null);
                        }
                    } else {
                        mcc = gsmId.getMcc();
                        mnc = gsmId.getMnc();
                        plmn = formatPlmn(mcc, mnc, null);
                    }
                }
                infoName = debugEnabled ? gsmId.toString() : "";
                int gsmId_cid = gsmId.getCid();
                // Identifiers equal to 268435455 or Integer.MAX_VALUE are not stored, so the -1
                // default remains. A LAC of 0 is rejected as well.
                if (gsmId_cid != 268435455 && gsmId_cid != Integer.MAX_VALUE)
                    cid = gsmId_cid;
                int gsmId_lac = gsmId.getLac();
                if (gsmId_lac != 268435455 && gsmId_lac != Integer.MAX_VALUE && gsmId_lac != 0)
                    lac = gsmId_lac;

                // Passes the raw API reading on. applyGsmCell ends with setGsmKeys unless it
                // switches the record to LTE or UMTS.
                applyGsmCell(res, monitor, gsmSig.getDbm(), gsmSig.getAsuLevel(), gsmSig.getLevel(), location, gsmSig.toString(), simCount);
                break;
            }
            /*=================================================================================================*/
            case "CellInfoWcdma": {
                // Debug text about a cell id that was replaced by the monitored one; null when
                // nothing was replaced.
                String wcdmaOldCell = null;
                CellIdentityWcdma wcdmaId = ((CellInfoWcdma) info).getCellIdentity();
                CellSignalStrengthWcdma wcdmaSig = ((CellInfoWcdma) info).getCellSignalStrength();
                if (isValidPlmn(wcdmaId.getMcc(), wcdmaId.getMnc())) {
                    if (registered) {
                        if (mcc == -1 || mnc <= 0) {
                            mcc = wcdmaId.getMcc();
                            mnc = wcdmaId.getMnc();
                            plmn = formatPlmn(mcc, mnc, null);
                        }
                    } else {
                        mcc = wcdmaId.getMcc();
                        mnc = wcdmaId.getMnc();
                        plmn = formatPlmn(mcc, mnc, null);
                    }
                }
                int wcdmaId_lac = wcdmaId.getLac();
                if (wcdmaId_lac != 268435455 && wcdmaId_lac != Integer.MAX_VALUE)
                    lac = wcdmaId_lac;
                // The PSC is stored without filtering.
                psc = wcdmaId.getPsc();

                int wcdmaId_cid = wcdmaId.getCid();
                if (wcdmaId_cid != 268435455 && wcdmaId_cid != Integer.MAX_VALUE)
                    umtsCid = wcdmaId_cid;
                if (registered && this.simIndex == 0) {
                    /* ---Fill in a missing cell id from the cell location, or take the one of the monitored SIM--- */
                    if (umtsCid <= 0 && location != null) {
                        GsmCellLocation gsmLocation = (GsmCellLocation) location;
                        int locCid = gsmLocation.getCid();
                        if (locCid != 268435455 && locCid != Integer.MAX_VALUE)
                            umtsCid = locCid;
                    }

                    // With two SIMs, the monitor's cell id replaces the CellInfo id when it is
                    // positive, below Integer.MAX_VALUE and different. The monitor's PSC is taken
                    // along with it.
                    if (simCount == 2 && monitor.gsmCellLocation != null && monitor.cid != umtsCid
                            && monitor.cid > 0 && monitor.cid < Integer.MAX_VALUE) {
                        wcdmaOldCell = debugEnabled ? "Cell-old: " + umtsCid + " / " + psc + " | " : null;
                        umtsCid = monitor.cid;
                        psc = monitor.psc;
                    }
                }
                // Splits the full id: 1254321 gives cid 9137 (the low 16 bits), rncBits 0x130000
                // and rncId 19.
                if (umtsCid != -1) {
                    cid = umtsCid & 0xFFFF;
                    rncBits = (umtsCid & 0xFFFF0000);
                    rncId = rncBits >> 16;
                    /* ---Short cell id without RNC: treat as GSM--- */
                    if (umtsCid == cid && rncId == 0) {
                        minSignal = -113;
                        maxSignal = -51;
                        cid = umtsCid;
                        if (debugEnabled) debugLog = debugLog + "> " + radioName + " || ";
                        applyGsmCell(res, monitor, wcdmaSig.getDbm(), wcdmaSig.getAsuLevel(), wcdmaSig.getLevel(), location, wcdmaSig.toString(), simCount);
                        break;
                    }
                }

                networkTech = "UMTS";

                // An unregistered cell of a later SIM is measured as RSCP. A valid RSCP from the
                // neighbor list entry at simIndex minus the context's neighborIndexOffset comes
                // first. Otherwise ASU 0 with -113 dBm maps to rscpFromAsu(0) = -121, and ASU 99
                // or an invalid dBm marks the reading -1000.
                if (!registered && this.simIndex != 0) {
                    minSignal = -121;
                    maxSignal = -25;
                    signalType = "RSCP";
                    int testRscp = wcdmaSig.getDbm();
                    int testRssi = wcdmaSig.getAsuLevel();
                    rscp = testRscp;
                    int neighborIndex = this.simIndex - ((Arxikh) context).neighborIndexOffset;
                    if (neighbors != null && neighborIndex >= 0 && neighbors.size() > neighborIndex) {
                        int neighborRssi = ((NeighboringCellInfo) neighbors.get(neighborIndex)).getRssi();
                        if (SignalStrength2.isValidRscp(neighborRssi)) rscp = neighborRssi;
                    } else if (testRssi == 0 && testRscp == -113) {
                        rscp = rscpFromAsu(testRssi);
                    } else if (testRssi == 99 || testRscp == CellInfoHelper.invalidCode) {
                        rscp = -1000;
                    }
                    dbmValue = rscp;
                    // Example: an RSCP of -95 gives asuFromRscp 26, and levelForTech(26, "RSCP")
                    // gives level 3.
                    asuLevel = asuFromRscp(rscp);

                    int sigLevel = wcdmaSig.getLevel();
                    level = levelForTech(asuLevel, "RSCP");
                    if (debugEnabled) {
                        debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + "(" + sigLevel + ") " + asuLevel + "(" + testRssi + ") " + rssi + " " + rscp + "(" + testRscp + ") | ";
                    }
                } else {
                    minSignal = -113;
                    maxSignal = -51;
                    signalType = "RSSI";
                    int testRssi = wcdmaSig.getDbm();
                    if (SignalStrength2.isNegativeGsmRange(testRssi)) rssi = testRssi;
                    dbmValue = rssi;
                    asuLevel = wcdmaSig.getAsuLevel();
                    level = wcdmaSig.getLevel();
                    if (debugEnabled)
                        debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + "(" + testRssi + ") " + rscp + " | ";
                }

                if (debugEnabled) infoName = wcdmaId.toString();
                String wcdmaSigText = wcdmaSig.toString();

                // The monitored GSM ASU replaces the CellInfo value when it is not -1000 and the
                // current ASU is 0, the RSSI is -113, or the two differ by more than 2. Example:
                // ASU 10 and gsmSignal 14 differ by 4, so the ASU becomes 14, the RSSI
                // asuToDbm(14) = -85 and the level 4.
                if (registered && this.simIndex == 0) {
                    int diff = Math.abs(asuLevel - gsmSignal);
                    boolean differs = asuLevel == 0 || rssi == -113 || diff > 2;
                    if (gsmSignal != -1000 && differs) {
                        asuLevel = gsmSignal;
                        rssi = asuToDbm(asuLevel);
                        dbmValue = rssi;
                        level = levelForTech(asuLevel, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + "102 " + level + " " + asuLevel + " " + rssi + " " + rscp + " | ";

                        // A reading still at ASU 0 and -113 dBm is retried through applyGsmLevels.
                        if (asuLevel == 0 && rssi == -113)
                            applyGsmLevels(res, monitor, networkTech);
                    }
                }
                // When the RSSI is still outside -113..-51, an "ss=" value of 0..31 from the
                // CellSignalStrength text replaces it. parseSsFrom gives -1 when the field is
                // absent, which the range check rejects.
                if (wcdmaSigText != null && (registered || this.simIndex == 0)) {
                    if (rssi < -113 || rssi > -51) {
                        int testSs = parseSsFrom(wcdmaSigText);
                        boolean test = testSs != asuLevel && testSs >= 0 && testSs <= 31;
                        if (test) {
                            asuLevel = testSs;
                            rssi = asuToDbm(asuLevel);
                            dbmValue = rssi;
                            level = levelForTech(asuLevel, networkTech);
                            if (debugEnabled)
                                debugLog = debugLog + "103 " + level + " " + asuLevel + " " + rssi + " " + rscp + " | ";
                        }
                    }
                }
                if (debugEnabled) {
                    if (wcdmaOldCell != null)
                        debugLog = debugLog + wcdmaOldCell;
                    debugLog = debugLog + "Cell: " + umtsCid + " / " + psc + " | ";
                    debugLog = debugLog + wcdmaSigText;
                }
                // UMTS keys use the full umtsCid and the PSC.
                setUmtsKeys();
                break;
            }
            /*=================================================================================================*/
            case "CellInfoLte": {
                minSignal = -140;
                maxSignal = -44;
                CellIdentityLte lteId = ((CellInfoLte) info).getCellIdentity();
                CellSignalStrengthLte lteSig = ((CellInfoLte) info).getCellSignalStrength();

                if (isValidPlmn(lteId.getMcc(), lteId.getMnc())) {
                    if (registered) {
                        if (mcc == -1 || mnc <= 0) {
                            mcc = lteId.getMcc();
                            mnc = lteId.getMnc();
                            plmn = formatPlmn(mcc, mnc, null);
                        }
                    } else {
                        mcc = lteId.getMcc();
                        mnc = lteId.getMnc();
                        plmn = formatPlmn(mcc, mnc, null);
                    }
                }
                int infoCellId = lteId.getCi();
                if (infoCellId != 268435455 && infoCellId != Integer.MAX_VALUE)
                    cid = infoCellId;
                // Example: cid 25601 gives enbId 100 and cellSector 1.
                if (cid != -1) {
                    enbId = cid / 256;
                    cellSector = cid % 256;
                }
                int infoPci = lteId.getPci();
                if (infoPci != 268435455 && infoPci != Integer.MAX_VALUE)
                    pci = infoPci;
                int infoTac = lteId.getTac();
                // A TAC of 65535 is also rejected.
                if (infoTac != 268435455 && infoTac != Integer.MAX_VALUE && infoTac != 65535)
                    tac = infoTac;

                networkTech = "LTE";
                signalType = "RSRP";
                asuLevel = lteSig.getAsuLevel();
                rsrp = lteSig.getDbm();
                dbmValue = rsrp;
                level = lteSig.getLevel();

                if (debugEnabled) {
                    infoName = lteId.toString();
                }
                String lteText = lteSig.toString();

                // rsrq comes from the "rsrq=" text field rather than the API and is kept only when
                // SignalStrength2 accepts it. ssValue stays -1000 when the text has no "ss="
                // field.
                ssValue = parseSs(lteText);
                int testRsrq = parseIntField(lteText, "rsrq=", -1000);
                if (SignalStrength2.isValidRsrq(testRsrq)) rsrq = testRsrq;

                if (debugEnabled)
                    debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rsrp + " [" + ssValue + "] " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";

                // Some registered records sit on a CdmaCellLocation although their type is known
                // and is neither 13 nor 18. applyCdmaCell turns such a record into a CDMA record,
                // choosing its path from networkType, and the break skips the remaining LTE steps.
                if (registered && (networkType > 0 && networkType != 13 && networkType != 18)) {
                    if (location != null) {
                        if (location instanceof CdmaCellLocation) {
                            CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                            int baseLat = -1, baseLon = -1;
                            int sysId = cdmaLocation.getSystemId();
                            int netId = cdmaLocation.getNetworkId();
                            int baseId = cdmaLocation.getBaseStationId();
                            if (cdmaLocation.getBaseStationLatitude() != Integer.MAX_VALUE && cdmaLocation.getBaseStationLatitude() != 0) {
                                baseLat = cdmaLocation.getBaseStationLatitude();
                                baseLon = cdmaLocation.getBaseStationLongitude();
                            }
                            if (debugEnabled) debugLog = debugLog + " ||\n921 ";
                            applyCdmaCell(res, sysId, netId, baseId, baseLat, baseLon, monitor);
                            if (debugEnabled)
                                debugLog = debugLog + " || " + cdmaLocation.toString() + " || " + lteText;
                            break;
                        }
                        if (debugEnabled)
                            debugLog = debugLog + " 922 " + location.toString() + " || ";
                    }
                } else if (networkType == 0 && debugEnabled)
                    debugLog = debugLog + "orig. type 1 " + radioName + " || ";

                // The corrections are an else-if chain, so at most one applies. The first handles
                // a registered SIM 0, or any SIM on a CDMA phone, with an RSRP outside -140..-44
                // by re-parsing the monitor text. If that gives ASU 97 and the negated RSRP is
                // valid, the sign is flipped; an RSRP that is still invalid is read from the
                // monitor's SignalStrength. An unset timing advance is then taken from "ta=".
                if (registered && (this.simIndex == 0 || cdmaPhone)
                        && (rsrp < -140 || rsrp > -44)) {
                    parseSignalString(signalStrText, true, 0);
                    if (debugEnabled)
                        debugLog = debugLog + " | 101 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                    if (asuLevel == 97 && SignalStrength2.isValidRsrp(-rsrp)) {
                        parseLteDelta(lteText, 1);
                        if (debugEnabled)
                            debugLog = debugLog + " | 101b " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                    } else if (!SignalStrength2.isValidRsrp(rsrp)) {
                        applyLteSignal(res, monitor.signalStrength, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + " | 101R " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                    }
                    if (timingAdvance == -1) {
                        int testTa = parseIntField(lteText, "ta=", -1);
                        // The parsed TA is ignored when it equals the current -1, 268435455 or
                        // invalidCode.
                        timingAdvance = testTa == timingAdvance || testTa == 268435455 || testTa == CellInfoHelper.invalidCode ? timingAdvance : testTa;
                        if (debugEnabled)
                            debugLog = debugLog + " | 102 " + timingAdvance + " | ";
                    }
                } else if (registered && this.simIndex == 0 && asuLevel == 97 && rsrp < rsrpFromAsu(97)) {
                    parseSignalString(signalStrText, true, 0);
                    if (debugEnabled)
                        debugLog = debugLog + "103 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                } else if (registered && asuLevel == 97 && SignalStrength2.isValidRsrp(-rsrp)) {
                    parseLteDelta(lteText, 1);
                    if (debugEnabled)
                        debugLog = debugLog + "181 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                } else if (asuLevel == 97 && SignalStrength2.isValidRsrp(-rsrp)) {
                    // Example: an RSRP of 95 becomes -95, with ASU asuFromRsrp(-95) = 45 and level
                    // 4.
                    rsrp = -rsrp;
                    dbmValue = rsrp;
                    asuLevel = asuFromRsrp(rsrp);
                    level = levelForDbm(dbmValue, networkTech);
                    if (debugEnabled)
                        debugLog = debugLog + "182 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                } else if (asuLevel == 97 && rsrp > rsrpFromAsu(97)) {
                    parseLteString(lteText);
                    if (debugEnabled)
                        debugLog = debugLog + "104 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                } else {
                    dbmValue = rsrp;

                    int testRssnr = parseIntField(lteText, "rssnr=", -1000);
                    if (SignalStrength2.isValidRssnr(testRssnr)) {
                        rssnr = testRssnr;
                        // rssnrValid is false for the text value and true for the monitor value.
                        rssnrValid = false;
                    } else if (registered && testRssnr == CellInfoHelper.invalidCode && signalStrText != null) {
                        int altRssnr = getRssnr(res, monitor);
                        if (SignalStrength2.isValidRssnr(altRssnr)) {
                            rssnr = altRssnr;
                            rssnrValid = true;
                        }
                    }
                    int testCqi = parseIntField(lteText, "cqi=", -1);
                    if (SignalStrength2.isValidCqi(testCqi)) cqi = testCqi;
                    // The TA comes from the API first, and from the "ta=" text field when the API
                    // value fails isValidTimingAdvance.
                    if (lteSig.getTimingAdvance() != CellInfoHelper.invalidCode) timingAdvance = lteSig.getTimingAdvance();
                    if (!SignalStrength2.isValidTimingAdvance(timingAdvance)) {
                        int testTa = parseIntField(lteText, "ta=", -1);
                        if (SignalStrength2.isValidTimingAdvance(testTa)) timingAdvance = testTa;
                    }
                    if (debugEnabled)
                        debugLog = debugLog + "105 " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                }

                // Final check: an RSRP outside -140..-43 triggers a re-parse of the cell text. The
                // parsed value is kept if it is in range; otherwise it is derived from an ASU of
                // 0..97. Below range without such an ASU it becomes -1000 with level 0, and in the
                // remaining case it is derived from the ASU anyway. Example: ASU 60 gives an RSRP
                // of -80 and level 4.
                if (rsrp < rsrpFromAsu(0) || rsrp > rsrpFromAsu(97)) {
                    parseLteString(lteText);

                    if (rsrp >= rsrpFromAsu(0) && rsrp <= rsrpFromAsu(97))
                        level = levelForDbm(rsrp, "LTE");
                    else if (asuLevel >= 0 && asuLevel <= 97) {
                        rsrp = rsrpFromAsu(asuLevel);
                        level = levelForDbm(rsrp, "LTE");
                    } else if (rsrp < rsrpFromAsu(0)) {
                        rsrp = -1000;
                        level = 0;
                    } else {
                        rsrp = rsrpFromAsu(asuLevel);
                        level = levelForDbm(rsrp, "LTE");
                    }
                    dbmValue = rsrp;
                    if (debugEnabled)
                        debugLog = debugLog + "109 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                }
                if (debugEnabled) debugLog = debugLog + "Cell: " + tac + " / " + cid + " / " + pci + " | ";

                // With no TAC and no cid, a registered record takes its identity from the cell
                // location. A CdmaCellLocation turns it into an "LTECDMA" record with CDMA values
                // and keys; any other location is read as GSM.
                if (registered && tac == -1 && cid == -1 && location != null) {
                    if (location instanceof CdmaCellLocation) {
                        CdmaCellLocation cdmaLocation2 = (CdmaCellLocation) location;
                        systemId = cdmaLocation2.getSystemId();
                        networkId = cdmaLocation2.getNetworkId();
                        baseStationId = cdmaLocation2.getBaseStationId();
                        if (cdmaLocation2.getBaseStationLatitude() != Integer.MAX_VALUE && cdmaLocation2.getBaseStationLatitude() != 0) {
                            latitude = cdmaLocation2.getBaseStationLatitude();
                            longitude = cdmaLocation2.getBaseStationLongitude();
                        }
                        networkTech = "LTECDMA";
                        parseCdmaLevels(signalStrText, false);
                        if (debugEnabled)
                            debugLog = debugLog + "Cell (lte/cdma): " + systemId + " / " + networkId + " / " + baseStationId + " : " + cdmaLocation2.toString() + " | " + lteText
                                    + "\n" + radioName + "/" + networkTech + ": 243 " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr;
                        setCdmaKeys();
                        break;
                    }

                    GsmCellLocation gsmLocation2 = (GsmCellLocation) location;

                    int gsmCid2 = gsmLocation2.getCid();
                    if (gsmCid2 != 268435455 && gsmCid2 != Integer.MAX_VALUE)
                        cid = gsmCid2;

                    if (cid != -1) {
                        enbId = cid / 256;
                        cellSector = cid % 256;
                    }
                    int gsmLac2 = gsmLocation2.getLac();
                    if (gsmLac2 != 268435455 && gsmLac2 != Integer.MAX_VALUE && gsmLac2 != 65535)
                        tac = gsmLac2;

                    // The PSC from the location only fills a PCI the API did not give.
                    if (pci == -1) {
                        int gsmPsc2 = gsmLocation2.getPsc();
                        if (gsmPsc2 != -1 && gsmPsc2 != 268435455 && gsmPsc2 != Integer.MAX_VALUE)
                            pci = gsmPsc2;
                    }
                    if (debugEnabled)
                        debugLog = debugLog + "Cell (R): " + tac + " / " + cid + " / " + pci + " | " + gsmLocation2.toString();
                }
                if (debugEnabled) debugLog = debugLog + lteText;

                setLteKeys();
                break;
            }
            /*=================================================================================================*/

            default: {
                if (cellClass == null) {
                    minSignal = -140;
                    maxSignal = -44;
                    if (debugEnabled)
                        debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + dbmValue;
                    break;
                }
                // "LTE" can only come from detectLteType. The signal is read from the monitor's
                // SignalStrength and, if the RSRP is valid, the ids from the cell location. Any
                // exception, such as one from a location of another type, leaves the fields
                // assigned so far in place.
                if (cellClass.equals("LTE")) {
                    minSignal = -140;
                    maxSignal = -44;

                    networkTech = "LTE";
                    signalType = "RSRP";
                    applyLteSignal(res, monitor.signalStrength, networkTech);
                    if (SignalStrength2.isValidRsrp(rsrp) && location != null)
                        try {
                            GsmCellLocation gsmLocation3 = (GsmCellLocation) location;
                            cid = gsmLocation3.getCid();
                            tac = gsmLocation3.getLac();
                            int locPsc = gsmLocation3.getPsc();
                            // A PSC of 0 or -1 is not used as the PCI.
                            if (locPsc != 0 && locPsc != -1)
                                pci = locPsc;
                            if (cid != -1 && cid != Integer.MAX_VALUE) {
                                enbId = cid / 256;
                                cellSector = cid % 256;
                            }

                            if (debugEnabled)
                                debugLog = debugLog + "default: " + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rsrp + " [" + ssValue + "] " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                        } catch (Exception ex) {
                        }
                }
                break;
            }
        }

        /* ---Cell/radio alternate fix--- */

        if (simCount == 2 && registered && !cdmaPhone) {
            if (this.simIndex == 0 && isSameTech(networkType, ((SimDetails) simRecords.get(0)).networkType)) {
                if (debugEnabled) debugLog = debugLog + " | orig. type 2a " + radioName + " -> ";
                networkType = ((SimDetails) simRecords.get(0)).networkType;
                radioName = ((SimDetails) simRecords.get(0)).networkTypeName;
                if (debugEnabled) debugLog = debugLog + radioName;
            } else if (this.simIndex > 0 && isSameTech(networkType, ((SimDetails) simRecords.get(1)).networkType)) {
                if (debugEnabled) debugLog = debugLog + " | orig. type 3a " + radioName + " -> ";
                networkType = ((SimDetails) simRecords.get(1)).networkType;
                radioName = ((SimDetails) simRecords.get(1)).networkTypeName;
                if (debugEnabled) debugLog = debugLog + radioName;
            } else if (!CellInfoHelper.getNetworkGenerationName(networkType).equals(networkTech)) {

                if (debugEnabled) debugLog = debugLog + " | orig. type 4a " + radioName + " -> ";

                networkType = CellInfoHelper.getTechnologyCode(networkTech);
                radioName = networkTech;
                if (debugEnabled) debugLog = debugLog + radioName;
            }
        }
        // For SIM 0 with network type 0, the technology found here becomes the radio name.
        if (networkType == 0 && registered && this.simIndex == 0) {
            if (debugEnabled) debugLog = debugLog + " | orig. type 2b " + radioName + " -> ";
            radioName = networkTech;
            if (debugEnabled) debugLog = debugLog + radioName;
        }
        if (debugEnabled) {
            debugLog = debugLog + " || " + infoName;
            debugLog = debugLog + " || [ " + cellClass;
            debugLog = debugLog + " : " + plmn + ", " + locationCode + ", " + cellCode + ", " + scramblingCode + " ]";
            debugLog = debugLog + " ||\n" + "isRegistered: " + registered;
        }
        // Ensures this constructor never leaves -1 as the level.
        if (level == -1) level = 0;
    }

    /**
     * Builds a record for a neighboring cell.
     *
     * @param context The context to apply in
     * @param monitor Information about the network/SIMs
     * @param info Information on a specific connection
     * @param simNum ID of the sim to do records for
     * @param enableDebug Whether to enable debugging
     */
    public CellInfoRecord(Context context, PhoneStateMonitor monitor, NeighboringCellInfo info, int simNum, boolean enableDebug) {
        Resources res = context.getResources();

        debugEnabled = enableDebug;

        resetDefaults();

        // A neighbor is always unregistered and marked with cellSeq 0. resetDefaults does not
        // touch these fields, so setting them after it is harmless.
        cellSeq = 0;
        registered = false;
        this.simIndex = simNum;

        // The neighbor's own type drives the switch in parseCell.
        networkType = info.getNetworkType();
        radioName = CellInfoHelper.getNetworkTypeName(networkType);
        int testRscp;
        if (!CellInfoHelper.isCdmaType(networkType)) {

            testRscp = info.getRssi();
            int testCid = info.getCid();
            int testLac = info.getLac();
            int testPsc = info.getPsc();

            // getRssi is read as dBm when negative and as ASU otherwise. Example: -85 becomes ASU
            // 14 and is also passed as the RSCP; a value of 14 is passed as the ASU with RSCP -1.
            if (testRscp < 0) {
                int testRssi = asuFromDbm(testRscp);
                parseCell(context, monitor, testCid, testLac, testPsc, testRssi, testRscp);
            } else {
                parseCell(context, monitor, testCid, testLac, testPsc, testRscp, -1);
            }
        } else {
            // CDMA neighbors keep their defaults: registered is false, so applyCdmaCell returns at
            // once.
            applyCdmaCell(res, systemId, networkId, baseStationId, latitude, longitude, null);
        }
    }

    /*============================================*/

    public CellInfoRecord(Resources res, TelephonyManager tm, SimDetails record, PhoneStateMonitor monitor, int simNum, String language, int simCount, boolean enableDebug) {
        debugEnabled = enableDebug;
        resetDefaults();

        cellSeq = 0;

        registered = true;

        this.simIndex = simNum;
        if (this.simIndex == 0) {
            applyOperatorSource(simCount > 1, record, tm, monitor, res, language);
        } else {
            applyOperator(tm, res, null, language);
        }

    }

    /*============================================*/

    /* ---Pull network info from a SimDetails record--- */
    public CellInfoRecord(Resources res, SimDetails record, int simNum, boolean enableDebug) {
        debugEnabled = enableDebug;

        resetDefaults();

        // cellSeq -1 marks a record built only from a SimDetails.
        cellSeq = -1;

        registered = true;

        this.simIndex = simNum;

        applyFromRecord(record, res);
    }

    /*============================================*/

    private int bestCdmaDbm() {
        int value;

        if (networkType != 4 && networkType != 7) {
            if (evdoDbm < -117) {
                value = cdmaDbm;
            } else if (cdmaDbm < evdoDbm) {
                value = cdmaDbm;
            } else {
                value = evdoDbm;
            }
            if (value == -120 && evdoDbm > -120 && evdoDbm < -1) {
                value = evdoDbm;
            }
        } else {
            value = cdmaDbm;
        }
        return value;
    }

    /**
     * ASU 0..31 maps to -113..-51 dBm in 2 dB steps, so 14 gives -85. 99 and negative values give
     * -1000; values above 31 are not capped.
     */
    public static int asuToDbm(int asuLevel) {
        return asuLevel != 99 && asuLevel >= 0 ? asuLevel * 2 - 113 : -1000;
    }

    /**
     * Scores dBm and Ec/Io separately on the 16/8/4/2/1/99 scale and returns the smaller score.
     * Example: -80 dBm scores 8 and an Ec/Io of -120 scores 2, so the result is 2. An Ec/Io
     * between -115 and -101 keeps the initial 4, and because 99 is the largest score, a 99 on one
     * side yields the other side's score.
     */
    private int levelFromRssiEcio(int dbm, int ecio) {
        int l1;
        int l2 = 4;
        if (dbm >= -75) l1 = 16;
        else if (dbm >= -82) l1 = 8;
        else if (dbm >= -90) l1 = 4;
        else if (dbm >= -95) l1 = 2;
        else if (dbm >= -100) l1 = 1;
        else l1 = 99;
        if (ecio >= -90) l2 = 16;
        else if (ecio >= -100) l2 = 8;
        else if (ecio < -115) {
            if (ecio >= -130) l2 = 2;
            else if (ecio >= -150) l2 = 1;
            else l2 = 99;
        }

        return l1 >= l2 ? l2 : l1;
    }

    /**
     * Bar level from ASU. For GSM/UMTS, ASU 2 or below and 99 give 0, 3..4 give 1, 5..7 give 2,
     * 8..11 give 3 and 12 or more give 4. For RSCP, 2 or below, 99 and 255 give 0, 3..17 give 1,
     * 18..23 give 2, 24..35 give 3 and 36 or more give 4. Any other tech name, including "LTE",
     * gives -1.
     */
    public static int levelForTech(int asuLevel, String tech) {
        int tmpLevel = 4;
        switch (tech) {
            case "GSM":
            case "UMTS":
                if (asuLevel > 2 && asuLevel != 99) {
                    if (asuLevel < 12) tmpLevel = asuLevel >= 8 ? 3 : asuLevel >= 5 ? 2 : 1;
                    break;
                }
                tmpLevel = 0;
                break;
            case "RSCP":
                if (asuLevel > 2 && asuLevel != 99 && asuLevel != 255) {
                    if (asuLevel < 36) tmpLevel = asuLevel >= 24 ? 3 : asuLevel >= 18 ? 2 : 1;
                    break;
                }
                tmpLevel = 0;
                break;
            default:
                tmpLevel = -1;
                break;
        }
        return tmpLevel;
    }

    /*============================================*/

    public static int networkTypeOf(TelephonyManager tm, boolean altNwType) {

        int type = tm.getNetworkType();
        int altNetworkType = 0;
        if (altNwType && (type <= 0 || type > 16)) {
            try {
                List neighboringCells = tm.getNeighboringCellInfo();
                altNetworkType = ((NeighboringCellInfo) neighboringCells.get(0)).getNetworkType();
            } catch (Exception px) {
            }
            type = altNetworkType > 0 && altNetworkType <= 16 ? altNetworkType : type;
        }

        return type;
    }

    /*============================================*/

    public static String formatPlmn(int mcc, int mnc, String separator) {
        if (separator == null) {
            if (mnc > 99)
                return String.format(Locale.US, "%3d%03d", mcc, mnc);
            else
                return String.format(Locale.US, "%3d%02d", mcc, mnc);

        } else {
            if (mnc > 99)
                return String.format(Locale.US, "%3d" + separator + "%03d", mcc, mnc);
            else
                return String.format(Locale.US, "%3d" + separator + "%02d", mcc, mnc);
        }
    }

    /* ---Take the monitored second-SIM signal when it differs from the own one--- */
    private void applySim2Signal(int gsmSignal) {
        // Needs a registered record and a positive ASU accepted by isValidAsu. The replacement
        // rule is the same as in the WCDMA and GSM paths.
        if (registered && SignalStrength2.isValidAsu(gsmSignal) && gsmSignal > 0) {
            int diff = Math.abs(asuLevel - gsmSignal);
            if (asuLevel == 0 || rssi == -113 || diff > 2) {
                asuLevel = gsmSignal;
                rssi = asuToDbm(asuLevel);
                dbmValue = rssi;
                level = levelForTech(asuLevel, networkTech);
                if (debugEnabled)
                    debugLog = debugLog + " || SIM2>> " + level + " " + asuLevel + " " + rssi + " | ";
            }
        }
    }

    /**
     * Reads LTE values from a SignalStrength in three steps. It takes a valid RSRP if there is
     * one, else a valid LTE ASU converted to RSRP. Failing both, it takes an LTE level of 1..4
     * converted to ASU and RSRP, but only while the level is still 0 or below. RSRQ and RSSNR are
     * copied in the first two steps when they are not invalidCode.
     */
    private void applyLteSignal(Resources res, SignalStrength strength, String tech) {
        int lteRsrp = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteRsrp)});
        if (SignalStrength2.isValidRsrp(lteRsrp)) {
            rsrp = lteRsrp;
            dbmValue = rsrp;
            asuLevel = asuFromRsrp(rsrp);
            level = levelForDbm(rsrp, tech);
            int lteRsrq = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteRsrq)});
            if (lteRsrq != CellInfoHelper.invalidCode) rsrq = lteRsrq;
            int lteRssnr = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteRssnr)});
            if (lteRssnr != CellInfoHelper.invalidCode) {
                rssnr = lteRssnr;
                rssnrValid = true;
            }
            if (debugEnabled)
                debugLog = debugLog + " | 211 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr;
        } else {
            int lteAsu = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteAsuLevel)});
            if (SignalStrength2.isValidLteAsu(lteAsu)) {
                asuLevel = lteAsu;
                // Example: ASU 50 gives an RSRP of -90 and level 4.
                rsrp = rsrpFromAsu(asuLevel);
                dbmValue = rsrp;
                level = levelForDbm(rsrp, tech);
                int lteRsrq = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteRsrq)});
                if (lteRsrq != CellInfoHelper.invalidCode) rsrq = lteRsrq;
                int lteRssnr = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteRssnr)});
                if (lteRssnr != CellInfoHelper.invalidCode) {
                    rssnr = lteRssnr;
                    rssnrValid = true;
                }
                if (debugEnabled)
                    debugLog = debugLog + " | 212 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr;
            } else {
                int lteLevel = PhoneStateMonitor.readSignalValue(strength, new String[]{res.getString(R.string.getLteLevel)});
                if (level <= 0 && lteLevel > 0 && lteLevel <= 4) {
                    level = lteLevel;
                    // The ASU comes from SignalStrength2.LTE_LEVEL_ASU via levelToAsu.
                    asuLevel = levelToAsu(level, tech);
                    rsrp = rsrpFromAsu(asuLevel);
                    dbmValue = rsrp;
                    if (debugEnabled) debugLog = debugLog + " | USINGSIGL ";
                }
                if (debugEnabled)
                    debugLog = debugLog + " | 213 " + level + " " + asuLevel + " " + rsrp;
            }
        }
    }

    /**
     * For the registered SIM 0 the argument is ignored and the monitor's GSM ASU is used; without
     * a monitor nothing changes. The value is read as ASU when 0..31 and as dBm when -113..-51. On
     * a registered record, other values go to applyGsmLevels, except 99, which is stored as the
     * ASU. Example for GSM: 20 gives -73 dBm and level 4, and -91 gives ASU 11 and level 3.
     */
    private void applyAsu(Resources res, PhoneStateMonitor monitor, int asu) {
        if (registered && simIndex == 0) {
            if (monitor == null) return;
            asu = monitor.gsmSignal;
        }
        if (asu >= 0 && asu <= 31) {
            asuLevel = asu;
            rssi = asuToDbm(asuLevel);
            dbmValue = rssi;
            level = levelForTech(asuLevel, networkTech);
            if (debugEnabled)
                debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi;
        } else if (asu >= -113 && asu <= -51) {
            rssi = asu;
            dbmValue = rssi;
            asuLevel = asuFromDbm(rssi);
            level = levelForTech(asuLevel, networkTech);
            if (debugEnabled)
                debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi;
        } else if (registered && asu != 99) {
            if (debugEnabled)
                debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asu + " " + rssi;
            applyGsmLevels(res, monitor, networkTech);
        } else if (registered) {
            asuLevel = asu;
            if (debugEnabled)
                debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi;
        }
        // ASU 0 or 99 on a registered record is retried from the monitor's GSM values, even after
        // one of the branches above has run.
        if (registered && (asuLevel == 99 || asuLevel == 0)) {
            applyGsmLevels(res, monitor, networkTech);
        }
    }

    /* ---Fall back to GSM or UMTS when the monitored signal strength has a GSM reading--- */
    private void applyDualCell(Resources res, PhoneStateMonitor monitor, int testLac, int testCid, int testPsc) {
        // A missing LAC or cid (negative or Integer.MAX_VALUE) is taken from the monitor. A cid of
        // 65535 or less selects GSM and a larger one UMTS. The record switches technology only
        // when the monitor's GSM reading passes isGsmLevelGood.
        if (monitor != null && registered) {
            if ((testLac < 0 || testLac == Integer.MAX_VALUE) && monitor.lac > 0) testLac = monitor.lac;
            if ((testCid < 0 || testCid == Integer.MAX_VALUE) && monitor.cid > 0) testCid = monitor.cid;
            String tech;
            if (testCid <= 65535) {
                tech = "GSM";
            } else {
                tech = "UMTS";
            }
            applyGsmLevels(res, monitor, tech);
            if (SignalStrength2.isGsmLevelGood(rssi)) {
                if (debugEnabled) debugLog = debugLog + " | orig. type GU " + radioName + " -> ";
                minSignal = -113;
                maxSignal = -51;
                networkTech = tech;
                if (testCid <= 65535) {
                    networkType = 2;
                    signalType = "RSSI";
                    // A LAC or cid of 0 or below at this point falls back to the monitor again.
                    lac = testLac <= 0 ? monitor.lac : testLac;
                    cid = testCid <= 0 ? monitor.cid : testCid;
                    setGsmKeys();
                } else {
                    networkType = 3;
                    signalType = "RSSI";
                    lac = testLac <= 0 ? monitor.lac : testLac;
                    umtsCid = testCid <= 0 ? monitor.cid : testCid;
                    // The UMTS id is split into RNC id and 16-bit cid as in the WCDMA path.
                    if (umtsCid != -1 && umtsCid != Integer.MAX_VALUE) {
                        cid = umtsCid & 0xFFFF;
                        rncBits = umtsCid & 0xFFFF0000;
                        rncId = rncBits >> 16;
                    }
                    psc = testPsc < 0 ? monitor.psc : testPsc;
                    setUmtsKeys();
                }
                radioName = CellInfoHelper.getNetworkTypeName(networkType);
                if (debugEnabled)
                    debugLog = debugLog + radioName + " : " + level + " " + asuLevel + " " + rssi + " | ";
            }
        }
    }

    /**
     * Fills a GSM record from the given reading and then applies corrections. An LTE radio on SIM
     * 0 may turn the record into LTE, and the monitor's GSM ASU may replace the reading. An "ss="
     * text field repairs an out-of-range RSSI, and a missing cid comes from the cell location,
     * where a long id turns the record into UMTS.
     */
    private void applyGsmCell(Resources res, PhoneStateMonitor monitor, int dbm, int asu, int sigLevel, CellLocation location, String sigText, int simCount) {
        int gsmSignal = monitor.gsmSignal;
        String signalStrText = monitor.signalStrengthText;
        networkTech = "GSM";
        signalType = "RSSI";
        rssi = dbm;
        dbmValue = rssi;
        asuLevel = asu;
        level = sigLevel;
        if (debugEnabled)
            debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " | ";
        // For a registered SIM 0 whose radio is LTE, a single-SIM phone has the monitor text
        // parsed, and a usable RSRP makes this an LTE record with LTE keys. With more SIMs the
        // location is only logged.
        if (registered && simIndex == 0 && radioName != null && radioName.equals("LTE")) {
            if (simCount == 1) {
                parseSignalString(signalStrText, true, 0);
                if (SignalStrength2.isUsableRsrp(rsrp)) {
                    if (debugEnabled) {
                        debugLog = debugLog + "291 " + level + " " + asuLevel + " " + rsrp + " " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                        debugLog = debugLog + "Cell: " + cid + " / " + pci + " | ";
                        debugLog = debugLog + sigText;
                    }
                    minSignal = -140;
                    maxSignal = -44;
                    networkTech = "LTE";
                    signalType = "RSRP";
                    setLteKeys();
                    return;
                }
            } else if (location != null) {
                if (location instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                    if (debugEnabled && cdmaLocation != null)
                        debugLog = debugLog + "Cell (cdma?): " + cdmaLocation.getSystemId() + " / " + cdmaLocation.getNetworkId() + " / "
                                + cdmaLocation.getBaseStationId() + " [" + cdmaLocation.toString() + "] | ";
                } else {
                    GsmCellLocation gsmLocation = (GsmCellLocation) location;
                    if (debugEnabled && gsmLocation != null)
                        debugLog = debugLog + "Cell (lte?): " + gsmLocation.getLac() + " / " + gsmLocation.getCid() + " / "
                                + gsmLocation.getPsc() + " [" + gsmLocation.toString() + "] | ";
                }
            }
        }
        // Monitor correction for the registered SIM 0 when gsmSignal is not -1000. A valid ASU
        // follows the same rule: replace when ASU is 0, RSSI is -113, or they differ by more than
        // 2. An invalid one leaves an in-range reading alone, retrying only 0 / -113 through
        // applyGsmLevels, and otherwise overwrites the reading with gsmSignal.
        if (registered && simIndex == 0 && gsmSignal != -1000) {
            if (SignalStrength2.isValidAsu(gsmSignal)) {
                int diff = Math.abs(asuLevel - gsmSignal);
                if (asuLevel == 0 || rssi == -113 || diff > 2) {
                    asuLevel = gsmSignal;
                    rssi = asuToDbm(asuLevel);
                    dbmValue = rssi;
                    level = levelForTech(asuLevel, networkTech);
                    if (debugEnabled)
                        debugLog = debugLog + "110 " + level + " " + asuLevel + " " + rssi + " | ";
                    if (asuLevel == 0 && rssi == -113)
                        applyGsmLevels(res, monitor, networkTech);
                }
            } else if (asuLevel <= 31 && asuLevel >= 0 && rssi <= -51 && rssi >= -113) {
                if (asuLevel == 0 && rssi == -113)
                    applyGsmLevels(res, monitor, networkTech);
            } else {
                asuLevel = gsmSignal;
                rssi = asuToDbm(asuLevel);
                dbmValue = rssi;
                level = levelForTech(asuLevel, networkTech);
                if (debugEnabled)
                    debugLog = debugLog + "102 " + level + " " + asuLevel + " " + rssi + " | ";
            }
        }
        // This "ss=" fallback applies to any record, registered or not.
        if (sigText != null && (rssi < -113 || rssi > -51)) {
            int testSs = parseSsFrom(sigText);
            if (testSs != asuLevel && testSs >= 0 && testSs <= 31) {
                asuLevel = testSs;
                rssi = asuToDbm(asuLevel);
                dbmValue = rssi;
                level = levelForTech(asuLevel, networkTech);
                if (debugEnabled)
                    debugLog = debugLog + "103 " + level + " " + asuLevel + " " + rssi + " | ";
            }
        }
        if (debugEnabled) debugLog = debugLog + "Cell: " + lac + " / " + cid + " | ";
        // With no cid, a registered record takes its ids from the location. A CdmaCellLocation
        // fills the CDMA ids while the keys stay GSM; a GSM location fills the cid and, if unset,
        // the LAC.
        if (registered && cid == -1 && location != null) {
            if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                systemId = cdmaLocation.getSystemId();
                networkId = cdmaLocation.getNetworkId();
                baseStationId = cdmaLocation.getBaseStationId();
                if (cdmaLocation.getBaseStationLatitude() != Integer.MAX_VALUE && cdmaLocation.getBaseStationLatitude() != 0) {
                    latitude = cdmaLocation.getBaseStationLatitude();
                    longitude = cdmaLocation.getBaseStationLongitude();
                }
                if (debugEnabled)
                    debugLog = debugLog + "Cell (cdma): " + systemId + " / " + networkId + " / " + baseStationId + " | " + cdmaLocation.toString();
            } else {
                GsmCellLocation gsmLocation = (GsmCellLocation) location;
                int locCid = gsmLocation.getCid();
                if (locCid != 268435455 && locCid != Integer.MAX_VALUE) cid = locCid;
                if (lac == -1) {
                    int locLac = gsmLocation.getLac();
                    if (locLac != 268435455 && locLac != Integer.MAX_VALUE && locLac != 0) lac = locLac;
                }
                /* ---A long cell id is a UMTS cell--- */
                if (cid > 65535 && simIndex == 0) {
                    int locPsc = gsmLocation.getPsc();
                    if (locPsc != -1 && locPsc != 268435455 && locPsc != Integer.MAX_VALUE) psc = locPsc;
                    umtsCid = cid;
                    if (umtsCid != -1 && umtsCid != Integer.MAX_VALUE) {
                        cid = umtsCid & 0xFFFF;
                        rncBits = umtsCid & 0xFFFF0000;
                        rncId = rncBits >> 16;
                    }
                    networkTech = "UMTS";
                    minSignal = -113;
                    maxSignal = -51;
                    if (debugEnabled)
                        debugLog = debugLog + "341 " + radioName + "/" + networkTech + " (" + simIndex + "), Cell (R): " + lac + " / " + umtsCid + " (" + cid
                                + ") / " + psc + " | " + gsmLocation.toString() + sigText;
                    setUmtsKeys();
                    return;
                }
                if (debugEnabled)
                    debugLog = debugLog + "Cell (R): " + lac + " / " + cid + " | " + gsmLocation.toString();
            }
        }
        if (debugEnabled) debugLog = debugLog + sigText;
        boolean typeChanged = false;
        if (typeChanged && debugEnabled) debugLog = debugLog + " | orig. type 3 " + (String) null;
        setGsmKeys();
    }

    /**
     * Reads the monitor's GSM values in three steps. It takes a dBm of -113..-51 if present, else
     * an ASU of 0..31. Failing both, it uses a level of 1..4, but only while the level is still 0
     * or below. Example of the last step: level 2 gives ASU 5 and an RSSI of -103. A null monitor
     * changes nothing.
     */
    private void applyGsmLevels(Resources res, PhoneStateMonitor monitor, String tech) {
        if (monitor != null) {
            int gsmDbm = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{res.getString(R.string.getGsmDbm)});
            if (gsmDbm >= -113 && gsmDbm <= -51) {
                rssi = gsmDbm;
                dbmValue = rssi;
                asuLevel = asuFromDbm(rssi);
                level = levelForTech(asuLevel, tech);
                if (debugEnabled)
                    debugLog = debugLog + " | 201 " + level + " " + asuLevel + " " + rssi + " | ";
            } else {
                int gsmAsu = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{res.getString(R.string.getGsmAsuLevel)});
                if (gsmAsu >= 0 && gsmAsu <= 31) {
                    asuLevel = gsmAsu;
                    rssi = asuToDbm(asuLevel);
                    dbmValue = rssi;
                    level = levelForTech(asuLevel, tech);
                    if (debugEnabled)
                        debugLog = debugLog + " | 202 " + level + " " + asuLevel + " " + rssi + " | ";
                } else {
                    int gsmLevel = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{res.getString(R.string.getGsmLevel)});
                    if (level <= 0 && gsmLevel > 0 && gsmLevel <= 4) {
                        level = gsmLevel;
                        asuLevel = levelToAsu(level, tech);
                        rssi = asuToDbm(asuLevel);
                        dbmValue = rssi;
                        if (debugEnabled) debugLog = debugLog + " | USINGSIGL ";
                    }
                    if (debugEnabled)
                        debugLog = debugLog + " | 203 " + level + " " + asuLevel + " " + rssi + " | ";
                }
            }
        }
    }

    /**
     * Fills the operator fields from the TelephonyManager, with the record as a fallback for PLMN
     * and name; empty values become the one_dash string. The country name is shown in the given
     * language. The network type comes from networkTypeOf, with a neighbor lookup only for cellSeq
     * 0, and from NetworkInfoLoader when still 0.
     */
    private void applyOperator(TelephonyManager tm, Resources res, SimDetails record, String language) {
        String dash = res.getString(R.string.one_dash);
        if (tm.getNetworkCountryIso() != null) {
            Locale locale = new Locale(language, tm.getNetworkCountryIso());
            country = locale.getDisplayCountry(locale);
        }
        country = DisplayFormat.defaultIfEmpty(country, dash);
        plmn = tm.getNetworkOperator();
        plmn = DisplayFormat.defaultIfEmpty(plmn, dash);
        // parsePlmn splits the PLMN into mcc and mnc. The record's PLMN is used only when that
        // leaves mnc at 0 or below and the record holds a positive, valid one.
        parsePlmn();
        if (mnc <= 0 && record != null && record.networkMnc > 0 && isValidPlmn(record.networkMcc, record.networkMnc)) {
            plmn = record.networkOperator;
            mcc = record.networkMcc;
            mnc = record.networkMnc;
        }
        if (tm.getNetworkOperatorName() != null && !tm.getNetworkOperatorName().equals("")) {
            operatorName = DisplayFormat.capitalize(tm.getNetworkOperatorName());
        } else if (record != null && !record.networkOperatorName.equals(dash)) {
            operatorName = record.networkOperatorName;
        }
        operatorName = DisplayFormat.defaultIfEmpty(operatorName, dash);
        // For MCC 310 or 311, an operator name equal to the fi_nw string is replaced by a label
        // joined with the carrier name CellInfoHelper gives for the PLMN.
        if ((mcc == 310 || mcc == 311) && operatorName.startsWith(res.getString(R.string.fi))) {
            String carrierName = CellInfoHelper.getCarrierName(mcc, mnc);
            if (carrierName != null && operatorName.equals(res.getString(R.string.fi_nw))) {
                operatorName = "Fi / " + carrierName;
            }
        }
        networkType = networkTypeOf(tm, cellSeq == 0);
        if (networkType == 0) {
            int[] types = NetworkInfoLoader.loadNetworkTypes(res, tm, 2);
            // Only a first loaded type in 1..16 is accepted.
            if (types[0] > 0 && types[0] <= 16) {
                networkType = types[0];
            }
        }
        radioName = CellInfoHelper.getNetworkTypeName(networkType);
        networkTech = CellInfoHelper.getNetworkGenerationName(networkType);
        // The demo values replace the display fields last, after the network type is known.
        if (demoFlag || demoMode) {
            operatorName = res.getString(R.string.demo_operator1);
            country = "Country";
            plmn = "99901";
            if (!demoMode) {
                mcc = 999;
                mnc = 1;
            }
        }
    }

    /**
     * Copies the operator and network type fields of a SimDetails record without checking them,
     * then applies the demo values if enabled.
     */
    private void applyFromRecord(SimDetails record, Resources res) {
        res.getString(R.string.one_dash);
        country = record.networkCountry;
        operatorName = record.networkOperatorName;
        plmn = record.networkOperator;
        mcc = record.networkMcc;
        mnc = record.networkMnc;
        networkType = record.networkType;
        radioName = record.networkTypeName;
        networkTech = record.networkGeneration;
        if (demoFlag || demoMode) {
            operatorName = res.getString(R.string.demo_operator2);
            country = "Country";
            plmn = "99902";
            if (!demoMode) {
                mcc = 999;
                mnc = 2;
            }
        }
    }

    /**
     * Parses "key=value" fields from CellSignalStrengthLte text, each value ending at the next
     * space. The first field that fails to parse stops the rest, and the values already set are
     * kept. An RSRP outside -140..-44 is replaced by rsrpFromLevel(ssValue), so ss 40 gives -100.
     * RSRQ is kept within -50..0, RSSNR up to 300, and CQI and TA up to 100.
     */
    private void parseLteString(String text) {
        try {
            ssValue = parseSs(text);
            int rsrpIndex = text.indexOf("rsrp=");
            int rsrpValue = Integer.valueOf(text.substring(rsrpIndex + 5, text.indexOf(" ", rsrpIndex + 2)));
            if (rsrpValue >= -140 && rsrpValue <= -44 && rsrpValue != 268435455) {
                rsrp = rsrpValue;
            } else {
                rsrp = rsrpFromLevel(ssValue);
            }
            asuLevel = asuFromRsrp(rsrp);
            dbmValue = rsrp;
            level = levelForDbm(rsrp, "LTE");
            int rsrqIndex = text.indexOf("rsrq=");
            int rsrqValue = Integer.valueOf(text.substring(rsrqIndex + 5, text.indexOf(" ", rsrqIndex + 2)));
            if (rsrqValue <= 0 && rsrqValue >= -50 && rsrqValue != 268435455) {
                rsrq = rsrqValue;
            }
            int rssnrIndex = text.indexOf("rssnr=");
            int rssnrValue = Integer.valueOf(text.substring(rssnrIndex + 6, text.indexOf(" ", rssnrIndex + 2)));
            if (rssnrValue <= 300 && rssnrValue != 268435455) {
                rssnr = rssnrValue;
            }
            int cqiIndex = text.indexOf("cqi=");
            int cqiValue = Integer.valueOf(text.substring(cqiIndex + 4, text.indexOf(" ", cqiIndex + 2)));
            if (cqiValue <= 100 && cqiValue != 268435455) {
                cqi = cqiValue;
            }
            int taIndex = text.indexOf("ta=");
            int taSpace = text.indexOf(" ", taIndex + 2);
            // TA may be the last field, so a missing space means the value runs to the end of the
            // text.
            int taEnd = taSpace == -1 ? text.length() : taSpace;
            int taValue = Integer.valueOf(text.substring(taIndex + 3, taEnd));
            if (taValue <= 100 && taValue != 268435455) {
                timingAdvance = taValue;
            }
        } catch (Exception e) {
        }
    }

    /* ---Mode 1: the reported RSRP has the wrong sign--- */
    private void parseLteDelta(String text, int mode) {
        // Other modes do nothing. Example for mode 1: an RSRP of 110 becomes -110, with ASU 30 and
        // level 2 for LTE. RSSNR, CQI and TA are then taken from the text when SignalStrength2
        // accepts them.
        switch (mode) {
            case 1: {
                rsrp = -rsrp;
                dbmValue = rsrp;
                asuLevel = asuFromRsrp(rsrp);
                level = levelForDbm(dbmValue, networkTech);
                int testRssnr = parseIntField(text, "rssnr=", -1000);
                if (SignalStrength2.isValidRssnr(testRssnr)) rssnr = testRssnr;
                rssnrValid = false;
                int testCqi = parseIntField(text, "cqi=", -1);
                if (SignalStrength2.isValidCqi(testCqi)) cqi = testCqi;
                int testTa = parseIntField(text, "ta=", -1);
                if (SignalStrength2.isValidTimingAdvance(testTa)) timingAdvance = testTa;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads values from the text form of a SignalStrength.
     * Mode 0 reads all LTE values, mode 1 only the RSSNR, mode 2 only the CDMA values.
     */
    private void parseSignalString(String signalStr, boolean skipCdma, int mode) {
        // Null or empty text only recomputes RSRP from the current ASU. Otherwise one of three
        // layouts is chosen: a ",LTE:" section, a "gw|lte" list without "gsm|lte", or a plain
        // space-separated list. In the list layouts, an optional "SIM" right after the colon is
        // skipped, and each value runs to the next space.
        if (signalStr != null && !signalStr.equals("")) {
            // Example: the fragment "LTE:25 -95 -8 100 15," gives ss 25, RSRP -95, RSRQ -8, RSSNR
            // 100 and CQI 15 in mode 0; mode 1 stores only the RSSNR. If the ss or RSRP value
            // fails to parse, the whole call ends.
            if (signalStr.contains(",LTE:")) {
                int lteIndex = signalStr.indexOf("LTE:");
                String rest;
                int spaceIndex;
                int rsrpValue;
                try {
                    String lteText = signalStr.substring(lteIndex);
                    int ssEnd = lteText.indexOf(" ");
                    String ssText = lteText.substring(4, ssEnd);
                    if (mode == 0) ssValue = Integer.parseInt(ssText);
                    rest = lteText.substring(ssEnd + 1);
                    spaceIndex = rest.indexOf(" ");
                    rsrpValue = Integer.parseInt(rest.substring(0, spaceIndex));
                } catch (Exception e) {
                    return;
                }
                // An RSRP equal to invalidCode skips the remaining LTE values.
                if (rsrpValue != CellInfoHelper.invalidCode) {
                    try {
                        if (mode == 0) {
                            rsrp = rsrpValue;
                            dbmValue = rsrp;
                            asuLevel = asuFromRsrp(rsrp);
                            level = levelForDbm(rsrp, networkTech);
                        }
                        String rsrqRest = rest.substring(spaceIndex + 1);
                        int rsrqEnd = rsrqRest.indexOf(" ");
                        int rsrqValue = Integer.parseInt(rsrqRest.substring(0, rsrqEnd));
                        if (mode == 0) rsrq = rsrqValue;
                        String rssnrRest = rsrqRest.substring(rsrqEnd + 1);
                        int rssnrEnd = rssnrRest.indexOf(" ");
                        int rssnrValue = Integer.parseInt(rssnrRest.substring(0, rssnrEnd));
                        if (mode == 0 || mode == 1) {
                            rssnr = rssnrValue;
                            rssnrValid = true;
                        }
                        String cqiRest = rssnrRest.substring(rssnrEnd + 1);
                        int cqiValue = Integer.parseInt(cqiRest.substring(0, cqiRest.indexOf(",")));
                        if (mode == 0 && cqiValue != CellInfoHelper.invalidCode) cqi = cqiValue;
                    } catch (Exception e) {
                    }
                }
            } else if (!signalStr.contains("gsm|lte") && mode != 2 && signalStr.contains("gw|lte")) {
                int colon = signalStr.indexOf(":");
                int rsrpEnd;
                String rsrpText;
                try {
                    if (signalStr.substring(colon + 1, colon + 4).equals("SIM")) colon += 4;
                    // Values start two characters after the colon, as if a space follows it.
                    int start = colon + 2;
                    String field = null;
                    /* ---Nine values are skipped, the tenth is the signal strength--- */
                    for (int count = 0; count < 10; count++) {
                        int end = signalStr.indexOf(" ", start);
                        field = signalStr.substring(start, end);
                        start = end + 1;
                    }
                    // The tenth value is the ss; the value after it is the RSRP, which is passed
                    // on together with its end position.
                    if (mode == 0) ssValue = Integer.valueOf(field);
                    rsrpEnd = signalStr.indexOf(" ", start);
                    rsrpText = signalStr.substring(start, rsrpEnd);
                } catch (Exception e) {
                    return;
                }
                parseLteValues(signalStr, rsrpText, rsrpEnd, mode);
            } else {
                int colon = signalStr.indexOf(":");
                int rsrpEnd;
                String rsrpText;
                try {
                    if (signalStr.substring(colon + 1, colon + 4).equals("SIM")) colon += 4;
                    int start = colon + 2;
                    /* ---Two values are skipped, the next five are the CDMA and EVDO readings--- */
                    for (int count = 0; count < 7; count++) {
                        int end = signalStr.indexOf(" ", start);
                        String field = signalStr.substring(start, end);
                        // With skipCdma, the CDMA values are walked over but not stored.
                        if (!skipCdma) {
                            switch (count) {
                                case 2:
                                    cdmaDbm = Integer.valueOf(field);
                                    break;
                                case 3:
                                    cdmaEcio = Integer.valueOf(field);
                                    break;
                                case 4:
                                    evdoDbm = Integer.valueOf(field);
                                    break;
                                case 5:
                                    evdoEcio = Integer.valueOf(field);
                                    break;
                                case 6:
                                    evdoSnr = Integer.valueOf(field);
                                    break;
                                default:
                                    break;
                            }
                        }
                        start = end + 1;
                    }
                    // Mode 2 stops after the CDMA values.
                    if (mode == 2) return;
                    int ssEnd = signalStr.indexOf(" ", start);
                    String ssText = signalStr.substring(start, ssEnd);
                    if (mode == 0) ssValue = Integer.valueOf(ssText);
                    rsrpEnd = signalStr.indexOf(" ", ssEnd + 1);
                    rsrpText = signalStr.substring(ssEnd + 1, rsrpEnd);
                } catch (Exception e) {
                    return;
                }
                parseLteValues(signalStr, rsrpText, rsrpEnd, mode);
            }
        } else {
            // Without text, RSRP is derived from the current ASU: ASU 60 gives -80, and ASU 99
            // gives -1000.
            rsrp = rsrpFromAsu(asuLevel);
            dbmValue = rsrp;
        }
    }

    /* ---Reads RSRP, RSRQ, RSSNR, CQI and timing advance following the signal strength value--- */
    private void parseLteValues(String signalStr, String rsrpText, int rsrpEnd, int mode) {
        // Proceeds when the RSRP text is not invalidCode, or when ss is 1..97 so that RSRP can be
        // derived from it.
        if (Integer.valueOf(rsrpText).intValue() != CellInfoHelper.invalidCode || ssValue > 0 && ssValue <= 97) {
            try {
                if (mode == 0) {
                    rsrp = Integer.valueOf(rsrpText);
                    // Shift check: RSRP is invalid, ss is negative, the RSRP value is 0 or more,
                    // and the next value is a valid RSRP. In that case the values are taken as
                    // shifted by one: the read RSRP becomes ss and the next value becomes the
                    // RSRP.
                    if (!SignalStrength2.isValidRsrp(rsrp) && ssValue < 0) {
                        int nextEnd = signalStr.indexOf(" ", rsrpEnd + 1);
                        int nextValue = Integer.valueOf(signalStr.substring(rsrpEnd + 1, nextEnd));
                        if (SignalStrength2.isValidRsrp(nextValue) && rsrp >= 0) {
                            ssValue = rsrp;
                            rsrp = nextValue;
                            rsrpEnd = nextEnd;
                        }
                    }
                    // The ASU comes from an in-range RSRP. Otherwise the RSRP is derived from an
                    // ss of 0..97 (ss 40 gives -100), and failing that the ASU comes from clamping
                    // the out-of-range RSRP.
                    if (rsrp >= rsrpFromAsu(0) && rsrp <= rsrpFromAsu(97)) {
                        asuLevel = asuFromRsrp(rsrp);
                    } else if (ssValue >= 0 && ssValue <= 97) {
                        rsrp = rsrpFromLevel(ssValue);
                        asuLevel = asuFromRsrp(rsrp);
                    } else {
                        asuLevel = asuFromRsrp(rsrp);
                    }
                    dbmValue = rsrp;
                    level = levelForDbm(rsrp, networkTech);
                }
                // RSRQ, RSSNR, CQI and TA follow in that order, each ending at the next space; a
                // parse failure stops the rest.
                int rsrqEnd = signalStr.indexOf(" ", rsrpEnd + 1);
                String rsrqText = signalStr.substring(rsrpEnd + 1, rsrqEnd);
                if (mode == 0 && Integer.valueOf(rsrqText).intValue() != CellInfoHelper.invalidCode) {
                    rsrq = Integer.valueOf(rsrqText);
                }
                int rssnrEnd = signalStr.indexOf(" ", rsrqEnd + 1);
                String rssnrText = signalStr.substring(rsrqEnd + 1, rssnrEnd);
                if ((mode == 0 || mode == 1) && Integer.valueOf(rssnrText).intValue() != CellInfoHelper.invalidCode) {
                    rssnr = Integer.valueOf(rssnrText);
                    rssnrValid = true;
                }
                int cqiEnd = signalStr.indexOf(" ", rssnrEnd + 1);
                String cqiText = signalStr.substring(rssnrEnd + 1, cqiEnd);
                if (mode == 0 && Integer.valueOf(cqiText).intValue() != CellInfoHelper.invalidCode) {
                    cqi = Integer.valueOf(cqiText);
                }
                int taEnd = signalStr.indexOf(" ", cqiEnd + 1);
                // The TA is read only when a space follows it.
                if (taEnd != -1) {
                    String taText = signalStr.substring(cqiEnd + 1, taEnd);
                    if (mode == 0 && Integer.valueOf(taText).intValue() != CellInfoHelper.invalidCode) {
                        timingAdvance = Integer.valueOf(taText);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * dBm values are accepted only in -119..-2, and Ec/Io and SNR only when not -1. With EVDO, the
     * level is the lower of the CDMA and EVDO levels, or the other one when either is 0. Example:
     * CDMA level 3 and EVDO level 2 give 2. asuLevel ends as the levelFromRssiEcio score.
     */
    private void applyCdmaSignals(boolean evdo, int cdmaDbmValue, int cdmaEcioValue, int evdoDbmValue, int evdoEcioValue, int evdoSnrValue) {
        if (cdmaDbmValue > -120 && cdmaDbmValue < -1) {
            cdmaDbm = cdmaDbmValue;
        }
        if (evdoDbmValue > -120 && evdoDbmValue < -1) {
            evdoDbm = evdoDbmValue;
        }
        rssi = bestCdmaDbm();
        dbmValue = rssi;
        cdmaLevel = levelForDbm(cdmaDbm, networkTech);
        evdoLevel = levelForDbm(evdoDbm, "EVDO");
        if (evdo) {
            if (evdoLevel == 0) {
                level = cdmaLevel;
            } else if (cdmaLevel == 0) {
                level = evdoLevel;
            } else {
                level = cdmaLevel < evdoLevel ? cdmaLevel : evdoLevel;
            }
        } else {
            level = cdmaLevel;
        }
        if (cdmaEcioValue != -1) {
            cdmaEcio = cdmaEcioValue;
        }
        if (evdoEcioValue != -1) {
            evdoEcio = evdoEcioValue;
        }
        if (evdoSnrValue != -1) {
            evdoSnr = evdoSnrValue;
        }
        asuLevel = levelFromRssiEcio(cdmaDbm, cdmaEcio);
    }

    /**
     * A dual-SIM phone whose record has a real operator name (not the one_dash string) copies the
     * record. The PLMN is taken from the monitor when the record's mnc is 0 or below. All other
     * cases go to applyOperator.
     */
    private void applyOperatorSource(boolean dualSim, SimDetails record, TelephonyManager tm, PhoneStateMonitor monitor, Resources res, String language) {
        String dash = res.getString(R.string.one_dash);
        if (dualSim && record != null && record.networkOperatorName != null && !record.networkOperatorName.equals(dash)) {
            country = record.networkCountry;
            plmn = record.networkOperator;
            mcc = record.networkMcc;
            mnc = record.networkMnc;
            if (mnc <= 0 && monitor != null && monitor.mnc > 0 && isValidPlmn(monitor.mcc, monitor.mnc)) {
                plmn = monitor.operatorNumeric;
                mcc = monitor.mcc;
                mnc = monitor.mnc;
            }
            operatorName = record.networkOperatorName;
            networkType = record.networkType;
            radioName = record.networkTypeName;
            networkTech = record.networkGeneration;
            if (demoFlag || demoMode) {
                operatorName = res.getString(R.string.demo_operator1);
                country = "Country";
                plmn = "99901";
                if (!demoMode) {
                    mcc = 999;
                    mnc = 1;
                }
            }
        } else {
            applyOperator(tm, res, record, language);
        }
    }

    /**
     * Example: 310/260 and 262/0 pass; an MCC of 0 or a negative MNC fails.
     */
    public static boolean isValidPlmn(int mcc, int mnc) {
        return mcc > 0 && mcc <= 999 && mnc >= 0 && mnc <= 999;
    }

    /**
     * Example: -85 gives 14, and -84 also gives 14 because of integer division; out-of-range
     * values give 99.
     */
    public static int asuFromDbm(int dbm) {
        return dbm >= -113 && dbm <= -51 ? (dbm + 113) / 2 : 99;
    }

    /**
     * Bar level from dBm per technology. -1000 or lower, a null tech, or an unknown tech give 0.
     * LTE: -95 and up gives 4, -105 and up 3, -115 and up 2, anything lower 1. CDMA uses
     * thresholds of -75/-85/-95/-100 and EVDO -65/-75/-90/-105, with anything below the last one
     * giving 0. GSM, UMTS and RSCP convert to ASU and use levelForTech.
     */
    public static int levelForDbm(int dbm, String tech) {
        int tmpLevel = 0;
        if (dbm > -1000 && tech != null) {
            switch (tech) {
                case "GSM":
                    tmpLevel = levelForTech(asuFromDbm(dbm), tech);
                    break;
                case "UMTS":
                    tmpLevel = levelForTech(asuFromDbm(dbm), tech);
                    break;
                case "RSCP":
                    tmpLevel = levelForTech(asuFromRscp(dbm), tech);
                    break;
                case "LTE":
                case "LTECDMA":
                    if (dbm != Integer.MAX_VALUE) {
                        tmpLevel = dbm >= -95 ? 4 : dbm >= -105 ? 3 : dbm >= -115 ? 2 : 1;
                    }
                    break;
                case "CDMA":
                    if (dbm >= -75) tmpLevel = 4;
                    else if (dbm >= -85) tmpLevel = 3;
                    else if (dbm >= -95) tmpLevel = 2;
                    else if (dbm >= -100) tmpLevel = 1;
                    break;
                case "EVDO":
                    if (dbm >= -65) tmpLevel = 4;
                    else if (dbm >= -75) tmpLevel = 3;
                    else if (dbm >= -90) tmpLevel = 2;
                    else if (dbm >= -105) tmpLevel = 1;
                    break;
                default:
                    break;
            }
        }
        return tmpLevel;
    }

    /* ---Takes LTE or GSM/UMTS values from the parsed signal strength text--- */
    private void applyCellFallback(Resources res, PhoneStateMonitor monitor, int testCid, int testLac, int testPsc) {
        // Parses the monitor text with SignalStrength2 and prefers LTE when its RSRP is valid.
        // Next comes a valid GSM signal, labelled GSM for a cid of 65535 or less and UMTS above;
        // all other cases only log. The given ids replace the record's ids.
        if (monitor != null) {
            String signalStrText = monitor.signalStrengthText;
            SignalStrength2 parsed = new SignalStrength2(signalStrText);
            String origRadioName = radioName;
            if (SignalStrength2.isValidRsrp(parsed.lteRsrp)) {
                networkType = 13;
                radioName = CellInfoHelper.getNetworkTypeName(networkType);
                minSignal = -140;
                maxSignal = -44;
                networkTech = "LTE";
                signalType = "RSRP";
                rsrp = parsed.lteRsrp;
                dbmValue = rsrp;
                asuLevel = asuFromRsrp(rsrp);
                level = levelForDbm(rsrp, "LTE");
                // RSRQ is copied as parsed; RSSNR, CQI and TA only when they pass their checks.
                rsrq = parsed.lteRsrq;
                if (SignalStrength2.isValidRssnr(parsed.lteRssnr)) {
                    rssnr = parsed.lteRssnr;
                    rssnrValid = true;
                }
                if (parsed.lteCqi != CellInfoHelper.invalidCode) cqi = parsed.lteCqi;
                if (parsed.timingAdvance != CellInfoHelper.invalidCode) timingAdvance = parsed.timingAdvance;
                cid = testCid;
                tac = testLac;
                pci = testPsc;
                if (cid != -1 && cid != Integer.MAX_VALUE) {
                    enbId = cid / 256;
                    cellSector = cid % 256;
                }
                if (debugEnabled)
                    debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rsrp + " [" + ssValue
                            + "] " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " | ";
                setLteKeys();
            } else if (SignalStrength2.isValidSignal(parsed.gsmSignalStrength, true)) {
                if (testCid <= 65535) {
                    networkType = 2;
                    radioName = CellInfoHelper.getNetworkTypeName(networkType);
                    minSignal = -113;
                    maxSignal = -51;
                    networkTech = "GSM";
                    signalType = "RSSI";
                    // The GSM strength is read as ASU when 0..31 and as dBm when -113..-51. Other
                    // values except 99 go to applyGsmLevels, and ASU 0 or 99 retries it.
                    if (parsed.gsmSignalStrength >= 0 && parsed.gsmSignalStrength <= 31) {
                        asuLevel = parsed.gsmSignalStrength;
                        rssi = asuToDbm(asuLevel);
                        dbmValue = rssi;
                        level = levelForTech(asuLevel, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi;
                    } else if (parsed.gsmSignalStrength >= -113 && parsed.gsmSignalStrength <= -51) {
                        rssi = parsed.gsmSignalStrength;
                        dbmValue = rssi;
                        asuLevel = asuFromDbm(rssi);
                        level = levelForTech(asuLevel, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi;
                    } else if (parsed.gsmSignalStrength != 99) {
                        applyGsmLevels(res, monitor, networkTech);
                    }
                    if (asuLevel == 0 || asuLevel == 99) {
                        applyGsmLevels(res, monitor, networkTech);
                    }
                    // A cid of 65535 is not stored in the GSM case.
                    if (testCid != 65535) cid = testCid;
                    lac = testLac;
                    psc = testPsc;
                    setGsmKeys();
                } else {
                    networkType = 3;
                    radioName = CellInfoHelper.getNetworkTypeName(networkType);
                    minSignal = -113;
                    maxSignal = -51;
                    networkTech = "UMTS";
                    signalType = "RSSI";
                    if (parsed.gsmSignalStrength >= 0 && parsed.gsmSignalStrength <= 31) {
                        asuLevel = parsed.gsmSignalStrength;
                        rssi = asuToDbm(asuLevel);
                        dbmValue = rssi;
                        level = levelForTech(asuLevel, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + rscp;
                    } else if (parsed.gsmSignalStrength >= -113 && parsed.gsmSignalStrength <= -51) {
                        rssi = parsed.gsmSignalStrength;
                        dbmValue = rssi;
                        asuLevel = asuFromDbm(rssi);
                        level = levelForTech(asuLevel, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + rscp;
                    } else if (parsed.gsmSignalStrength != 99) {
                        applyGsmLevels(res, monitor, networkTech);
                    }
                    if (asuLevel == 0 || asuLevel == 99) {
                        applyGsmLevels(res, monitor, networkTech);
                    }
                    // The UMTS id is split as in the WCDMA path.
                    umtsCid = testCid;
                    if (umtsCid != -1 && umtsCid != Integer.MAX_VALUE) {
                        cid = umtsCid & 0xFFFF;
                        rncBits = umtsCid & 0xFFFF0000;
                        rncId = rncBits >> 16;
                    }
                    lac = testLac;
                    psc = testPsc;
                    setUmtsKeys();
                }
            } else if (debugEnabled) {
                debugLog = debugLog + radioName + "/" + networkTech + " (" + simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + dbmValue;
            }
            if (debugEnabled) debugLog = debugLog + " | orig. type 4 " + origRadioName;
        }
    }

    /**
     * Returns true only when otherType is positive and one of three cases holds. Type 0 matches
     * when networkTech equals otherType's generation name. A type from the group parseCell treats
     * as UMTS matches when networkTech is "GSM" and otherType's generation is also "GSM". Type 13
     * matches a different otherType of the same generation as networkTech.
     */
    private boolean isSameTech(int type, int otherType) {
        boolean same = false;
        if (otherType > 0) {
            switch (type) {
                case 0:
                    if (networkTech != null && networkTech.equals(CellInfoHelper.getNetworkGenerationName(otherType))) {
                        same = true;
                    }
                    break;
                case 3:
                case 8:
                case 9:
                case 10:
                case 15:
                    if (networkTech != null && networkTech.equals("GSM") && networkTech.equals(CellInfoHelper.getNetworkGenerationName(otherType))) {
                        same = true;
                    }
                    break;
                case 13:
                    if (otherType != 13 && networkTech != null && networkTech.equals(CellInfoHelper.getNetworkGenerationName(otherType))) {
                        same = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return same;
    }

    /**
     * Maps -113..-2 dBm to dBm + 111, clamped to 0..63; other values become 99 and then 63.
     * Examples: -100 gives 11, -113 gives 0, -1 gives 63.
     */
    public static int ecioIndex(int dbm) {
        int index;
        if (dbm < -113 || dbm >= -1) {
            index = 99;
        } else {
            index = dbm + 111;
        }
        if (index < 0) {
            index = 0;
        } else if (index > 63) {
            index = 63;
        }

        return index;
    }

    /*============================================*/

    private static int levelToAsu(int levelValue, String tech) {
        int asu = -1000;
        if (levelValue <= 0 || levelValue > 4 || tech == null) {
            asu = -1000;
        } else {
            switch (tech) {
                case "LTE":
                    asu = SignalStrength2.LTE_LEVEL_ASU[levelValue];
                    break;
                case "UMTS":
                case "GSM":
                    if (levelValue == 1) {
                        asu = 3;
                    } else if (levelValue == 2) {
                        asu = 5;
                    } else if (levelValue == 3) {
                        asu = 8;
                    } else {
                        asu = 12;
                    }
                    break;
                default:
                    asu = -1000;
                    break;
            }
        }
        return asu;
    }

    /**
     * GSM keys: LAC and cid, with no third key.
     */
    private void setGsmKeys() {
        locationCode = lac;
        cellCode = cid;
        scramblingCode = -1;
    }

    /*============================================*/

    private void applyCdmaFallback(PhoneStateMonitor monitor) {
        int evdoEcioValue, evdoSnrValue = -1000;
        boolean evdo;
        int cdmaDbmValue = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{"getCdmaDbm"});
        if (SignalStrength2.isValidCdmaDbm(cdmaDbmValue)) {
            int cdmaEcioValue = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{"getCdmaEcio"});
            int evdoDbmValue = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{"getEvdoDbm"});
            evdo = (evdoDbmValue > -120);
            if (evdo) {
                evdoEcioValue = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{"getEvdoEcio"});
                evdoSnrValue = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{"getEvdoSnr"});
            } else {
                evdoEcioValue = -1000;
            }
            applyCdmaSignals(evdo, cdmaDbmValue, cdmaEcioValue, evdoDbmValue, evdoEcioValue, evdoSnrValue);
        }
    }

    /**
     * RSCP = ASU - 121, so ASU 26 gives -95; 99, 255 and negative values give -1000.
     */
    public static int rscpFromAsu(int asu) {
        return asu != 255 && asu != 99 && asu >= 0 ? asu - 121 : -1000;
    }

    /*============================================*/

    private void setUmtsKeys() {
        locationCode = lac;
        cellCode = umtsCid;
        scramblingCode = psc;
    }

    /*============================================*/

    public static int asuFromRscp(int rscp) {
        return (rscp == -1000) ? 99 : rscp + 121;
    }

    /**
     * LTE keys: TAC, cid and PCI.
     */
    private void setLteKeys() {
        locationCode = tac;
        cellCode = cid;
        scramblingCode = pci;
    }

    private void setCdmaKeys() {
        locationCode = networkId;
        cellCode = baseStationId;
        scramblingCode = systemId;
    }

    /**
     * Needs a non-null monitor.
     */
    public int getRssnr(Resources res, PhoneStateMonitor monitor) {
        return PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{res.getString(R.string.getLteRssnr)});
    }

    /**
     * -1000 when the text has no "ss=" field, as on newer platforms.
     */
    public int parseSs(String test) {
        return parseIntField(test, "ss=", -1000);
    }

    /**
     * Parses the integer after key, up to the next space or the end of the text. Example: key
     * "rsrq=" in "rsrp=-95 rsrq=-8 rssnr=100" gives -8. Any exception, including null text,
     * returns defVal.
     */
    public int parseIntField(String test, String key, int defVal) {
        int result = defVal;
        try {
            int x = test.indexOf(key);
            int y = test.indexOf(" ", x + 2);
            y = y == -1 ? test.length() : y;
            result = Integer.valueOf(test.substring((x + key.length()), y));
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Example: with networkTech "LTE", locationCode 1234, cellCode 25601 and scramblingCode 301,
     * the key is radioName followed by ": 1234-25601-301". Technologies other than LTE and UMTS
     * omit the last part.
     */
    public String toKeyString() {
        String suffix = (networkTech != null && (networkTech.equals("LTE") || networkTech.equals("UMTS"))) ? "-" + scramblingCode : "";
        return radioName + ": " + locationCode + "-" + cellCode + suffix;
    }

    /* ---A WCDMA cell without a GSM reading but with a valid RSRP is reported as LTE--- */
    public String detectLteType(Resources res, PhoneStateMonitor monitor, String type) {
        // Other cell classes return null, which leaves the class name unchanged.
        String tmpType = null;
        int lteRsrp = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{res.getString(R.string.getLteRsrp)});
        int dbm = PhoneStateMonitor.readSignalValue(monitor.signalStrength, new String[]{res.getString(R.string.getGsmDbm)});
        switch (type) {
            case "CellInfoWcdma":
                if (SignalStrength2.isValidRsrp(lteRsrp) && !SignalStrength2.isGsmLevelGood(dbm))
                    tmpType = "LTE";
                break;
            default:
                break;
        }
        return tmpType;
    }

    /**
     * Sets every signal value to -1000 and the identifiers, levels and keys to -1, with the range
     * at -140..-44. It does not touch registered, simIndex, cellSeq, networkType or the name
     * fields.
     */
    void resetDefaults() {
        slotIndex = 0;

        mcc = mnc = -1;
        dbmValue = asuLevel = rssi = ssValue = rscp = rsrp = cdmaDbm = evdoDbm = -1000;
        level = cdmaLevel = evdoLevel = -1;
        cid = umtsCid = rncBits = rncId = lac = psc = enbId = cellSector = tac = pci = timingAdvance = cqi = -1;
        rsrq = rssnr = -1000;
        locationCode = cellCode = scramblingCode = -1;
        systemId = networkId = baseStationId = latitude = longitude = -1;
        cdmaEcio = evdoEcio = evdoSnr = -1000;
        minSignal = -140;
        maxSignal = -44;
    }

    /**
     * Uses the monitor's GSM ASU as the reading, or -1 without a monitor, and no RSCP.
     */
    public void parseCell(Context context, PhoneStateMonitor monitor, int testCid, int testLac, int testPsc) {
        parseCell(context, monitor, testCid, testLac, testPsc, monitor != null ? monitor.gsmSignal : -1, -1);
    }

    /**
     * Fills identity and signal from loose values according to networkType, which the caller sets
     * first. GSM types use testRssi through applyAsu, and UMTS types use RSSI when registered or
     * RSCP otherwise. Type 13 is treated as LTE from the monitor text, and other types go to
     * applyCellFallback when registered.
     */
    public void parseCell(Context context, PhoneStateMonitor monitor, int testCid, int testLac, int testPsc, int testRssi, int testRscp) {
        Resources res = context.getResources();

        String signalStr = null;
        if (monitor != null) signalStr = monitor.signalStrengthText;
        switch (networkType) {
            case 1:
            case 2:
            case 16:
                minSignal = -113;
                maxSignal = -51;
                networkTech = "GSM";
                signalType = "RSSI";
                // A cid of 0xFFFF is not stored, and the LAC must not be 0, 268435455 or
                // Integer.MAX_VALUE.
                if (testCid != 0xFFFF) cid = testCid;
                if (testLac != 268435455 && testLac != Integer.MAX_VALUE && testLac != 0) {
                    lac = testLac;
                }
                psc = testPsc;
                applyAsu(res, monitor, testRssi);
                if (debugEnabled) debugLog = debugLog + " | Cell: " + lac + " / " + cid;
                setGsmKeys();
                break;

            case 3:
            case 8:
            case 9:
            case 10:
            case 15:
                networkTech = "UMTS";
                if (registered) {
                    minSignal = -113;
                    maxSignal = -51;
                    signalType = "RSSI";
                    // Same ASU / dBm / 99 handling as applyAsu, but always on the given value,
                    // even for SIM 0.
                    if (testRssi >= 0 && testRssi <= 31) {
                        asuLevel = testRssi;
                        rssi = asuToDbm(asuLevel);
                        dbmValue = rssi;
                        level = levelForTech(asuLevel, networkTech);
                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " [" + testRssi + "] " + rssi + " " + rscp;
                    } else if (testRssi >= -113 && testRssi <= -51) {
                        rssi = testRssi;
                        dbmValue = rssi;
                        asuLevel = asuFromDbm(rssi);
                        level = levelForTech(asuLevel, networkTech);

                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + rscp;
                    } else if (testRssi != 99) {
                        applyGsmLevels(res, monitor, networkTech);

                    } else {
                        asuLevel = testRssi;
                        if (debugEnabled)
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") A99 " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + rscp;
                    }
                    if (asuLevel == 0 || asuLevel == 99) {
                        applyGsmLevels(res, monitor, networkTech);
                    }
                } else {
                    asuLevel = testRssi;

                    minSignal = -121;
                    maxSignal = -25;
                    signalType = "RSCP";
                    if (debugEnabled) debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " ";

                    // An unregistered UMTS cell shows RSCP, and a given RSCP wins. Otherwise an
                    // ASU of 0..96 is converted, so ASU 26 gives -95 and level 3. Until then
                    // asuLevel holds testRssi.
                    if (testRscp != -1) {
                        rscp = testRscp;

                        dbmValue = rscp;
                        level = levelForDbm(dbmValue, "RSCP");
                        asuLevel = asuFromRscp(rscp);
                        if (debugEnabled)
                            debugLog = debugLog + "A " + level + " " + asuLevel + " " + rssi + " " + rscp;
                    } else {
                        if (asuLevel >= 0 && asuLevel <= 96) {
                            rscp = rscpFromAsu(asuLevel);
                            dbmValue = rscp;
                            level = levelForDbm(dbmValue, "RSCP");
                        }
                        if (debugEnabled)
                            debugLog = debugLog + "B " + level + " " + asuLevel + " " + rssi + " " + rscp;
                    }
                }
                umtsCid = testCid;
                if (umtsCid != -1 && umtsCid != Integer.MAX_VALUE) {
                    cid = umtsCid & 0xFFFF;
                    rncBits = umtsCid & 0xFFFF0000;
                    rncId = rncBits >> 16;
                }
                if (testLac != 268435455 && testLac != Integer.MAX_VALUE && testLac != 0)
                    lac = testLac;
                psc = testPsc;
                if (debugEnabled) debugLog = debugLog + " | Cell: " + umtsCid + " / " + psc;
                setUmtsKeys();
                break;

            case 13:
                minSignal = -140;
                maxSignal = -44;
                networkTech = "LTE";
                signalType = "RSRP";
                cid = testCid;
                tac = testLac;
                // A PCI of 0 or -1 is not stored.
                if (testPsc != 0 && testPsc != -1) pci = testPsc;
                if (cid != -1 && cid != Integer.MAX_VALUE) {
                    enbId = cid / 256;
                    cellSector = cid % 256;
                }
                if (debugEnabled) debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ")";
                if (registered) {
                    parseSignalString(signalStr, true, 0);
                    if (debugEnabled)
                        debugLog = debugLog + " :S: " + cellSeq + " " + level + " " + asuLevel + " " + rsrp + " [" + ssValue + "] " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance;
                } else {
                    if (debugEnabled)
                        debugLog = debugLog + " :N: " + cellSeq + " " + level + " " + asuLevel + " " + rsrp + " [" + ssValue + "] " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance;
                }
                // A valid cdmaDbm lets rssi take bestCdmaDbm alongside the LTE values.
                if (SignalStrength2.isValidCdmaDbm(cdmaDbm)) {
                    rssi = bestCdmaDbm();
                    if (debugEnabled)
                        debugLog = debugLog + " -- " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr;
                }
                setLteKeys();
                // A registered SIM 0 with no RSRP falls back. If the cid is 65535 or less, there
                // is no PCI and the GSM reading is valid, it is tried as GSM, with applyAsu(-1)
                // taking the monitor's ASU. If that ASU is invalid, or in the other case, the LTE
                // values come from the monitor. If RSRP is still -1000, applyDualCell tries GSM or
                // UMTS with the LTE keys just set.
                if (registered && this.simIndex == 0 && rsrp == -1000) {
                    /* ---No LTE reading: a short cell id may be a GSM cell--- */
                    if (cid <= 65535 && pci < 0 && SignalStrength2.isValidSignal(testRssi, false)) {
                        if (debugEnabled) debugLog = debugLog + " >> ";
                        applyAsu(res, monitor, -1);
                        if (SignalStrength2.isValidAsu(asuLevel)) {
                            minSignal = -113;
                            maxSignal = -51;
                            networkType = 2;
                            networkTech = "GSM";
                            signalType = "RSSI";
                            // The level is recomputed because applyAsu used networkTech "LTE", for
                            // which levelForTech gives -1.
                            level = levelForTech(asuLevel, networkTech);
                            if (debugEnabled)
                                debugLog = debugLog + " >> Type2: " + networkType + " " + level;
                            if (testCid != 0xFFFF) cid = testCid;
                            lac = testLac;
                            psc = testPsc;
                            setGsmKeys();
                        } else if (monitor != null)
                            applyLteSignal(res, monitor.signalStrength, networkTech);
                    } else {
                        if (monitor != null)
                            applyLteSignal(res, monitor.signalStrength, networkTech);
                        if (rsrp == -1000)
                            applyDualCell(res, monitor, locationCode, cellCode, scramblingCode);
                    }
                }
                if (debugEnabled) debugLog = debugLog + " | Cell: " + cid + " / " + pci;
                break;

            default:
                if (registered) {
                    applyCellFallback(res, monitor, testCid, testLac, testPsc);
                    break;
                }
                if (debugEnabled) {
                    debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") DEFG "
                            + cellSeq + " " + level + " " + asuLevel + " " + dbmValue;
                }
                break;
        }
        if (debugEnabled) debugLog = debugLog + " ||\nisRegistered: " + registered;
        if (level == -1) level = 0;
    }

    /**
     * Acts only on a registered record with a monitor. It stores the given CDMA ids and
     * coordinates, then chooses by networkType. GSM types read GSM values, CDMA types the
     * monitor's CDMA values, type 13 parses the monitor text as LTE over CDMA, and any other type
     * reads CDMA values by getter name. Types 4 and 7 are handled as CDMA without EVDO.
     */
    public void applyCdmaCell(Resources res, int sysId, int netId, int baseId, int baseLat, int baseLon, PhoneStateMonitor monitor) {
        if (!registered || monitor == null) {
            return;
        }
        int monitorCdmaDbm = monitor.cdmaDbm, monitorCdmaEcio = monitor.cdmaEcio, monitorEvdoDbm = monitor.evdoDbm, monitorEvdoEcio = monitor.evdoEcio, monitorEvdoSnr = monitor.evdoSnr;
        boolean evdo = true;
        if (networkType == 4 || networkType == 7) {
            evdo = false;
        }

        systemId = sysId;
        networkId = netId;
        baseStationId = baseId;
        latitude = baseLat;
        longitude = baseLon;
        switch (networkType) {
            case 1:
            case 2:
            case 16: {
                minSignal = -113;
                maxSignal = -51;
                if (debugEnabled)
                    debugLog = debugLog + " | orig. nwtypess 1 : " + networkTech + " -> ";

                networkTech = "GSM";
                signalType = "RSSI";
                if (debugEnabled)
                    debugLog = debugLog + networkTech + " | ";

                if (monitor.cid != 0xFFFF) cid = monitor.cid;
                int testLac = monitor.lac;
                if (testLac != 268435455 && testLac != Integer.MAX_VALUE && testLac != 0)
                    lac = testLac;
                psc = monitor.psc;
                applyGsmLevels(res, monitor, networkTech);
                if (debugEnabled) debugLog = debugLog + " | Cell: " + lac + " / " + cid;
                setGsmKeys();
                break;
            }

            case 4:
            case 5:
            case 6:
            case 7:
            case 12:
            case 14:
                // minSignal is -105 with EVDO and -100 without.
                if (evdo) {
                    minSignal = -105;
                } else {
                    minSignal = -100;
                }
                maxSignal = -51;
                networkTech = "CDMA";
                signalType = "RSSIcdma";

                applyCdmaSignals(evdo, monitorCdmaDbm, monitorCdmaEcio, monitorEvdoDbm, monitorEvdoEcio, monitorEvdoSnr);
                if (debugEnabled) {
                    debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + "): " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr + " | ";
                }
                // An rssi below -117 is retried from the parsed monitor text.
                if (rssi < -117 && registered) {
                    String signalString = monitor.signalStrengthText;
                    SignalStrength2 sigStr = new SignalStrength2(signalString);
                    applyCdmaSignals(evdo, sigStr.cdmaDbm, sigStr.cdmaEcio, sigStr.evdoDbm, sigStr.evdoEcio, sigStr.evdoSnr);
                    if (debugEnabled) {
                        debugLog = debugLog + "180 " + level + " " + asuLevel + " " + rssi + " " + cdmaDbm + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr + " | ";
                    }
                }
                setCdmaKeys();
                break;

            case 13: {
                String signalString = monitor.signalStrengthText;
                // Only the registered SIM 0 with text gets signal values here. An RSRP that fails
                // isValidRsrp switches the record to CDMA values from the same text.
                if (registered && this.simIndex == 0 && signalString != null) {
                    minSignal = -140;
                    maxSignal = -44;
                    networkTech = "LTECDMA";
                    signalType = "RSRP";
                    parseSignalString(signalString, false, 0);
                    rssi = bestCdmaDbm();
                    if (debugEnabled) {
                        debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") | ";
                        debugLog = debugLog + "C02 " + level + " " + asuLevel + " " + rsrp + " [" + ssValue + "] " + rsrq + " " + rssnr + " " + cqi + " " + timingAdvance + " -- ";
                        debugLog = debugLog + rssi + " (" + cdmaDbm + "/" + evdoDbm + ") " + cdmaEcio + " " + evdoEcio + " " + evdoSnr;
                    }
                    if (!SignalStrength2.isValidRsrp(rsrp)) {
                        if (evdo) {
                            minSignal = -105;
                        } else {
                            minSignal = -100;
                        }
                        maxSignal = -51;
                        networkTech = "CDMA";
                        signalType = "RSSIcdma";
                        parseCdmaLevels(signalString, true);
                        if (debugEnabled) {
                            debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") | ";
                            debugLog = debugLog + "C03 " + level + " (" + cdmaLevel + "/" + evdoLevel + ") " + asuLevel + " " + rssi + " (" + cdmaDbm + "/" + evdoDbm + ") " + cdmaEcio + " " + evdoEcio + " " + evdoSnr;
                        }
                    }
                }
                // The keys are CDMA even when LTE values were found.
                setCdmaKeys();
                break;
            }

            default:
                minSignal = -105;
                maxSignal = -51;
                networkTech = "CDMA";
                signalType = "RSSIcdma";
                applyCdmaFallback(monitor);
                if (debugEnabled) {
                    debugLog = debugLog + radioName + "/" + networkTech + " (" + this.simIndex + ") DEFC " + cellSeq + " " + level + " " + asuLevel + " " + rssi + " " + cdmaDbm
                            + " " + evdoDbm + " " + cdmaEcio + " " + evdoEcio + " " + evdoSnr;
                }
                setCdmaKeys();
                break;
        }
        if (debugEnabled) {
            debugLog = debugLog + " | Cell: " + systemId + " / " + networkId + " / " + baseStationId;
            debugLog = debugLog + " ||\nisRegistered: " + registered;
        }
        if (level == -1) level = 0;
    }


    /*============================================*/

    public void applySimLink(PhoneStateMonitor monitor) {
        if (monitor == null || monitor.signalStrengthText == null || monitor.gsmCellLocation == null) return;
        switch (networkTech) {
            case "GSM":
                if (cid == monitor.cid) applySim2Signal(monitor.gsmSignal);
                break;

            case "UMTS":
                if (umtsCid == monitor.cid) applySim2Signal(monitor.gsmSignal);
                break;
            case "LTE":
                if (cid != monitor.cid) break;
                break;
            default:
                break;
        }
    }

    /*============================================*/

    public void parseCdmaLevels(String signalStr, boolean updateRssi) {
        parseSignalString(signalStr, false, 2);
        rssi = bestCdmaDbm();
        if (updateRssi) {
            minSignal = -105;
            maxSignal = -51;
            asuLevel = levelFromRssiEcio(cdmaDbm, cdmaEcio);
            dbmValue = rssi;
            level = levelForDbm(dbmValue, "CDMA");
        }
    }

    /**
     * Returns -1 for null text or text with no "ss=" value.
     */
    public int parseSsFrom(String cellInfo) {
        int i = -1;
        if (cellInfo != null) {
            i = parseIntField(cellInfo, "ss=", -1);
        }
        return i;
    }

    /**
     * The first three characters are the MCC and the rest the MNC: "310260" gives 310 and 260, and
     * "26201" gives 262 and 1. Text of four characters or fewer leaves mcc and mnc unchanged.
     */
    public void parsePlmn() {
        if (plmn != null && plmn.length() > 4) {
            try {
                mcc = Integer.parseInt(plmn.substring(0, 3));
                mnc = Integer.parseInt(plmn.substring(3, plmn.length()));
            } catch (Exception px) {
            }
        }
    }

    /**
     * Only a GSM record with cid 0 is touched. It takes the cid and LAC from the monitor's
     * location, the LAC only when the location's cid is positive, and its GSM keys are refreshed.
     */
    public void applySim2Cell(PhoneStateMonitor monitor) {
        if (monitor == null || monitor.signalStrengthText == null || monitor.gsmCellLocation == null) return;
        switch (networkTech) {
            case "GSM":
                if (cid == 0) {
                    int testCid = monitor.gsmCellLocation.getCid();
                    if (testCid > 0) {
                        cid = testCid;
                        lac = monitor.gsmCellLocation.getLac();
                    }
                    if (debugEnabled)
                        debugLog = debugLog + "\nCell(2SIM): " + lac + " / " + cid + " | ";
                    setGsmKeys();
                }
                break;
            case "UMTS":
            case "LTE":
            default:
                break;
        }
    }

    /**
     * RSRP = ASU - 140, so 0 gives -140 and 97 gives -43; 99, 255 and negative values give -1000.
     */
    public int rsrpFromAsu(int asuLevel) {
        return (asuLevel != 255 && asuLevel != 99 && asuLevel >= 0) ? asuLevel - 140 : -1000;
    }

    /**
     * Clamped inverse: -140 or lower gives 0, -43 or higher gives 97, and anything between gives
     * RSRP + 140, so -100 gives 40.
     */
    public int asuFromRsrp(int rsrp) {
        return (rsrp <= -140) ? 0 : (rsrp >= -43) ? 97 : rsrp + 140;
    }

    /**
     * Callers pass an ss value here, which is read as an LTE ASU.
     */
    public int rsrpFromLevel(int level) {
        return rsrpFromAsu(level);
    }
}
