package unnamed;

import android.os.Bundle;
import android.support.v4.content.Loader;

/**
 * Callbacks to create a Loader by id and to receive its result or reset.
 */
public interface LoaderCallbacks {
    void onLoaderReset(Loader loader);

    void onLoadFinished(Loader loader, Object data);

    Loader onCreateLoader(int id, Bundle args);
}
