/*
 * Makes the tab strip's indicator and scroll position follow the ViewPager. Each callback is
 * forwarded to the layout's own listener when one is set, except scroll events with out-of-range
 * positions. onPageScrollStateChanged records the latest state, which onPageSelected reads to
 * decide whether to move the indicator itself.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melrotia.cellinfomini.SlidingTabLayout;

/**
 * Page change listener that keeps the tab strip in sync with the pager and remembers the scroll state.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    final SlidingTabLayout layout;

    /**
     * Latest state reported by the pager; it starts at 0, the ViewPager idle state, which
     * onPageSelected checks.
     */
    private int scrollState;

    private TabPageChangeListener(SlidingTabLayout layout)
    {
        this.layout = layout;
    }

    public TabPageChangeListener(SlidingTabLayout layout, ConstructorTag tag)
    {
        this(layout);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        int tabStripChildCount = SlidingTabLayout.getTabStrip(this.layout).getChildCount();
        // An empty strip or an out-of-range position returns before anything is touched, so the
        // layout's listener does not see those events either.
        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount))
        {
            return;
        }

        SlidingTabLayout.getTabStrip(this.layout).onPageOffsetChanged(position, positionOffset);

        View selectedTitle = SlidingTabLayout.getTabStrip(this.layout).getChildAt(position);
        // The extra scroll grows with the fraction scrolled toward the next page; e.g. a 200 px
        // tab at offset 0.25 gives 50.
        int extraOffset = (selectedTitle != null) ? (int)(selectedTitle.getWidth()*positionOffset) : 0;

        SlidingTabLayout.scrollToTab(this.layout, position, extraOffset);

        if (SlidingTabLayout.getPageChangeListener(this.layout) != null)
        {
            SlidingTabLayout.getPageChangeListener(this.layout).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        scrollState = state;

        if (SlidingTabLayout.getPageChangeListener(this.layout) != null)
        {
            SlidingTabLayout.getPageChangeListener(this.layout).onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // Only reposition here when the pager is idle; otherwise scrolling does it
        if (this.scrollState == 0)
        {
            SlidingTabLayout.getTabStrip(this.layout).onPageOffsetChanged(position, 0F);
            SlidingTabLayout.scrollToTab(layout, position, 0);
        }

        // Marks only the tab at position as selected and clears all the others.
        for (int i = 0; i < SlidingTabLayout.getTabStrip(this.layout).getChildCount(); i++)
        {
            SlidingTabLayout.getTabStrip(this.layout).getChildAt(i).setSelected(position == i);
        }

        if (SlidingTabLayout.getPageChangeListener(this.layout) != null)
        {
            SlidingTabLayout.getPageChangeListener(layout).onPageSelected(position);
        }
    }
}
