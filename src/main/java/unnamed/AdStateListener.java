/*
 * Mirrors the banner ad's lifecycle into the activity's adLoadState: 0 after a failed load, 1
 * loaded, 2 opened, 3 closed.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.melrotia.cellinfomini.Arxikh;

public class AdStateListener extends AdListener {
    final Arxikh activity;

    public AdStateListener(Arxikh activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.adLoadState = 3;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.activity.adLoadState = 0;
        // Each failure at once requests a new ad with a default request, with no delay and no
        // retry limit.
        this.activity.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adLoadState = 1;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        this.activity.adLoadState = 2;
    }
}
