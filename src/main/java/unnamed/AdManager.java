package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.formats.zzh;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one ad instance per ad response. All methods synchronize on a shared lock.
 */
@AdsInternal
public class AdManager implements AdReleaseListener {

    /** Application context. */
    private final Context appContext;

    /** Version info for creating ad instances. */
    private final VersionInfoParcel versionInfo;

    /** Settings passed to created ad instances. */
    private final AdSettings settings;

    /** Lock for synchronizing operations. */
    private final Object lock = new Object();

    /** Map of ad responses to ad instances for finding existing ads. */
    private final WeakHashMap adCache = new WeakHashMap();

    /** List of ads that have not been released. */
    private final ArrayList activeAds = new ArrayList();

    public AdManager(Context context, VersionInfoParcel versionInfo, AdSettings settings) {
        // The application context is stored so that ads never hold an Activity context passed in
        // here.
        this.appContext = context.getApplicationContext();
        this.versionInfo = versionInfo;
        this.settings = settings;
    }

    /**
     * Creates an ad for the view held by the given response.
     */
    public AdInstance createAd(AdSizeParcel size, AdResponse key) {
        // Throws NullPointerException if the response has no adView.
        return createAdForView(size, key, key.adView.getView());
    }

    /**
     * Creates an ad for the given view.
     */
    public AdInstance createAdForView(AdSizeParcel size, AdResponse key, View view) {
        return getOrCreateAd(size, key, new ViewAdContainer(view, key));
    }

    /**
     * Returns the active ad for the response, or creates and registers a new one.
     */
    public AdInstance getOrCreateAd(AdSizeParcel size, AdResponse key, AdContainer waiter) {
        // The lock spans both the check and the insert, so concurrent callers for one response get
        // one instance.
        synchronized (lock) {
            AdInstance ad;
            // hasActiveAd re-enters the same lock, which Java monitors allow. A cached but
            // inactive ad is replaced, not reused.
            if (hasActiveAd(key)) {
                ad = (AdInstance) adCache.get(key);
            } else {
                ad = new AdInstance(appContext, size, key, versionInfo, waiter, settings);
                // The listener is set before caching so that a later release can drop this entry.
                ad.setReleaseListener(this);
                adCache.put(key, ad);
                // activeAds holds strong references, so the ad outlives its key's entry in the
                // weak map.
                activeAds.add(ad);
            }
            return ad;
        }
    }

    /**
     * Creates an ad for a native ad.
     */
    public AdInstance createAdFromNative(AdSizeParcel size, AdResponse key, zzh nativeAd) {
        return getOrCreateAd(size, key, new NativeAdContainer(nativeAd));
    }

    /**
     * Called when an ad is released.
     */
    @Override
    public void onAdReleased(AdInstance ad) {
        synchronized (lock) {
            // A release from an ad that still reports active keeps it cached and listed.
            if (!ad.isActive()) {
                activeAds.remove(ad);

                // Remove from cache
                Iterator iterator = adCache.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry.getValue() == ad) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void destroyAd(AdResponse key) {
        synchronized (lock) {
            // The entry is not removed here, even after destroy.
            AdInstance ad = (AdInstance) adCache.get(key);
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    /**
     * Checks to see if there's an active ad for the given ad response.
     */
    public boolean hasActiveAd(AdResponse key) {
        synchronized (lock) {
            AdInstance ad = (AdInstance) adCache.get(key);
            return ad != null && ad.isActive();
        }
    }

    /**
     * Pause, resume and refresh are no-ops when nothing is cached for the response. They do not
     * check isActive.
     */
    public void pauseAd(AdResponse key) {
        synchronized (lock) {
            AdInstance ad = (AdInstance) adCache.get(key);
            if (ad != null) {
                ad.pause();
            }
        }
    }

    public void resumeAd(AdResponse key) {
        synchronized (lock) {
            AdInstance ad = (AdInstance) adCache.get(key);
            if (ad != null) {
                ad.resume();
            }
        }
    }

    public void refreshAd(AdResponse key) {
        synchronized (lock) {
            AdInstance ad = (AdInstance) adCache.get(key);
            if (ad != null) {
                ad.refresh();
            }
        }
    }

}
