/*
 * Wires SearchActivity's views: it looks up two AutoFlowLayouts and the EditText in the given root
 * view and stores them in the activity's fields. It also puts debounced click listeners on the
 * back and delete views, and both forward to onViewClicked. unbind reverses all of this, and only
 * one unbind is allowed; a second call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.example.library.AutoFlowLayout;

/** SearchActivity_ViewBinding */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null means the bindings were already cleared.
   */
  private SearchActivity target;

  /**
   * Keeps the back view so unbind can detach its listener; view7f090512 does the same for the
   * delete view.
   */
  private View view7f090515;

  private View view7f090512;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.act_search_flowLayout, "field 'mFlowLayout'", AutoFlowLayout.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.act_search_inputContent, "field 'inputContent'", EditText.class);
    target.guessFlowLayout = Utils.findRequiredViewAsType(source, R.id.act_search_guessFlowLayout, "field 'guessFlowLayout'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.act_search_back, "method 'onViewClicked'");
    view7f090515 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_delete, "method 'onViewClicked'");
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be nulled after this.target is cleared.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.inputContent = null;
    target.guessFlowLayout = null;

    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
  }
}
