/*
 * Supplies the tab pages: each position is matched against tab indexes fixed at construction to
 * choose a fragment type. Titles come from the given list, and the page count equals the number of
 * titles rather than the number of indexes.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

	String[] titles;

	int	firstTabIndex,
		secondTabIndex,
		thirdTabIndex,
		fourthTabIndex,
		fifthTabIndex,
		sixthTabIndex,
		seventhTabIndex;

    /**
     * tabIndexes needs at least seven entries or an ArrayIndexOutOfBoundsException is thrown.
     * tabTitles must hold only Strings or toArray throws ArrayStoreException.
     */
    public TabPagerAdapter(FragmentManager fm, Context ma, int[] tabIndexes, ArrayList tabTitles) {
		super(fm);


        this.firstTabIndex = tabIndexes[0];
        this.secondTabIndex = tabIndexes[1];
        this.thirdTabIndex = tabIndexes[2];
        this.fourthTabIndex = tabIndexes[3];
        this.fifthTabIndex = tabIndexes[4];
        this.sixthTabIndex = tabIndexes[5];
        this.seventhTabIndex = tabIndexes[6];

		titles = new String[tabTitles.size()];
		titles = (String[]) tabTitles.toArray(titles);
    }
 
    @Override
    public BaseFragment getItem(int index) {
 
		// The indexes are checked in this order, so when two coincide the earlier one wins. A
		// position that matches none of the checked indexes gets a CellInfoFragment.
		return index == firstTabIndex ? new CellInfoFragment() :
			index == secondTabIndex ? new SignalPlotFragment() :
            index == fourthTabIndex ? new SignalPanel() :
			index == sixthTabIndex ? new CellListFragment() :
			index == seventhTabIndex ? new FixedInfoFragment()
            : new CellInfoFragment();
    }
 

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
}
