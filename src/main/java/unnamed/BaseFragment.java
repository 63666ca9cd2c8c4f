package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The pages' fragment base: keeps the page's view for FragmentViewFinder and gives the context.
 */
public class BaseFragment extends Fragment {
	View view;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.view = view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		view = null;
	}

	public Context getContext() {
		return getActivity();
	}
}
