/*
 * Stand-in for the ads service's version info (the ads service can't be had here).
 */
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public String afmaVersion;
}
