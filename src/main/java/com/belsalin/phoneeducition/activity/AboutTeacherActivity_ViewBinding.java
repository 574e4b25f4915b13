/*
 * Binds AboutTeacherActivity's search field and recycler view and sends clicks on the back view to
 * onViewClicked. unbind clears the fields, removes the listener and fails if it has already run.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AboutTeacherActivity_ViewBinding implements Unbinder {
  private AboutTeacherActivity target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View view2131230777;

  public AboutTeacherActivity_ViewBinding(AboutTeacherActivity target) {
    // Uses the decor view of the window, so it needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AboutTeacherActivity_ViewBinding(final AboutTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.act_about_teacher_search, "field 'inputSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_about_teacher_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_about_teacher_back, "method 'onViewClicked'");
    view2131230777 = view;
    // Debouncing filters out rapid repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutTeacherActivity target = this.target;
    // Guards against a second unbind, since target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.mRecyclerView = null;

    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
