/*
 * Looks up BargainAgainDialog's title, content, price and share TextViews and routes share and
 * close clicks to onViewClicked; unbind clears all four fields and both listeners and may run only
 * once.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class BargainAgainDialog_ViewBinding implements Unbinder {
  private BargainAgainDialog target;

  private View view7f080315;

  private View view7f08030c;

  public BargainAgainDialog_ViewBinding(BargainAgainDialog target) {
    // Searches the window's decor view, so the layout set in setBeforeLayout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public BargainAgainDialog_ViewBinding(final BargainAgainDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_bargain_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.dialog_bargain_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_bargain_price, "field 'tvPrice'", TextView.class);
    // The share view is both a field and a click target, so it is found once as a plain View and
    // then cast; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_bargain_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.dialog_bargain_share, "field 'tvShare'", TextView.class);
    view7f080315 = view;
    // The debouncing listener drops further taps until the first is handled, so one quick double
    // tap opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button is used only for clicks, so no field on the dialog holds it.
    view = Utils.findRequiredView(source, R.id.dialog_bargain_close, "method 'onViewClicked'");
    view7f08030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BargainAgainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching released views.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvShare = null;

    // Listeners are removed before the references are dropped, so neither view still points at the
    // activity.
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
    view7f08030c.setOnClickListener(null);
    view7f08030c = null;
  }
}
