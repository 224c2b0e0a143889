/*
 * Serves the stored list to the pager: position n returns element n, and the count is the list
 * size.
 */
package com.dorromex.singlegroup.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages through the given fragments in order. */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as given, not copied, so changes to the caller's list show through once the pager
     * re-reads the count.
     */
    private final List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
