/*
 * Stand-in for a phone maker's dual-SIM TelephonyManager extension, which only that maker's phones
 * carry. Each per-slot getter asks the platform TelephonyManager of the subscription in that slot.
 */
package com.mediatek.telephony;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class TelephonyManagerEx {
    private final TelephonyManager tm;
    private final SubscriptionManager sm;

    public TelephonyManagerEx(Context context) {
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    /** The platform manager for the SIM in slot; slot 0 without a subscription gets the default. */
    private TelephonyManager forSlot(int slot) {
        SubscriptionInfo info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
        if (info == null) {
            if (slot == 0)
                return tm;
            throw new IllegalStateException("No SIM in slot " + slot);
        }
        return tm.createForSubscriptionId(info.getSubscriptionId());
    }

    public int getSimState(int slot) {
        return tm.getSimState(slot);
    }

    public int getPhoneType(int slot) {
        return forSlot(slot).getPhoneType();
    }

    public String getDeviceId(int slot) {
        return tm.getDeviceId(slot);
    }

    public String getLine1Number(int slot) {
        return forSlot(slot).getLine1Number();
    }

    public String getSubscriberId(int slot) {
        return forSlot(slot).getSubscriberId();
    }

    public String getSimSerialNumber(int slot) {
        return forSlot(slot).getSimSerialNumber();
    }

    public String getSimCountryIso(int slot) {
        return forSlot(slot).getSimCountryIso();
    }

    public String getSimOperatorName(int slot) {
        return forSlot(slot).getSimOperatorName();
    }

    public String getSimOperator(int slot) {
        return forSlot(slot).getSimOperator();
    }

    public boolean isNetworkRoaming(int slot) {
        return forSlot(slot).isNetworkRoaming();
    }

    public int getDataState(int slot) {
        return forSlot(slot).getDataState();
    }

    public String getNetworkCountryIso(int slot) {
        return forSlot(slot).getNetworkCountryIso();
    }

    public String getNetworkOperatorName(int slot) {
        return forSlot(slot).getNetworkOperatorName();
    }

    public String getNetworkOperator(int slot) {
        return forSlot(slot).getNetworkOperator();
    }

    public int getNetworkType(int slot) {
        return forSlot(slot).getNetworkType();
    }
}
