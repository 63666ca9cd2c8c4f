/*
 * Stand-in for the ads service's banner listener (the ads service can't be had here): the
 * callbacks AdView reports to, doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
