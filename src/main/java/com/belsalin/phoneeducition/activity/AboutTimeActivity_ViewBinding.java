/*
 * Binds AboutTimeActivity's week list and slot list and routes clicks on the back view to
 * onViewClicked. unbind reverses this once and throws if it is called again.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AboutTimeActivity_ViewBinding implements Unbinder {
  private AboutTimeActivity target;

  /**
   * Kept so unbind can detach the back-click listener.
   */
  private View view2131230780;

  public AboutTimeActivity_ViewBinding(AboutTimeActivity target) {
    // Looks views up under the decor view, which needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  public AboutTimeActivity_ViewBinding(final AboutTimeActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the layout lacks either list id or it is not a RecyclerView.
    target.tRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_about_time_timeList, "field 'tRecyclerView'", RecyclerView.class);
    target.dRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_about_time_dateList, "field 'dRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_about_time_back, "method 'onViewClicked'");
    view2131230780 = view;
    // Repeated quick taps are debounced before onViewClicked finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutTimeActivity target = this.target;
    // A cleared target means unbind already ran, so it fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tRecyclerView = null;
    target.dRecyclerView = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
