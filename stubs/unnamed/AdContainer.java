/*
 * Stand-in for the ads service's holder of what an ad shows in (the ads service can't be had
 * here).
 */
package unnamed;

import android.view.View;

interface AdContainer {
    View getView();
}
