/*
 * Binds PromoterArticleCategoryActivity to its layout. Three required views are stored in the
 * activity's fields, and clicks on the back view go to onClickView through a debouncing listener.
 * unbind clears those fields and the listener, and throws if called again.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoterArticleCategoryActivity_ViewBinding implements Unbinder {
  private PromoterArticleCategoryActivity target;

  /**
   * Held only so that unbind can detach the back button's listener.
   */
  private View view7f0801a4;

  @UiThread
  public PromoterArticleCategoryActivity_ViewBinding(PromoterArticleCategoryActivity target) {
    // Searches the whole window decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterArticleCategoryActivity_ViewBinding(final PromoterArticleCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, naming the field in the message.
    target.mSmartRefesh = Utils.findRequiredViewAsType(source, R.id.act_category_content_smart, "field 'mSmartRefesh'", SmartRefreshLayout.class);
    target.mCategoryRec = Utils.findRequiredViewAsType(source, R.id.act_promoter_category_rc, "field 'mCategoryRec'", RecyclerView.class);
    target.mContentRec = Utils.findRequiredViewAsType(source, R.id.act_category_content_rc, "field 'mContentRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_promoter_category_back, "method 'onClickView'");
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterArticleCategoryActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefesh = null;
    target.mCategoryRec = null;
    target.mContentRec = null;

    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
  }
}
