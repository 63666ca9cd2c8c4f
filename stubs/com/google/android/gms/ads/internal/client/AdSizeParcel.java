/*
 * Stand-in for the ads service's ad size (the ads service can't be had here).
 */
package com.google.android.gms.ads.internal.client;

public class AdSizeParcel {
}
