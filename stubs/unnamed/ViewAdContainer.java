/*
 * Stand-in for the ads service's view holder (the ads service can't be had here).
 */
package unnamed;

import android.view.View;

class ViewAdContainer implements AdContainer {
    final View view;

    ViewAdContainer(View view, AdResponse response) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }
}
