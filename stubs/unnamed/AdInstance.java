/*
 * Stand-in for the ads service's ad (the ads service can't be had here): active until destroyed,
 * when it tells its release listener; pause, resume and refresh change nothing shown.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

class AdInstance {
    private boolean active = true;
    private AdReleaseListener releaseListener;
    JSONObject data;

    AdInstance(Context context, AdSizeParcel size, AdResponse response, VersionInfoParcel versionInfo,
            AdContainer container, AdSettings settings) {
    }

    void setReleaseListener(AdReleaseListener listener) {
        releaseListener = listener;
    }

    boolean isActive() {
        return active;
    }

    void destroy() {
        active = false;
        if (releaseListener != null)
            releaseListener.onAdReleased(this);
    }

    void pause() {
    }

    void resume() {
    }

    void refresh() {
    }

    void onDataLoaded(JSONObject data) {
        this.data = data;
    }
}
