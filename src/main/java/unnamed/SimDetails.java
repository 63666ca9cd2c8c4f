/*
 * Gathers what one SIM slot reports: SIM state, phone type, device and subscriber identifiers, SIM
 * and network operator, country, MCC/MNC, roaming, data state, network type and calling
 * capabilities, and keeps each in a field. The constructor runs the loaders in a fixed order. Each
 * loader picks one of three sources: the TelephonyManagerEx extension when one is passed, plain
 * TelephonyManager calls when simCount is 1, or otherwise methods looked up by name through
 * GeminiCellFetcher with the subscription id or slot index. Missing text becomes the one_dash
 * string and missing numbers stay -1, and loaders may fill network fields by copying the SIM
 * fields.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.mediatek.telephony.TelephonyManagerEx;
import com.melrotia.cellinfomini.R;

import java.util.Locale;

// SIM details (SIM 1 or SIM 2)
public class SimDetails {

  /**
   * Last service state copied from the PhoneStateMonitor by loadExtendedState; -1 until then. The
   * network loaders take their SIM-copy shortcut only when it equals 0.
   */
  public int cachedNetworkType = -1;
  boolean hasPhoneStatePermission = false;
  boolean forceRefresh = false;

  int slotIndex;
  public int simState;
  public String simStateName;
  public boolean isRoaming;
  String deviceId = null;
  public int phoneType;
  public String phoneTypeName;
  String subscriberId = null;
  String simSerialNumber = null;
  String line1Number = null;
  public String simOperator;
  public String simOperatorName;
  String simCountry;
  /**
   * -1 means the MCC/MNC could not be parsed from simOperator. loadLineAndSerial uses simMcc as a
   * required IMSI prefix, so it must be set before that runs.
   */
  public int simMcc = -1;
  public int simMnc = -1;
  /**
   * Besides the TelephonyManager DATA_* constants, loadDataState can store -1001 here when no
   * source answered.
   */
  public int dataState = TelephonyManager.DATA_DISCONNECTED;
  public String networkOperator;
  public String networkOperatorName;
  String networkCountry;
  public int networkMcc = -1;
  public int networkMnc = -1;
  public int networkType;
  String networkTypeName;
  public String networkGeneration;

  boolean demoMode = false;
  int subscriptionId, simCount;
  boolean isDefaultSlot, videoCallingEnabled, worldPhone;
  public boolean volteAvailable, videoTelephonyAvailable, wifiCallingAvailable, voiceCapable;

	public SimDetails(Resources res, TelephonyManager tm, TelephonyManagerEx tmGemini,
      SubscriptionManager sm, PhoneStateMonitor monitor, int serviceState,
	    boolean refresh, boolean permitted, String curLocale, int count, int index, int id) {

    hasPhoneStatePermission = permitted;
    forceRefresh = refresh;
    simCount = count;
    slotIndex = index;
    // A negative id is clamped to 0, so an id of -1 is used as subscription 0 in every by-name
    // call.
    subscriptionId = (id < 0) ? 0 : id;
    // Slot 0 is the only slot allowed to fall back to the plain, slot-less TelephonyManager calls
    // when the per-subscription lookups give nothing.
    isDefaultSlot = (slotIndex == 0);

    // The SIM state has to be known first, because the absent-SIM check just below depends on it.
    loadSimState(res, tm, tmGemini);
    // An absent SIM without a forced refresh only gets placeholder values. Otherwise the steps run
    // in this order because the identifiers (the subscriber id's MCC check) and loadExtendedState
    // read simOperatorName, simMcc and simCountry, which loadExtendedSim sets first.
    if (!forceRefresh && simState == TelephonyManager.SIM_STATE_ABSENT) {
      initDefaults(res, tm, tmGemini);
    } else {
      loadExtendedSim(res, tm, tmGemini, sm, forceRefresh, curLocale);
      loadIdentifiersWithPermission(res, tm, tmGemini, sm, forceRefresh, permitted);
      loadExtendedState(res, tm, tmGemini, sm, monitor, serviceState, forceRefresh, curLocale);
      loadCapabilities(res, tm);
    }
  }

  // Returns the number of SIM slots
  public static int getSimCount(Resources res, TelephonyManager tm, int count) {

    // The count argument is what comes back when the by-name lookup gives no answer, so callers
    // pass their current guess.
    return GeminiCellFetcher.invokeInt(tm, res.getString(R.string.getSimCount), count);
  }

  // Returns a mobile network's service state/status
  public static int getServiceState(Resources res, TelephonyManager tm,
      int simCount, int subId) {

    String name = res.getString(R.string.getServiceState);
    // Single-SIM devices use the no-argument form. Multi-SIM devices pass the subscription id. In
    // both cases -1 means no answer.
    int idx = (simCount == 1) ? GeminiCellFetcher.invokeInt(tm, name, -1)
        : GeminiCellFetcher.invokeInt(tm, name, subId, -1);
    return idx;
  }

  // Returns a SIM slot's device identifier
  // Several vendor specific methods are tried in turn
  public static String getDeviceIdentifier(TelephonyManager tm, Resources res,
      boolean isDefaultSlot, int index, String dash) {

    // Each step falls through to the next lookup only while the previous one returned dash. The
    // first step passes the index as an int and the later steps pass it as a long, so that
    // differently typed vendor signatures can also match.
    String id = GeminiCellFetcher.invokeString(tm, res.getString(R.string.getImei), index, dash);
		if (id.equals(dash)) {
      id = GeminiCellFetcher.invokeString(tm, res.getString(R.string.getDeviceId), (long) index,
          dash);
      if (id.equals(dash)) {
        id = GeminiCellFetcher.invokeString(tm, res.getString(R.string.getDeviceIdDs),
            (long) index, dash);
        if (id.equals(dash)) {
          id = GeminiCellFetcher.invokeString(tm, res.getString(R.string.getDeviceIdGemini),
              (long) index, dash);
          if (id.equals(dash)) {
            id = GeminiCellFetcher.invokeString(tm,
                res.getString(R.string.getSimSerialNumberGemini), (long) index, dash);
            // The slot-less getDeviceId is tried only for slot 0. For other slots the result stays
            // dash when every by-name lookup fails.
            if (isDefaultSlot && id.equals(dash)) {
              String deviceId = tm.getDeviceId(); // IMEI (GSM), MEID/ESN (CDMA)
              if (deviceId != null) {
                 id = deviceId;
              }
            }
          }
        }
      }
    }
    return id;
  }

  // Whether multi-SIM is enabled, checked on the TelephonyManager class and instance
  public static boolean isMultiSim(Resources res, TelephonyManager tm) {

    boolean v1 = GeminiCellFetcher.invokeStaticBoolean(res.getString(R.string.tm_class),
        res.getString(R.string.isMultiSimEnabled));
    boolean v2 = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isMultiSimEnabled));
    // The result is true if either the static class method or the instance method reports
    // multi-SIM, so one source answering is enough.
    return (v1 || v2);
  }

  // Whether multi-SIM is enabled, checked on the TelephonyManager class and instance
  public static boolean isMultiSimEnabled(Resources res, TelephonyManager tm, boolean def) {

    // This is the same check as isMultiSim, but def is the value each lookup yields when it gives
    // no answer. With def true the result is therefore true even if neither method exists.
    boolean v1 = GeminiCellFetcher.invokeStaticBoolean(res.getString(R.string.tm_class),
        res.getString(R.string.isMultiSimEnabled), def);
    boolean v2 = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isMultiSimEnabled),
        def);
    return (v1 || v2);
  }

  // Returns the state of all available SIM slots
  public static int[] getSimStates(Resources res, TelephonyManager tm, int simCount) {

    // Returns one entry per slot. A simCount of 1 is answered directly with the slot-less call.
    int[] simStates = new int[simCount];
    if (simCount == 1) {
      simStates[0] = tm.getSimState();
    } else {
      String name = res.getString(R.string.getSimState);
      for (int i = 0; i < simCount; i++) {
        int idx = GeminiCellFetcher.invokeInt(tm, name, i, -1);
        // Only slot 0 may fall back to the slot-less state. A later slot whose lookup fails keeps
        // -1 in the array, and callers must handle that value.
        if (i == 0 && idx == -1) {
          idx = tm.getSimState();
        }
        simStates[i] = idx;
      }
    }
    return simStates;
  }

  public static boolean isVoiceCapable(Resources res, TelephonyManager tm) {

    boolean value = false;
    try {
      // If the lookup fails or throws, the result is false, so a missing method reads as not
      // capable. The other is* capability helpers below follow the same pattern.
      value = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isVoiceCapable), false);
    } catch (Exception e) {}
    return value;
  }

  public static boolean isVideoTelephonyAvailable(Resources res, TelephonyManager tm) {

    boolean value = false;
    try {
      value = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isVideoTelephonyAvailable),
        false);
    } catch (Exception e) {}
    return value;
  }

  public static boolean isVideoCallingEnabled(Resources res, TelephonyManager tm) {

    boolean value = false;
    try {
      value = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isVideoCallingEnabled),
        false);
    } catch (Exception e) {}
    return value;
  }

  /**
   * Used when the SIM is absent and no refresh is forced. Only the device id and the phone type
   * are still queried. All SIM and network fields get dash or -1, and cachedNetworkType is reset
   * so that the SIM-copy shortcut cannot fire.
   */
  private void initDefaults(Resources res, TelephonyManager tm, TelephonyManagerEx tmEx) {

    String dash = res.getString(R.string.one_dash);
    cachedNetworkType = -1;
    loadDeviceId(res, tm, tmEx);
    subscriberId = dash;
    simSerialNumber = dash;
    line1Number = dash;
    loadPhoneType(res, tm, tmEx);
    simCountry = dash;
    simOperatorName = dash;
    simOperator = dash;
    simMcc = -1;
    simMnc = -1;
    dataState = TelephonyManager.DATA_DISCONNECTED;
    networkCountry = dash;
    networkOperatorName = dash;
    networkOperator = dash;
    networkMcc = -1;
    networkMnc = -1;
  }

  public static boolean isVolteAvailable(Resources res, TelephonyManager tm) {

    boolean value = false;
    try {
      value = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isVolteAvailable), false);
    } catch (Exception e) {}
    return value;
  }

  public static boolean isWifiCallingAvailable(Resources res, TelephonyManager tm) {

    boolean value = false;
    try {
      value = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isWifiCallingAvailable),
        false);
    } catch (Exception e) {}
    return value;
  }

  public static boolean isWorldPhone(Resources res, TelephonyManager tm) {

    boolean value = false;
    try {
      value = GeminiCellFetcher.invokeBoolean(tm, res.getString(R.string.isWorldPhone), false);
    } catch (Exception e) {}
    return value;
  }

  public void parseNetworkOperator() {

    // Needs at least five characters. For example, "310260" gives MCC 310 and MNC 260, and "26201"
    // gives MCC 262 and MNC 1, because the leading zero is lost in parseInt. A shorter or
    // non-numeric value, or one too long for int, leaves networkMcc and networkMnc unchanged.
    if (networkOperator != null && networkOperator.length() > 4) {
      try {
        networkMcc = Integer.parseInt(networkOperator.substring(0, 3));
        networkMnc = Integer.parseInt(networkOperator.substring(3, networkOperator.length()));
      } catch (Exception e) {}
    }
  }

  // Sets the SIM's device identifiers
  public void loadIdentifiers(Resources res, TelephonyManager tm) {

    String dash = res.getString(R.string.one_dash);
    // This is the single-SIM path. Each identifier read as null or empty becomes dash. Without
    // permission, all four fields show the permission-required text instead.
    if (hasPhoneStatePermission) {
      deviceId = tm.getDeviceId(); // IMEI (GSM), MEID/ESN (CDMA)
      line1Number = tm.getLine1Number();
      simSerialNumber = tm.getSimSerialNumber();
      subscriberId = tm.getSubscriberId(); // IMSI
      try {
        if (deviceId == null || deviceId.equals("")) {
          deviceId = dash;
        }
        if (line1Number == null || line1Number.equals("")) {
          line1Number = dash;
        }
        if (simSerialNumber == null || simSerialNumber.equals("")) {
          simSerialNumber = dash;
        }
        if (subscriberId == null || subscriberId.equals("")) {
          subscriberId = dash;
        }
      } catch (Exception e) {
        deviceId = dash;
        line1Number = dash;
        simSerialNumber = dash;
        subscriberId = dash;
      }
      if (demoMode) {
        deviceId = "1212121212";
        line1Number = "2222222222";
        subscriberId = "3333333333";
        simSerialNumber = "4444444444";
      }
    } else {
      String permissionRequired = res.getString(R.string.read_phone_state_perm_req);
      deviceId = permissionRequired;
      line1Number = permissionRequired;
      simSerialNumber = permissionRequired;
      subscriberId = permissionRequired;
    }
  }

  // Sets the data connection state of the SIM slot
  public void loadDataState(Resources res, TelephonyManager tm, int serviceState) {

    // A single-SIM device asks directly, and an exception stores -1001. Multi-SIM devices try the
    // by-name lookup with an int subscription id and then with a long one, and -1 means no answer.
    if (simCount == 1) {
      try {
        dataState = tm.getDataState();
      } catch (Exception e) {
        dataState = -1001;
      }
    } else {
      try {
        String name = res.getString(R.string.getDataState);
        int idx = GeminiCellFetcher.invokeInt(tm, name, subscriptionId, -1);
        if (idx == -1) {
          idx = GeminiCellFetcher.invokeInt(tm, name, (long) subscriptionId, -1);
        }
        dataState = idx;
      } catch (Exception e) {}
      // Slot 0 may use the slot-less data state. Slot 1 may use it only when slot 0 is absent and
      // slot 1 is present, since the plain call then has a single SIM to report on.
      if (isDefaultSlot && dataState == -1) {
        try {
          dataState = tm.getDataState();
        } catch (Exception e) {
          dataState = -1001;
        }
      } else if (slotIndex == 1 && dataState == -1) {
        int[] simStates = getSimStates(res, tm, simCount);
        if (simStates[0] == TelephonyManager.SIM_STATE_ABSENT &&
            simStates[1] != TelephonyManager.SIM_STATE_ABSENT) {
          try {
            dataState = tm.getDataState();
          } catch (Exception e) {
            dataState = -1001;
          }
        }
      }
      // Any -1 left after the fallbacks is stored as -1001, so a multi-SIM slot never ends with
      // -1.
      if (dataState == -1) {
        dataState = -1001;
      }
    }
  }

  // Sets the SIM card's carrier name
  // On Android 5.1 and later, the SubscriptionInfo carrier name is
  // used if the carrier name cannot be determined otherwise
  public void loadCarrierName(Resources res, TelephonyManager tm, SubscriptionInfo si,
      String curLocale) {

    // loadSimInfo runs first. The SubscriptionInfo carrier name replaces simOperatorName only when
    // that lookup left dash, and an empty or null name from SubscriptionInfo turns back into dash.
    loadSimInfo(res, tm, curLocale);
    if (Build.VERSION.SDK_INT >= 22 && si != null) {
      String dash = res.getString(R.string.one_dash);
      if (simOperatorName.equals(dash)) {
        CharSequence cs = si.getCarrierName();
        if (cs != null) {
          simOperatorName = DisplayFormat.capitalize(cs.toString());
        }
        simOperatorName = DisplayFormat.defaultIfEmpty(simOperatorName, dash);
      }
    }
  }

  public void loadDeviceIdentifiers(Resources res, TelephonyManager tm, SubscriptionManager sm) {

    String dash = res.getString(R.string.one_dash);
    // The identifier path for multi-SIM devices without the extension. API 23 and later ask for
    // the slot's id directly, and earlier versions walk the getDeviceIdentifier chain. A dash
    // result from that chain leaves the previous deviceId, which then becomes dash if it is empty.
    if (hasPhoneStatePermission) {
      if (Build.VERSION.SDK_INT >= 23) { // Android 6.0
        deviceId = tm.getDeviceId(slotIndex); // returns null if id is not available
      } else {
        String id = getDeviceIdentifier(tm, res, isDefaultSlot, slotIndex, dash);
        if (!id.equals(dash)) {
          deviceId = id;
        }
      }
      deviceId = DisplayFormat.defaultIfEmpty(deviceId, dash);
      if (Build.VERSION.SDK_INT >= 22) { // Android 5.1
        sm.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
        // Line number, serial number and subscriber id come from loadLineAndSerial. It filters the
        // subscriber id by simMcc, so SIM details should already be loaded.
        loadLineAndSerial(res, tm);
      } else {
        loadLineAndSerial(res, tm);
      }
      if (demoMode) {
        deviceId = "2121212121";
        line1Number = "7777777777";
        subscriberId = "8888888888";
        simSerialNumber = "9999999999";
      }
    } else {
      String permissionRequired = res.getString(R.string.read_phone_state_perm_req);
      deviceId = permissionRequired;
      line1Number = permissionRequired;
      simSerialNumber = permissionRequired;
      subscriberId = permissionRequired;
    }
  }

  public void loadSubscriptionState(Resources res, TelephonyManager tm, SubscriptionManager sm,
      PhoneStateMonitor monitor, int serviceState, String curLocale) {

    // Roaming is set first because both network loaders read isRoaming to decide whether to copy
    // the SIM values.
    loadRoaming(res, tm, sm);
    loadDataState(res, tm, serviceState);
    if (simCount == 1) {
      loadNetworkInfo(res, tm, sm, curLocale);
    } else {
      loadNetworkState(res, tm, sm, monitor, curLocale);
    }
  }

  public void loadNetworkState(Resources res, TelephonyManager tm, SubscriptionManager sm,
      PhoneStateMonitor monitor, String curLocale) {

    String dash = res.getString(R.string.one_dash);
    // The shortcut applies when the device is not roaming, the monitored state is 0 and the SIM
    // operator name and MCC are known. In that case the network is taken to be the SIM's home
    // operator, and all five network fields are copied from the SIM fields without any lookups.
    if (!isRoaming && cachedNetworkType == 0 && !simOperatorName.equals(dash) &&
        simMcc != -1) {
      networkCountry = simCountry;
      networkOperator = simOperator;
      networkMcc = simMcc;
      networkMnc = simMnc;
      networkOperatorName = simOperatorName;
    } else {

      try {
        String name = res.getString(R.string.getNetworkCountryIsoForSubscription);
        String value = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
        // Each of the three lookups below follows the same ladder. It tries a per-subscription
        // method with an int id, then a method with a long id, then, for slot 0 only, the
        // slot-less TelephonyManager call. An empty string counts as no answer, the same as dash.
        if (value.equals(dash) || value.equals("")) {
            name = res.getString(R.string.getNetworkCountryIso);
            value = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
          if (isDefaultSlot && (value.equals(dash) || value.equals(""))) {
            value = tm.getNetworkCountryIso();
            if (value == null) {
              value = dash;
            }
          }
        }
        if (!value.equals(dash)) {
          // The ISO code is shown in its own country's locale when language curLocale is combined
          // with it. For example, with "fr" and code "DE", getDisplayCountry returns "Allemagne".
          Locale loc = new Locale(curLocale, value);
          networkCountry = loc.getDisplayCountry(loc);
        }
      } catch (Exception e) {}
      networkCountry = DisplayFormat.defaultIfEmpty(networkCountry, dash);

      try {
        String operatorName = res.getString(R.string.getNetworkOperatorName);
        String value = GeminiCellFetcher.invokeString(tm, operatorName, subscriptionId, dash);
        if (value.equals(dash) || value.equals("")) {
          value = GeminiCellFetcher.invokeString(tm, operatorName, (long) subscriptionId, dash);
          if (isDefaultSlot && (value.equals(dash) || value.equals(""))) {
            value = tm.getNetworkOperatorName();
            if (value == null) {
              value = dash;
            }
          }
        }
        // A dash result keeps the previous networkOperatorName. It is not overwritten, and it only
        // becomes dash if that earlier value was empty.
        if (!value.equals(dash)) {
          networkOperatorName = DisplayFormat.capitalize(value);
        }
      } catch (Exception e) {}
      networkOperatorName = DisplayFormat.defaultIfEmpty(networkOperatorName, dash);

      try {
        String name = res.getString(R.string.getNetworkOperatorForSubscription);
        String value = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
        if (value.equals(dash) || value.equals("")) {
          name = res.getString(R.string.getNetworkOperator);
          value = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
          if (isDefaultSlot && (value.equals(dash) || value.equals(""))) {
            value = tm.getNetworkOperator();
            if (value == null) {
              value = dash;
            }
          }
        }
        if (!value.equals(dash)) {
          networkOperator = value;
        }
      } catch (Exception e) {}
      networkOperator = DisplayFormat.defaultIfEmpty(networkOperator, dash);
      // The parse runs after the operator string has been settled, so that networkMcc and
      // networkMnc match it. If the parse leaves networkMcc at -1, the monitor's values can still
      // supply them.
      parseNetworkOperator();

      // When no lookup gave a usable MCC, the PhoneStateMonitor's MCC and MNC are used if its MCC
      // is positive, and networkOperator is rebuilt from them through CellInfoRecord.formatPlmn.
      if (networkMcc == -1 && monitor != null && monitor.mcc > 0) {
        networkMcc = monitor.mcc;
        networkMnc = monitor.mnc;
        networkOperator = CellInfoRecord.formatPlmn(networkMcc, networkMnc, null);
        networkOperator = DisplayFormat.defaultIfEmpty(networkOperator, dash);
      }
    }

    try {
      String name = res.getString(R.string.getNetworkType);
      int idx = GeminiCellFetcher.invokeInt(tm, name, subscriptionId, -1);
      // A result of 0 or less counts as no answer, so the ladder continues from data network type
      // to voice network type, each tried with an int and then a long id. The slot-less type is
      // the last resort, for slot 0 only.
      if (idx <= 0) {
        idx = GeminiCellFetcher.invokeInt(tm, name, (long) subscriptionId, -1);
        if (idx <= 0) {
          name = res.getString(R.string.getVoiceNetworkType);
          idx = GeminiCellFetcher.invokeInt(tm, name, subscriptionId, -1);
          if (idx <= 0) {
            idx = GeminiCellFetcher.invokeInt(tm, name, (long) subscriptionId, -1);
            if (isDefaultSlot && idx <= 0) {
              idx = tm.getNetworkType();
            }
          }
        }
      }
      networkType = idx;
    } catch (Exception e) {}
    // If every source failed, the type is stored as 0 instead of -1, so the name and generation
    // lookups always receive a non-negative value.
    if (networkType == -1) {
      networkType = 0;
    }
    networkTypeName = CellInfoHelper.getNetworkTypeName(networkType);
    networkGeneration = CellInfoHelper.getNetworkGenerationName(networkType);
  }

  // Sets the SIM's country, carrier and MCC+MNC on single SIM devices
  public void loadSimDetails(Resources res, TelephonyManager tm, SubscriptionManager sm,
      String curLocale) {

    SubscriptionInfo si = null;
    // SubscriptionInfo is fetched only on API 22 and later and only with the phone-state
    // permission. Otherwise it stays null, and the carrier-name fallback below is skipped.
    if (Build.VERSION.SDK_INT >= 22 && hasPhoneStatePermission) {
      si = sm.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
    }
    String dash = res.getString(R.string.one_dash);
    loadPhoneType(res, tm, null);

    // Country of the SIM
    Locale loc = new Locale(curLocale, tm.getSimCountryIso());
    simCountry = loc.getDisplayCountry(loc);
    simCountry = DisplayFormat.defaultIfEmpty(simCountry, dash);

    // Telephone carrier
    simOperatorName = DisplayFormat.capitalize(tm.getSimOperatorName());
    // The SubscriptionInfo carrier name is used only when the SIM operator name is null or empty.
    // An existing name is never replaced.
    if (simOperatorName == null || simOperatorName.equals("")) {
      if (Build.VERSION.SDK_INT >= 22 && si != null) {
        CharSequence cs = si.getCarrierName();
        if (cs != null) {
          simOperatorName = DisplayFormat.capitalize(cs.toString());
        }
      }
    }
    simOperatorName = DisplayFormat.defaultIfEmpty(simOperatorName, dash);

    // MCC+MNC (mobile country code + mobile network code)
    simOperator = tm.getSimOperator();
    simOperator = DisplayFormat.defaultIfEmpty(simOperator, dash);
    // The same five-character rule as parseNetworkOperator applies here. For example, "23415"
    // gives simMcc 234 and simMnc 15, and a failed parse keeps the earlier values.
    if (simOperator != null && simOperator.length() > 4) {
      try {
        simMcc = Integer.parseInt(simOperator.substring(0, 3));
        simMnc = Integer.parseInt(simOperator.substring(3, simOperator.length()));
      } catch (Exception e) {}
    }
  }

  // Sets the device identifier of the SIM slot
  public void loadDeviceId(Resources res, TelephonyManager tm, TelephonyManagerEx tmEx) {

    String dash = res.getString(R.string.one_dash);
    String permissionRequired = res.getString(R.string.read_phone_state_perm_req);
    // The source is chosen in this order: the extension for the slot, then the slot-less call on
    // single-SIM devices, then the multi-SIM path. Only the multi-SIM path turns an empty or null
    // result into dash.
    if (tmEx != null) {
      if (hasPhoneStatePermission) {
        deviceId = tmEx.getDeviceId(slotIndex);
      } else {
        deviceId = permissionRequired;
      }
    } else if (simCount == 1) {
      if (hasPhoneStatePermission) {
        deviceId = tm.getDeviceId();
      } else {
        deviceId = permissionRequired;
      }
    } else if (hasPhoneStatePermission) {
      if (Build.VERSION.SDK_INT >= 23) { // Android 6.0
        deviceId = tm.getDeviceId(slotIndex);
      } else {
        String id = getDeviceIdentifier(tm, res, isDefaultSlot, slotIndex, dash);
        if (!id.equals(dash)) {
          deviceId = id;
        }
      }
      deviceId = DisplayFormat.defaultIfEmpty(deviceId, dash);
    } else {
      deviceId = permissionRequired;
    }
  }

  public void loadIdentifiersWithPermission(Resources res, TelephonyManager tm,
      TelephonyManagerEx tmGemini, SubscriptionManager sm, boolean refresh, boolean permitted) {

    forceRefresh = refresh;
    hasPhoneStatePermission = permitted;
    // Nothing is loaded for an absent SIM unless a refresh is forced, so the earlier placeholder
    // values remain.
    if (forceRefresh || simState != TelephonyManager.SIM_STATE_ABSENT) {
      // With the extension, each of the four identifiers is read for slotIndex and an empty value
      // becomes dash. Otherwise the single-SIM or multi-SIM loader is used.
      if (tmGemini != null) {
        if (hasPhoneStatePermission) {
          deviceId = tmGemini.getDeviceId(slotIndex);
          line1Number = tmGemini.getLine1Number(slotIndex);
          subscriberId = tmGemini.getSubscriberId(slotIndex);
          simSerialNumber = tmGemini.getSimSerialNumber(slotIndex);
          String dash = res.getString(R.string.one_dash);
          line1Number = DisplayFormat.defaultIfEmpty(line1Number, dash);
          subscriberId = DisplayFormat.defaultIfEmpty(subscriberId, dash);
          simSerialNumber = DisplayFormat.defaultIfEmpty(simSerialNumber, dash);
          deviceId = DisplayFormat.defaultIfEmpty(deviceId, dash);
          if (demoMode) {
            if (slotIndex == 0) {
              deviceId = "1212121212";
              line1Number = "2222222222";
              subscriberId = "3333333333";
              simSerialNumber = "4444444444";
            } else {
              deviceId = "2121212121";
              line1Number = "7777777777";
              subscriberId = "8888888888";
              simSerialNumber = "9999999999";
            }
          }
        } else {
          String permissionRequired = res.getString(R.string.read_phone_state_perm_req);
          line1Number = permissionRequired;
          subscriberId = permissionRequired;
          simSerialNumber = permissionRequired;
          deviceId = permissionRequired;
        }
      } else if (simCount == 1) {
        loadIdentifiers(res, tm);
      } else {
        loadDeviceIdentifiers(res, tm, sm);
      }
    }
  }

  // Get a detailed description of your SIM card
  public void loadExtendedSim(Resources res, TelephonyManager tm, TelephonyManagerEx tmGemini,
      SubscriptionManager sm, boolean refresh, String curLocale) {

    forceRefresh = refresh;
    // For an absent SIM without a forced refresh, only the phone type is updated and the SIM
    // fields keep their earlier values.
    if (!forceRefresh && simState == TelephonyManager.SIM_STATE_ABSENT) {
      loadPhoneType(res, tm, tmGemini);
    } else {
      String dash = res.getString(R.string.one_dash);
      if (tmGemini != null) {
        // If any extension call or the parseInt below throws, the remaining assignments in this
        // block are skipped. For example, a non-numeric operator leaves simMcc and simMnc at their
        // previous values with no retry.
        try {
          loadPhoneType(res, tm, tmGemini);

          // Country of the SIM
          Locale loc = new Locale(curLocale, tmGemini.getSimCountryIso(slotIndex));
          simCountry = loc.getDisplayCountry(loc);
          simCountry = DisplayFormat.defaultIfEmpty(simCountry, dash);

          // Telephone carrier
          simOperatorName = DisplayFormat.capitalize(tmGemini.getSimOperatorName(slotIndex));
          simOperatorName = DisplayFormat.defaultIfEmpty(simOperatorName, dash);

          // MCC+MNC (mobile country code + mobile network code)
          simOperator = tmGemini.getSimOperator(slotIndex);
          simOperator = DisplayFormat.defaultIfEmpty(simOperator, dash);
          if (simOperator != null && simOperator.length() > 4) {
            simMcc = Integer.parseInt(simOperator.substring(0, 3));
            simMnc = Integer.parseInt(simOperator.substring(3, simOperator.length()));
          }
        } catch (Exception e) {}
      } else if (simCount == 1) {
        loadSimDetails(res, tm, sm, curLocale);
      } else {
        loadSimFallback(res, tm, sm, curLocale);
      }
    }
  }

  public void loadExtendedState(Resources res, TelephonyManager tm, TelephonyManagerEx tmGemini,
      SubscriptionManager sm, PhoneStateMonitor monitor, int serviceState, boolean refresh, String curLocale) {

    forceRefresh = refresh;
    // The SIM state is read again here, because this method can also be called by itself, apart
    // from the constructor.
    loadSimState(res, tm, tmGemini);
    if (monitor != null && (forceRefresh || simState != TelephonyManager.SIM_STATE_ABSENT)) {
      // The monitor's state is cached only for a present SIM or a forced refresh. The SIM-copy
      // shortcut in the network loaders depends on this value.
      cachedNetworkType = monitor.serviceState;
    }
    if (forceRefresh || simState != TelephonyManager.SIM_STATE_ABSENT) {
      String dash = res.getString(R.string.one_dash);
      if (tmGemini != null) {
        try {
          isRoaming = tmGemini.isNetworkRoaming(slotIndex);
          dataState = tmGemini.getDataState(slotIndex);
          // A null ISO code from the extension leaves the earlier networkCountry, which then
          // becomes dash if it is empty.
          if (tmGemini.getNetworkCountryIso(slotIndex) != null) {
            Locale loc = new Locale(curLocale, tmGemini.getNetworkCountryIso(slotIndex));
            networkCountry = loc.getDisplayCountry(loc);
          }
          networkCountry = DisplayFormat.defaultIfEmpty(networkCountry, dash);

          // Network carrier name
          networkOperatorName = DisplayFormat.capitalize(tmGemini.getNetworkOperatorName(slotIndex));
          networkOperatorName = DisplayFormat.defaultIfEmpty(networkOperatorName, dash);
          networkOperator = tmGemini.getNetworkOperator(slotIndex);
          networkOperator = DisplayFormat.defaultIfEmpty(networkOperator, dash);
          parseNetworkOperator();
          networkType = tmGemini.getNetworkType(slotIndex);
          networkTypeName = CellInfoHelper.getNetworkTypeName(networkType);
          networkGeneration = CellInfoHelper.getNetworkGenerationName(networkType);
        } catch (Exception e) {
          // Any failure in the extension path reloads roaming, data and network through the
          // TelephonyManager route, so values that were already assigned are overwritten.
          loadSubscriptionState(res, tm, sm, monitor, serviceState, curLocale);
        }
      } else {
        loadSubscriptionState(res, tm, sm, monitor, serviceState, curLocale);
      }
      // Demo mode overrides the SIM operator fields after loading, with a different operator and
      // MNC for slot 0 than for the other slots.
      if (demoMode) {
        if (slotIndex == 0) {
          simOperatorName = res.getString(R.string.demo_operator1);
          simCountry = "Country";
          simOperator = "99901";
          simMcc = 999;
          simMnc = 1;
        } else {
          simOperatorName = res.getString(R.string.demo_operator2);
          simCountry = "Country";
          simOperator = "99902";
          simMcc = 999;
          simMnc = 2;
        }
      }
    }
  }

  public void loadSimInfo(Resources res, TelephonyManager tm, String curLocale) {

    String dash = res.getString(R.string.one_dash);
    try {
      String name = res.getString(R.string.getSimCountryIso);
      // SIM country, operator name and operator numeric each use the same ladder: an int
      // subscription id, then a long id, then the slot-less call for slot 0 only. Unlike the
      // network ladder, only dash counts as no answer here.
      String value = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
      if (value.equals(dash)) {
        value = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
        if (isDefaultSlot && value.equals(dash)) {
          value = tm.getSimCountryIso();
          if (value == null) {
            value = dash;
          }
        }
      }
      // A dash result leaves the previous simCountry in place. The defaultIfEmpty call after it
      // turns an empty leftover into dash.
      if (!value.equals(dash)) {
        Locale loc = new Locale(curLocale, value);
        simCountry = loc.getDisplayCountry(loc);
      }
    } catch (Exception e) {}
    simCountry = DisplayFormat.defaultIfEmpty(simCountry, dash);

    try {
      String name = res.getString(R.string.getSimOperatorNameForSubscription);
      String value = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
      if (value.equals(dash)) {
        name = res.getString(R.string.getSimOperatorName);
        value = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
        if (isDefaultSlot && value.equals(dash)) {
          value = tm.getSimOperatorName();
          if (value == null) {
            value = dash;
          }
        }
      }
      if (!value.equals(dash)) {
        simOperatorName = DisplayFormat.capitalize(value);
      }
    } catch (Exception e) {}
    simOperatorName = DisplayFormat.defaultIfEmpty(simOperatorName, dash);

    try {
      String name = res.getString(R.string.getSimOperatorNumericForSubscription);
      String value = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
      if (value.equals(dash)) {
        name = res.getString(R.string.getSimOperator);
        value = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
        if (isDefaultSlot && value.equals(dash)) {
          value = tm.getSimOperator();
          if (value == null) {
            value = dash;
          }
        }
      }
      if (!value.equals(dash)) {
        simOperator = value;
      }
    } catch (Exception e) {}
    simOperator = DisplayFormat.defaultIfEmpty(simOperator, dash);
    // Parses MCC and MNC from the settled numeric string. A value of four characters or fewer,
    // such as "999", or a failed parse, leaves simMcc and simMnc unchanged.
    if (simOperator != null && simOperator.length() > 4) {
      try {
        simMcc = Integer.parseInt(simOperator.substring(0, 3));
        simMnc = Integer.parseInt(simOperator.substring(3, simOperator.length()));
      } catch (Exception e) {}
    }
  }

  public void loadLineAndSerial(Resources res, TelephonyManager tm) {

    String dash = res.getString(R.string.one_dash);

    // Each identifier keeps its previous value when every lookup returns dash, and only then
    // becomes dash if that previous value is empty.
    try {
      String name = res.getString(R.string.getLine1NumberForSubscriber);
      String line = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
      if (line.equals(dash)) {
        line = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
        if (isDefaultSlot && line.equals(dash)) {
          line = tm.getLine1Number();
          if (line == null) {
            line = dash;
          }
        }
      }
      if (!line.equals(dash)) {
        line1Number = line;
      }
    } catch (Exception e) {}
    line1Number = DisplayFormat.defaultIfEmpty(line1Number, dash);

    try {
      String name = res.getString(R.string.getSimSerialNumber);
      String info = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
      if (info.equals(dash)) {
        info = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
        if (isDefaultSlot && info.equals(dash)) {
          info = tm.getSimSerialNumber();
          if (info == null) {
            info = dash;
          }
        }
      }
      if (!info.equals(dash)) {
        simSerialNumber = info;
      }
    } catch (Exception e) {}
    simSerialNumber = DisplayFormat.defaultIfEmpty(simSerialNumber, dash);

    try {
      String name = res.getString(R.string.getSubscriberId);
      String info = GeminiCellFetcher.invokeString(tm, name, subscriptionId, dash);
      if (info.equals(dash)) {
        info = GeminiCellFetcher.invokeString(tm, name, (long) subscriptionId, dash);
        if (isDefaultSlot && info.equals(dash)) {
          info = tm.getSubscriberId();
          if (info == null) {
            info = dash;
          }
        }
      }
      if (!info.equals(dash)) {
        // The subscriber id is accepted only when it starts with the SIM's MCC. For example, with
        // simMcc 310, an id of "310260123456789" is stored. While simMcc is -1, the prefix "-1"
        // never matches a numeric id, so the previous value is kept.
        if (info.startsWith(String.valueOf(simMcc))) {
          subscriberId = info;
        }
      }
    } catch (Exception e) {}
    subscriberId = DisplayFormat.defaultIfEmpty(subscriberId, dash);
  }

  public void loadRoaming(Resources res, TelephonyManager tm, SubscriptionManager sm) {

    boolean roaming = false;
    if (simCount == 1) {
      // Single-SIM devices read roaming directly, and API 22 and later ask SubscriptionManager for
      // the subscription.
      roaming = tm.isNetworkRoaming();
    } else {
      if (Build.VERSION.SDK_INT >= 22) { // Android 5.1
        roaming = sm.isNetworkRoaming(subscriptionId);
      } else {
        String name = res.getString(R.string.isNetworkRoaming);
        boolean roaming1 = GeminiCellFetcher.invokeBoolean(tm, name, subscriptionId, false);
        boolean roaming2 = GeminiCellFetcher.invokeBoolean(tm, name, (long) subscriptionId, false);
        // The ternary binds after &&, so the slot-less reading is used only when this is slot 0 on
        // API 19 or lower. Any of the three sources reporting roaming sets isRoaming.
        boolean roaming3 = isDefaultSlot && (Build.VERSION.SDK_INT <= 19) ? // Android 4.4
            tm.isNetworkRoaming() : false;
        roaming = (roaming1 || roaming2 || roaming3);
      }
    }
    isRoaming = roaming;
  }

  public void loadSimFallback(Resources res, TelephonyManager tm, SubscriptionManager sm,
      String curLocale) {

    res.getString(R.string.one_dash);
    loadPhoneType(res, tm, null);
    // With API 22 or later and the permission, the carrier name can also come from
    // SubscriptionInfo through loadCarrierName. Otherwise only the by-name lookups in loadSimInfo
    // are used.
    if (Build.VERSION.SDK_INT >= 22 && hasPhoneStatePermission) { // Android 5.1
      loadCarrierName(res, tm, sm.getActiveSubscriptionInfoForSimSlotIndex(slotIndex),
          curLocale);
    } else {
      loadSimInfo(res, tm, curLocale);
    }
  }

  public void loadSimState(Resources res, TelephonyManager tm, TelephonyManagerEx tmEx) {

    if (tmEx != null) {
      try {
        // If the extension throws, the state is read again through the fallback, so simState and
        // simStateName are always assigned on this path.
        simState = tmEx.getSimState(slotIndex);
        simStateName = CellInfoHelper.getSimStateText(simState, res);
      } catch (Exception e) {
        loadSimStateFallback(res, tm);
      }
    } else {
      loadSimStateFallback(res, tm);
    }
  }

  public void loadSimStateFallback(Resources res, TelephonyManager tm) {

    if (simCount == 1) {
      simState = tm.getSimState();
      simStateName = CellInfoHelper.getSimStateText(simState, res);
    } else {
      String name = res.getString(R.string.getSimState);
      // Slot 0 falls back to the slot-less state when the lookup returns -1. Any value still
      // negative is stored as 0, which is TelephonyManager.SIM_STATE_UNKNOWN.
      simState = GeminiCellFetcher.invokeInt(tm, name, slotIndex, -1);
      if (isDefaultSlot && simState == -1) {
        simState = tm.getSimState();
      }
      if (simState < 0) {
        simState = 0;
      }
      simStateName = CellInfoHelper.getSimStateText(simState, res);
    }
  }

  // Get a detailed description of the current network
  public void loadNetworkInfo(Resources res, TelephonyManager tm, SubscriptionManager sm,
      String curLocale) {

    String dash = res.getString(R.string.one_dash);
    // This is the single-SIM counterpart of the shortcut in loadNetworkState, but it does not also
    // require a known simMcc, so it can copy an MCC of -1.
    if (!isRoaming && cachedNetworkType == 0 && !simOperatorName.equals(dash)) {
      networkCountry = simCountry;
      networkOperator = simOperator;
      networkMcc = simMcc;
      networkMnc = simMnc;
      networkOperatorName = simOperatorName;
    } else {
      if (tm.getNetworkCountryIso() != null) {
        Locale loc = new Locale(curLocale, tm.getNetworkCountryIso());
        networkCountry = loc.getDisplayCountry(loc);
      }
      networkCountry = DisplayFormat.defaultIfEmpty(networkCountry, dash);
      networkOperator = tm.getNetworkOperator(); // The mobile operator MCC+MNC
      // When the plain operator string is null or empty, the no-argument by-name lookup is tried.
      // Its result is used only when it is neither dash nor empty.
      if (networkOperator == null || networkOperator.equals("")) {
        try {
          String info = GeminiCellFetcher.invokeString(tm,
              res.getString(R.string.getNetworkOperator), dash);
          if (!info.equals(dash) && !info.equals("")) {
            networkOperator = info;
          }
        } catch (Exception e) {}
      }
      networkOperator = DisplayFormat.defaultIfEmpty(networkOperator, dash);
      parseNetworkOperator();
      networkOperatorName = DisplayFormat.capitalize(tm.getNetworkOperatorName());
      networkOperatorName = DisplayFormat.defaultIfEmpty(networkOperatorName, dash);
    }
    // For MCC 310 or 311, a network name that starts with one resource string and equals another
    // is replaced with a combined label. The label uses the carrier that
    // CellInfoHelper.getCarrierName finds for this MCC and MNC, and stays unchanged when that
    // lookup returns null.
    if (networkMcc==310 || networkMcc==311) { // Google Fi
      String carrierName = res.getString(R.string.fi);
      if (networkOperatorName != null && networkOperatorName.startsWith(carrierName)) {
        String name = CellInfoHelper.getCarrierName(networkMcc, networkMnc);
        if (name != null && networkOperatorName.equals(res.getString(R.string.fi_nw))) {
          networkOperatorName = "Fi" + " / " + name;
        }
      }
    }
    networkType = tm.getNetworkType(); // The current radio data network type
    // Type 0 triggers the by-name lookups, first the data network type and then the voice network
    // type. Only a positive answer replaces the 0.
    if (networkType == 0) {
      try {
        int info = GeminiCellFetcher.invokeInt(tm, res.getString(R.string.getNetworkType), -1);
        if (info <= 0) {
          info = GeminiCellFetcher.invokeInt(tm, res.getString(R.string.getVoiceNetworkType), -1);
        }
        if (info > 0) {
          networkType = info;
        }
      } catch (Exception e) {}
    }
    networkTypeName = CellInfoHelper.getNetworkTypeName(networkType);
    networkGeneration = CellInfoHelper.getNetworkGenerationName(networkType);
  }

  public void loadPhoneType(Resources res, TelephonyManager tm, TelephonyManagerEx tmEx) {

    res.getString(R.string.one_dash);
    if (simCount == 1) {
      phoneType = tm.getPhoneType();
      phoneTypeName = CellInfoHelper.getPhoneTypeName(phoneType);
    } else {
      loadPhoneTypeFallback(res, tm);
    }
    // The extension is consulted only when the earlier step left a negative phone type. An
    // extension result of PHONE_TYPE_NONE falls back again.
    if (phoneType < 0 && tmEx != null) {
      loadPhoneTypeEx(res, tm, tmEx);
    }
  }

  public void loadPhoneTypeFallback(Resources res, TelephonyManager tm) {

    try {
      String name = res.getString(R.string.getCurrentPhoneType);
      // The lookup tries the current phone type by int id and then by long id, then the static
      // per-slot phone type on the TelephonyManager class. The name is updated only when the
      // result is not -1.
      int idx = GeminiCellFetcher.invokeInt(tm, name, subscriptionId, -1);
      if (idx == -1) {
        idx = GeminiCellFetcher.invokeInt(tm, name, (long) subscriptionId, -1);
        if (idx == -1) {
          String phoneName = res.getString(R.string.getPhoneType);
          idx = GeminiCellFetcher.invokeStaticInt(res.getString(R.string.tm_class), phoneName,
              slotIndex, -1);
        }
      }
      phoneType = idx;
      if (phoneType != -1) {
        phoneTypeName = CellInfoHelper.getPhoneTypeName(phoneType);
      }
    } catch (Exception e) {}
    // Slot 0 uses the slot-less phone type only while phoneTypeName is still null. If a name is
    // already there from an earlier load, this step is skipped.
    if (isDefaultSlot && phoneTypeName == null) {
      phoneType = tm.getPhoneType();
      phoneTypeName = CellInfoHelper.getPhoneTypeName(phoneType);
    }
  }

  public void loadPhoneTypeEx(Resources res, TelephonyManager tm, TelephonyManagerEx tmEx) {

    try {
      if (tmEx != null) {
        phoneType = tmEx.getPhoneType(slotIndex);
        // PHONE_TYPE_NONE from the extension is not taken as final. It is replaced by the
        // single-SIM or by-name result, depending on simCount.
        if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
          if (simCount == 1) {
            phoneType = tm.getPhoneType();
            phoneTypeName = CellInfoHelper.getPhoneTypeName(phoneType);
          } else {
            loadPhoneTypeFallback(res, tm);
          }
        } else {
          phoneTypeName = CellInfoHelper.getPhoneTypeName(phoneType);
        }
      }
    } catch (Exception e) {}
  }

  public void loadCapabilities(Resources res, TelephonyManager tm) {

    voiceCapable = isVoiceCapable(res, tm);
    videoTelephonyAvailable = isVideoTelephonyAvailable(res, tm);
    videoCallingEnabled = isVideoCallingEnabled(res, tm);
    volteAvailable = isVolteAvailable(res, tm);
    wifiCallingAvailable = isWifiCallingAvailable(res, tm);
    // World-phone status is read only with the permission. Without it the field keeps its earlier
    // value, which is false on a new object.
    if (hasPhoneStatePermission) {
      worldPhone = isWorldPhone(res, tm);
    }
  }
}
