package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class ViewWrapperLayout extends FrameLayout {
	public ViewWrapperLayout(Context context) {
		super(context);
	}

	/**
	 * Wraps the given view in a new {@link unnamed.ViewWrapperLayout}, handing the
	 * view's layout params to the wrapper and making the view fill it.
	 */
	static ViewGroup wrapInFrameLayout(View view) {
		ViewWrapperLayout wrapper = new ViewWrapperLayout(view.getContext());
		ViewGroup.LayoutParams wrapperLayoutParams = view.getLayoutParams();
		if (wrapperLayoutParams != null) {
			wrapper.setLayoutParams(wrapperLayoutParams);
		}

		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// view must have no parent here, or addView throws IllegalStateException.
		wrapper.addView(view);
		return wrapper;
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		// Saves only the wrapper's own state; the wrapped view's state is not collected through
		// this path.
		dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// Restores only the wrapper's own entry, matching what was saved.
		dispatchThawSelfOnly(container);
	}
}
