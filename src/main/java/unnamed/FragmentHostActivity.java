package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

/**
 * Hands the layout's fragment tags to the support fragments.
 */
abstract class FragmentHostActivity extends FragmentActivity {
    View createFragmentView(View root, String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(name, context, attributeSet);
    }
}
