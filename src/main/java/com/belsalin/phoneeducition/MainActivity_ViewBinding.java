/*
 * Connects MainActivity's layout views and click handling through ButterKnife. The constructor
 * looks up each required view in the source view, casts it into the activity's field, and routes
 * clicks on five views to onViewClicked through debouncing listeners. It keeps the clickable views
 * so unbind can detach their listeners and clear the activity fields; a second unbind throws.
 */
package com.belsalin.phoneeducition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners.
   */
  private View shoppingClick;
  private View schoolClick;
  private View mineClick;
  private View commonProblemClick;
  private View classClick;

  public MainActivity_ViewBinding(MainActivity target) {
    // With one argument, the activity's window decor view is the root used for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // has the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_main_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_main_shopping, "field 'btnShopping' and method 'onViewClicked'");
    target.btnShopping = Utils.castView(view, R.id.act_main_shopping, "field 'btnShopping'", RadioButton.class);
    shoppingClick = view;
    // The listener filters rapid repeat clicks and passes the clicked view on, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_school, "field 'btnSchool' and method 'onViewClicked'");
    target.btnSchool = Utils.castView(view, R.id.act_main_school, "field 'btnSchool'", RadioButton.class);
    schoolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_mine, "field 'btnMine' and method 'onViewClicked'");
    target.btnMine = Utils.castView(view, R.id.act_main_mine, "field 'btnMine'", RadioButton.class);
    mineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_prolem, "field 'commonProlem' and method 'onViewClicked'");
    target.commonProlem = Utils.castView(view, R.id.common_prolem, "field 'commonProlem'", ImageView.class);
    commonProblemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view gets a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_main_class, "method 'onViewClicked'");
    classClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes every later call fail here, so listeners and fields are released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.btnShopping = null;
    target.btnSchool = null;
    target.btnMine = null;
    target.commonProlem = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    shoppingClick.setOnClickListener(null);
    shoppingClick = null;
    schoolClick.setOnClickListener(null);
    schoolClick = null;
    mineClick.setOnClickListener(null);
    mineClick = null;
    commonProblemClick.setOnClickListener(null);
    commonProblemClick = null;
    classClick.setOnClickListener(null);
    classClick = null;
  }
}
