/*
 * Builds a horizontally scrolling strip of centred title views, one per page of a ViewPager's
 * adapter, and links the strip to that pager. setViewPager must come after the pager has its
 * adapter, because it reads the page count and titles at once; calling it again rebuilds the strip
 * from scratch. The tab click and page change listeners it creates are given this layout, and the
 * static getters hand them the strip, the pager and the listener stored by
 * setOnPageChangeListener.
 */
package com.melrotia.cellinfomini;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import unnamed.ConstructorTag;
import unnamed.IndexMapper;
import unnamed.TabClickListener;
import unnamed.TabIndicatorLayout;
import unnamed.TabPageChangeListener;

/**
 * A scrollable row of page titles over a ViewPager, with the selected tab underlined.
 */
public class SlidingTabLayout extends HorizontalScrollView {
	final TabIndicatorLayout tabStrip;
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Stretches the strip to the full width when the tabs are too few to fill it.
		setFillViewport(true);
		tabStrip = new TabIndicatorLayout(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public static TabIndicatorLayout getTabStrip(SlidingTabLayout layout) {
		return layout.tabStrip;
	}

	public static ViewPager getViewPager(SlidingTabLayout layout) {
		return layout.viewPager;
	}

	public static ViewPager.OnPageChangeListener getPageChangeListener(SlidingTabLayout layout) {
		return layout.pageChangeListener;
	}

	/**
	 * Scrolls so the tab at index, moved on by offset pixels, sits at the left edge.
	 */
	public static void scrollToTab(SlidingTabLayout layout, int index, int offset) {
		// getChildAt gives null for an index outside the strip, so the scroll is skipped; for
		// example, a tab whose left edge is at 300 with offset 20 scrolls to x 320.
		View tab = layout.tabStrip.getChildAt(index);
		if (tab != null)
			layout.scrollTo(tab.getLeft() + offset, 0);
	}

	public void setColorProvider(IndexMapper provider) {
		tabStrip.setColorProvider(provider);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Only stored here; the pager's own listener is the one set in setViewPager, which can use
		// this stored one.
		pageChangeListener = listener;
	}

	public void setViewPager(ViewPager pager) {
		// Clears titles from an earlier call so that a second call does not add them twice.
		tabStrip.removeAllViews();
		viewPager = pager;
		// Replaces whatever listener the pager had before.
		pager.setOnPageChangeListener(new TabPageChangeListener(this, new ConstructorTag()));
		PagerAdapter adapter = pager.getAdapter();
		TabClickListener clickListener = new TabClickListener(this, new ConstructorTag());
		// 16 dp turned into pixels, e.g. 32 px at density 2.0.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView title = new TextView(getContext());
			title.setGravity(Gravity.CENTER);
			title.setPadding(padding, padding, padding, padding);
			title.setText(adapter.getPageTitle(i));
			title.setOnClickListener(clickListener);
			// Starts the current page's title in the selected state.
			title.setSelected(i == pager.getCurrentItem());
			tabStrip.addView(title);
		}
	}
}
