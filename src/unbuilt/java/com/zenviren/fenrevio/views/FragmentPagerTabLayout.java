/*
 * Keeps a TabLayout and a FragmentPager in step. Selecting a tab moves the pager, and pager scroll
 * callbacks are translated into the TabLayout's own page-change listener so the indicator follows.
 * setFragmentPager must run before any tab selection or scroll callback, because it creates that
 * listener and the pager reference.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.Tab;
import android.support.design.widget.TabLayout.TabLayoutOnPageChangeListener;
import android.util.AttributeSet;

import com.fenrevio.fragmentpager.FragmentPager;
import com.fenrevio.fragmentpager.PageScrollListener;
import com.fenrevio.fragmentpager.PageStateListener;

import java.lang.ref.WeakReference;

public class FragmentPagerTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener, PageScrollListener, PageStateListener {

    /**
     * Held weakly so the tab layout does not keep the pager alive.
     */
    private WeakReference<FragmentPager> pagerRef;
    private TabLayoutOnPageChangeListener pageChangeListener;

    public FragmentPagerTabLayout(Context context) {
        super(context);
    }

    public FragmentPagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentPagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFragmentPager(FragmentPager fragmentPager) {
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(this);
        pagerRef = new WeakReference<FragmentPager>(fragmentPager);
        setOnTabSelectedListener(this);
        // Removing before adding keeps a repeated setFragmentPager call from registering this
        // layout twice.
        fragmentPager.removeStateListener(this);
        fragmentPager.addStateListener(this);
    }

    @Override
    public void onPageStateChanged(int newState) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, int offsetPixels, float offset) {
        // A positive pixel offset means the visible span lies between the previous page and this
        // one. Position 2 at offset 0.25 becomes page 1 at 0.75. Otherwise the offset is negated,
        // so -0.3 becomes 0.3 at the same position.
        if (offsetPixels > 0) {
            pageChangeListener.onPageScrolled(position - 1, 1.0F - offset, offsetPixels);
        } else {
            pageChangeListener.onPageScrolled(position, -offset, offsetPixels);
        }
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Moves the pager to the selected tab's index, passing true to moveTo.
        pagerRef.get().moveTo(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }

}
