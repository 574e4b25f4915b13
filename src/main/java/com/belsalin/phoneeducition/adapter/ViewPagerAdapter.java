/*
 * Feeds a ViewPager with fragments from a list and optional tab titles, using
 * FragmentStatePagerAdapter so pages out of range have their state saved and their fragments
 * released.
 */
package com.belsalin.phoneeducition.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    private List<String> titles;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> list) {
        super(fm);
        this.titles = titles;
        this.list = list;
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles repeat by modulo when there are fewer titles than pages: with three titles, page
        // 4 gets titles[1]. With no titles the base class default is used.
        if (titles != null && titles.size() > 0) {
            return titles.get(position % titles.size());
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every page as gone after
        // notifyDataSetChanged, so it recreates each one from the current list.
        return POSITION_NONE;
    }

}
