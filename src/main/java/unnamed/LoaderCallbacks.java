package unnamed;

import android.os.Bundle;

/**
 * Callbacks to create a DataLoader by id and to receive its result or reset.
 */
public interface LoaderCallbacks {
    void onLoaderReset(DataLoader loader);

    void onLoadFinished(DataLoader loader, Object obj);

    DataLoader onCreateLoader(int i, Bundle bundle);
}
