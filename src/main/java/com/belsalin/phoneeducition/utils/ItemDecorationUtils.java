/*
 * Adds a RecyclerViewSpacesItemDecoration to a RecyclerView. Margins given in dip are converted to
 * pixels with Density.dip2px and passed in a map keyed by side. The overloads take one margin for
 * all four sides, a vertical and horizontal pair, or four separate sides.
 */
package com.belsalin.phoneeducition.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;

public class ItemDecorationUtils {

    /**
     * 设置间距
     * @param context 上下文
     * @param margin 四周边距是一样的，单位是dip
     */
    public static void setItemDecoration(Context context, RecyclerView view, int margin){
        // Each call adds another decoration instead of replacing one. RecyclerView sums the
        // offsets of all its decorations, so calling this twice on the same view stacks the
        // spacing.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("bottom_decoration", Density.dip2px(context, margin));
        hashMap.put("left_decoration", Density.dip2px(context, margin));
        hashMap.put("right_decoration", Density.dip2px(context, margin));
        hashMap.put("top_decoration", Density.dip2px(context, margin));

        view.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
    }

    /**
     * 设置间距
     * @param context 上下文
     * @param vertical 上下边距是一样的，单位是dip
     * @param horizontal 左右边距是一样的，单位是dip
     */
    public static void setItemDecoration(Context context, RecyclerView view, int vertical, int horizontal){
        // Example: vertical 8 and horizontal 16 give top and bottom of dip2px(8) pixels, and left
        // and right of dip2px(16) pixels.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("bottom_decoration", Density.dip2px(context, vertical));
        hashMap.put("left_decoration", Density.dip2px(context, horizontal));
        hashMap.put("right_decoration", Density.dip2px(context, horizontal));
        hashMap.put("top_decoration", Density.dip2px(context, vertical));

        view.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
    }

    /**
     * 设置间距
     * @param context 上下文
     * @param left 左边距，单位是dip
     * @param top 上边距，单位是dip
     * @param right 右边距，单位是dip
     * @param bottom 下边距，单位是dip
     */
    public static void setItemDecoration(Context context, RecyclerView view, int left, int top, int right, int bottom){
        // Parameters come in the order left, top, right, bottom, but the map is filled bottom
        // first. The key, not the order of puts, decides which side each value goes to.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("bottom_decoration", Density.dip2px(context, bottom));
        hashMap.put("left_decoration", Density.dip2px(context, left));
        hashMap.put("right_decoration", Density.dip2px(context, right));
        hashMap.put("top_decoration", Density.dip2px(context, top));

        view.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
    }

}
