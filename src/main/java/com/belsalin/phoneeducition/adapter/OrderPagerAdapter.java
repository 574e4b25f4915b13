/*
 * Feeds a fixed list of fragments and tab titles to a ViewPager through FragmentStatePagerAdapter.
 * When the pager creates or drops a page, each fragment is shown or hidden in its own transaction.
 */
package com.belsalin.phoneeducition.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private List<Fragment> list;
    private List<String> titles;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titles) {
        super(fm);
        mFragmentManager = fm;
        mFragmentTransaction = fm.beginTransaction();
        this.list = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by index, so with 3 titles position 4 gets titles.get(1). An empty titles
        // list makes the modulo throw ArithmeticException.
        return titles.get(position % titles.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the page's fragment instead of calling super.destroyItem, so the base class does
        // not remove it. instantiateItem shows it again when the page comes back.
        Fragment fragment = list.get(position);
        mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
