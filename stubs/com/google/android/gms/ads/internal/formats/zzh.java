/*
 * Stand-in for the ads service's native ad (the ads service can't be had here).
 */
package com.google.android.gms.ads.internal.formats;

public class zzh {
}
