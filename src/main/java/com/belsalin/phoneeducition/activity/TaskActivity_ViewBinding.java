/*
 * Wires a TaskActivity to its layout. The constructor looks up each required view by id, stores it
 * in the activity's fields, and routes clicks on the share button, back view and rules view to the
 * activity's single onViewClicked(View) handler. The three clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind may run at most
 * once, since it clears the target and throws on a second call.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View view7f080230;

  private View view7f08022b;

  private View view7f08022f;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs.
   */
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnlockNum = Utils.findRequiredViewAsType(source, R.id.act_task_unlockNum, "field 'tvUnlockNum'", TextView.class);
    target.tvGetNum = Utils.findRequiredViewAsType(source, R.id.act_task_getNum, "field 'tvGetNum'", TextView.class);
    target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.act_task_share_icon, "field 'ivShareIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.act_task_content, "field 'tvContent'", TextView.class);
    // The share button is both a bound field and a click source, so it is found once as a plain
    // View, then cast and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.act_task_shareBtn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.act_task_shareBtn, "field 'mShareBtn'", TextView.class);
    view7f080230 = view;
    // Every listener passes the clicked view on, letting onViewClicked tell the three sources
    // apart by id; the debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_task_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_task_back, "method 'onViewClicked'");
    view7f08022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_rules, "method 'onViewClicked'");
    view7f08022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A null target means unbind already ran; failing here keeps a second call from touching the
    // cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnlockNum = null;
    target.tvGetNum = null;
    target.ivShareIcon = null;
    target.tvContent = null;
    target.mShareBtn = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f08022f.setOnClickListener(null);
    view7f08022f = null;
  }
}
