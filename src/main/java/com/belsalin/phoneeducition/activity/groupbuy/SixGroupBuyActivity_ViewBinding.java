/*
 * Connects SixGroupBuyActivity to its layout. The constructor finds the two tab TextViews and the
 * ViewPager by id and stores them in the activity's fields. It also sends clicks on both tabs and
 * on the back view to onClickView. The one-argument constructor searches from the window's decor
 * view. unbind undoes all of this and may run only once per instance.
 */
package com.belsalin.phoneeducition.activity.groupbuy;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class SixGroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards means the bindings are cleared.
   */
  private SixGroupBuyActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f0800ba;

  private View view7f0800d8;

  private View view7f0800bb;

  public SixGroupBuyActivity_ViewBinding(SixGroupBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SixGroupBuyActivity_ViewBinding(final SixGroupBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error. The same view then serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.act_group_bug_tab1, "field 'mTab1Tv' and method 'onClickView'");
    target.mTab1Tv = Utils.castView(view, R.id.act_group_bug_tab1, "field 'mTab1Tv'", TextView.class);
    view7f0800ba = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_group_bug_tab2, "field 'mTab2Tv' and method 'onClickView'");
    target.mTab2Tv = Utils.castView(view, R.id.act_group_bug_tab2, "field 'mTab2Tv'", TextView.class);
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mFrgVP = Utils.findRequiredViewAsType(source, R.id.act_group_bug_pageview, "field 'mFrgVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_join_certification_back, "method 'onClickView'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SixGroupBuyActivity target = this.target;
    // A null target means unbind already ran, and the exception stops a second pass from
    // dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1Tv = null;
    target.mTab2Tv = null;
    target.mFrgVP = null;

    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
  }
}
