package com.selmeto.uartapplication.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with tab titles, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel lists: title i belongs to page i, kept in step only by addFrag.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Pages still get setUserVisibleHint calls, which the map and report fragments react to.
     */
    @SuppressWarnings("deprecation")
    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Pages added after the pager is set need notifyDataSetChanged, since getCount reads the list
     * directly.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when its manager holds none for that position,
        // so these instances are reused, not rebuilt.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
