/*
 * Finds views by id inside a BaseFragment's view. It reads the fragment's view field on each call,
 * so a view set or cleared later is seen.
 */
package unnamed;

import android.view.View;

class FragmentViewFinder extends ViewFinder {

    final BaseFragment fragment;

    FragmentViewFinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View findView(int id) {
        // Callers can check hasView first, because findView throws rather than return null when
        // there is no view.
        if (fragment.view == null) {
            throw new IllegalStateException("Fragment does not have a view");
        }
        return fragment.view.findViewById(id);
    }

    @Override
    public boolean hasView() {
        return fragment.view != null;
    }
}
