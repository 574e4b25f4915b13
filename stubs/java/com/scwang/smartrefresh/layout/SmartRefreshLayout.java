// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry:
// a ViewGroup hosting one content child. Pulling down when the content is at its top starts a
// refresh, pulling up when it is at its bottom starts a load-more (autoRefresh()/autoLoadMore() do
// the same from code); the listener is called and the header/footer made by the static creators
// shows until finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, the header and footer come only from the static creators at construction,
 * not from XML children. The content does not follow the finger during a pull. Finishing hides the
 * header or footer at once instead of animating it back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private final float pullDistance;
    private float downY;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 40 * getResources().getDisplayMetrics().density;
        if (headerCreator != null) {
            RefreshHeader h = headerCreator.createRefreshHeader(context, this);
            header = h == null ? null : h.getView();
        }
        if (footerCreator != null) {
            RefreshFooter f = footerCreator.createRefreshFooter(context, this);
            footer = f == null ? null : f.getView();
        }
        if (header != null) {
            header.setVisibility(GONE);
            addView(header);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
            addView(footer);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            w = Math.max(w, child.getMeasuredWidth());
            if (child != header && child != footer) h = Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int shift = 0;
        if (refreshing && header != null) {
            shift = header.getMeasuredHeight();
            header.layout(left, top, left + header.getMeasuredWidth(), top + shift);
        } else if (loading && footer != null) {
            shift = -footer.getMeasuredHeight();
            footer.layout(left, bottom + shift, left + footer.getMeasuredWidth(), bottom);
        }
        View content = content();
        if (content != null) {
            content.layout(left, top + shift, left + content.getMeasuredWidth(),
                    top + shift + content.getMeasuredHeight());
        }
    }

    private boolean canPull(float dy) {
        View content = content();
        if (refreshing || loading || content == null || Math.abs(dy) < pullDistance) return false;
        if (dy > 0) return enableRefresh && !content.canScrollVertically(-1);
        return enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Unlike the library, which moves the content with the drag and starts work when it is
            // released past the trigger point, this checks only how far the release is from the
            // press, against canPull's fixed 40dp.
            float dy = event.getY() - downY;
            if (canPull(dy)) {
                if (dy > 0) autoRefresh();
                else autoLoadMore();
            }
        }
        return true;
    }

    /** Starts a refresh as a pull-down does; false when refresh is disabled or already busy. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        show(header, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull-up does; false when load-more is disabled or already busy. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) return false;
        loading = true;
        show(footer, true);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    private void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayedMillis) {
        postDelayed(this::finishRefresh, delayedMillis);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        show(footer, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayedMillis) {
        postDelayed(this::finishLoadMore, delayedMillis);
        return this;
    }
}
