package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

abstract class BaseActivity extends FragmentHostActivity {
    @Override
    public View onCreateView(View root, String name, Context context, AttributeSet attributeSet) {
        // Fragments get the first chance to create the view; otherwise fall back to the platform factory.
        View view = createFragmentView(root, name, context, attributeSet);
        if (view == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view = super.onCreateView(root, name, context, attributeSet);
        }
        return view;
    }
}
