/*
 * Pages through a set of GridView pages, each GridView serving as both the page view and its key
 * object.
 */
package com.belsalin.phoneeducition.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerVideoVipAdapter extends PagerAdapter {
    private List<GridView>  gridList=new ArrayList<>();

    /**
     * Replaces the whole page set with the given list and notifies the pager; the list's views
     * themselves become the pages.
     */
    public void  add(List<GridView> list){
       if(gridList.size()>0){
            gridList.clear();
        }
        gridList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The GridView is attached to the container and returned as its own key, which
        // isViewFromObject matches by identity.
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate all pages after add replaces
        // the set.
        return POSITION_NONE;
    }
}
