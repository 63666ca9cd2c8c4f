/*
 * Stand-in for the ads service's native ad holder (the ads service can't be had here): a native ad
 * has no view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.formats.zzh;

class NativeAdContainer implements AdContainer {
    NativeAdContainer(zzh nativeAd) {
    }

    @Override
    public View getView() {
        return null;
    }
}
