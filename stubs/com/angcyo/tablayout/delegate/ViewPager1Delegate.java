// Stand-in for ViewPager1Delegate (com.angcyo.tablayout, not served here): ties a DslTabLayout to a ViewPager.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager pager;
    private final DslTabLayout tabLayout;

    private ViewPager1Delegate(ViewPager pager, DslTabLayout tabLayout) {
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public static void install(ViewPager pager, DslTabLayout tabLayout) {
        if (tabLayout.delegate != null) tabLayout.delegate.pager.removeOnPageChangeListener(tabLayout.delegate);
        tabLayout.delegate = new ViewPager1Delegate(pager, tabLayout);
        pager.addOnPageChangeListener(tabLayout.delegate);
        tabLayout.setCurrentItem(pager.getCurrentItem());
    }

    /**
     * Only selection is forwarded; page scroll offsets don't move the indicator, unlike the
     * library's delegate.
     */
    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentItem(position);
    }
}
