package com.belsalin.phoneeducition.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: the centred page is full size and its neighbours shrink towards MIN_SCALE
 * as they move away, so the side cards look smaller than the current one.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the current page, -1 / 1 for a page one full width to the left / right.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
