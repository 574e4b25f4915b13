/*
 * Binds PromoterMaterialShareActivity to its layout. Four required views (the refresh layout,
 * grid, tab bar and title) are stored in the activity's fields, and a click on the back view calls
 * onViewClicked through a debouncing listener. unbind nulls the fields, detaches the listener and
 * throws if it has already run.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoterMaterialShareActivity_ViewBinding implements Unbinder {
  private PromoterMaterialShareActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener.
   */
  private View view7f0801a4;

  @UiThread
  public PromoterMaterialShareActivity_ViewBinding(PromoterMaterialShareActivity target) {
    // The activity's window decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterMaterialShareActivity_ViewBinding(final PromoterMaterialShareActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or mismatched class throws here, and the quoted text names the field in the
    // error.
    target.mSmartRefesh = Utils.findRequiredViewAsType(source, R.id.act_poster_share_smart, "field 'mSmartRefesh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_poster_share_rc, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.frg_poster_share_tabview, "field 'mTabView'", XTabLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.act_promoter_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_promoter_category_back, "method 'onViewClicked'");
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterMaterialShareActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefesh = null;
    target.mRecyclerView = null;
    target.mTabView = null;
    target.mTvTitle = null;

    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
  }
}
