package unnamed;

import org.json.JSONObject;

/**
 * On load, passes the stored JSON data to the ad.
 */
class AdLoadCallback implements LoadListener {

    final AdInstance ad;

    final JSONObject data;

    AdLoadCallback(AdInstance ad, JSONObject data) {
        this.ad = ad;
        this.data = data;
    }

    public void onLoaded(AdLoadResult response) {
        // The result is ignored and only the JSON given at construction is passed.
        ad.onDataLoaded(data);
    }

    /**
     * A non-AdLoadResult argument throws ClassCastException.
     */
    @Override
    public void onLoaded(Object o) {
        onLoaded((AdLoadResult) o);
    }
}
