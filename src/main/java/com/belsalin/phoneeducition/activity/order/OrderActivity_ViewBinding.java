/*
 * Connects OrderActivity to its layout. The tab strip and pager ids are looked up in the source
 * view, checked for type and stored in the activity's fields, and the back button gets a debounced
 * click listener that forwards to onClickView. The one-argument constructor binds against the
 * window's decor view. unbind nulls both fields, removes the listener and drops the activity
 * reference, and a second call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, since the activity has no field for
   * that view.
   */
  private View mBackView;

  public OrderActivity_ViewBinding(OrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.frg_shopping_tabview, "field 'mTabView'", XTabLayout.class);
    target.mFrgVP = Utils.findRequiredViewAsType(source, R.id.order_viewpage, "field 'mFrgVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_order_back, "method 'onClickView'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.mFrgVP = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
