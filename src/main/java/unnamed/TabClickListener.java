/*
 * Switches the SlidingTabLayout's ViewPager to the page whose tab was clicked, found by comparing
 * the clicked view with each tab-strip child by identity, so tab order must match page order.
 */
package unnamed;

import android.view.View;

import com.melrotia.cellinfomini.SlidingTabLayout;

public class TabClickListener implements View.OnClickListener
{
    final SlidingTabLayout layout;

    private TabClickListener(SlidingTabLayout layout)
    {
        this.layout = layout;
    }

    public TabClickListener(SlidingTabLayout layout, ConstructorTag tag)
    {
        this(layout);
    }

    @Override
    public void onClick(View v)
    {
        // A view that matches no child leaves the current page unchanged.
        for (int i = 0; i < SlidingTabLayout.getTabStrip(this.layout).getChildCount(); i++)
        {
            if (v == SlidingTabLayout.getTabStrip(this.layout).getChildAt(i))
            {
                SlidingTabLayout.getViewPager(this.layout).setCurrentItem(i);
                return;
            }
        }
    }
}
