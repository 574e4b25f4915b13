// Stand-in for Banner 1.4 (com.youth.banner), not served by the registry: a FrameLayout holding a
// ViewPager of ImageViews drawn by the given ImageLoader, a text indicator (dots for
// CIRCLE_INDICATOR, "n/total" for other styles except NOT_INDICATOR), tap listener and auto-play.
// With more than one image the pager has one extra page at each end (the last image before the
// first, the first after the last) so it loops; listeners set with setOnPageChangeListener see
// these raw pager positions, OnBannerListener gets the image index.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private int style = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int n = images.size();
                if (n > 1 && (position == 0 || position == n + 1)) {
                    int target = position == 0 ? n : 1;
                    post(() -> pager.setCurrentItem(target, false));
                }
                updateIndicator();
            }
        });
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(false, transformer);
        return this;
    }

    public Banner isAutoPlay(boolean play) {
        autoPlay = play;
        return this;
    }

    public Banner setDelayTime(int millis) {
        delayTime = millis;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        if (listener != null) pager.addOnPageChangeListener(listener);
    }

    public Banner start() {
        started = true;
        pager.setAdapter(new Pages());
        pager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = indicatorGravity | Gravity.BOTTOM;
        indicator.setLayoutParams(lp);
        updateIndicator();
        schedule();
        return this;
    }

    private int imageIndex(int pagerPosition) {
        int n = images.size();
        return n > 1 ? (pagerPosition - 1 + n) % n : pagerPosition;
    }

    private void updateIndicator() {
        int n = images.size();
        if (style == BannerConfig.NOT_INDICATOR || n == 0) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        int current = imageIndex(pager.getCurrentItem());
        if (style == BannerConfig.CIRCLE_INDICATOR) {
            StringBuilder dots = new StringBuilder();
            // The circle indicator is drawn here as text characters (● for the current image, ○
            // for the rest), unlike the Banner library, which draws it with image views.
            for (int i = 0; i < n; i++) dots.append(i == current ? '●' : '○');
            indicator.setText(dots);
        } else {
            indicator.setText((current + 1) + "/" + n);
        }
    }

    private void schedule() {
        removeCallbacks(next);
        if (started && autoPlay && images.size() > 1 && isAttachedToWindow()) postDelayed(next, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            int n = images.size();
            return n > 1 ? n + 2 : n;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = imageIndex(position);
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(index), view);
            view.setOnClickListener(v -> {
                if (bannerListener != null) bannerListener.OnBannerClick(index);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
