package unnamed;

import android.support.v4.view.ViewPager;

import com.melrotia.cellinfomini.Arxikh;

/**
 * Refreshes the charts when the page whose index is in tabPages[6] is selected.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final Arxikh activity;

    public PageChangeListener(Arxikh activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // tabPages[6] holds the chart page's position, so this comparison tracks changes to the
        // page count.
        if (pos == activity.tabPages[6]) {
            activity.refreshCharts();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
