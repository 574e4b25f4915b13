/*
 * Connects WebActivity's layout to its title and web view fields and routes the back button's
 * clicks to onViewClicked, then undoes all of it in unbind. The one-argument constructor binds
 * against the activity's decor view, and unbind may run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.views.X5WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View view2;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_web_title, "field 'tvTitle'", TextView.class);
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.act_web_webView, "field 'mX5WebView'", X5WebView.class);
    View view;
    // findRequiredView throws if the id is not found under source, so a layout without the back
    // button fails when binding.
    view = Utils.findRequiredView(source, R.id.act_web_back, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // The first call nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mX5WebView = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
