/*
 * Immutable value object built once from a label, a slot, a JSON payload, two flags and a version
 * info parcel, then read back through one getter per value.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

/**
 * Immutable holder for the values passed to the constructor.
 */
@AdsInternal
public final class AdRequestInfo {

    /** AFMA version taken from the version info. */
    private final String version;

    private final JSONObject json;

    private final String label;

    private final String slot;

    private final boolean enabled;

    private final boolean rewarded;

    public AdRequestInfo(String label, VersionInfoParcel parcel,
            String slot, JSONObject json, boolean enabled, boolean rewarded) {
        // Only the AFMA version string is read from the parcel; the parcel itself is not kept, and
        // a null parcel throws here.
        this.version = parcel.afmaVersion;
        // The JSON object is stored by reference, so later changes by the caller show through
        // getJson.
        this.json = json;
        this.label = label;
        this.slot = slot;
        this.enabled = enabled;
        this.rewarded = rewarded;
    }

    public String getSlot() {
        return slot;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public String getLabel() {
        return label;
    }
}
