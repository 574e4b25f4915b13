/*
 * Wires a TeacherFragment to its layout: the constructor finds each required view by id and
 * assigns it to the matching field, and puts a debounced click listener on the hint view that
 * forwards to onViewClicked. unbind reverses both, nulling every field and removing the listener,
 * and may run only once per binding.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  /**
   * Kept so unbind can detach the listener from the same view after the fragment's tvHint field
   * has been cleared.
   */
  private View hintView;

  public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.frag_teacher_name, "field 'tvName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.frag_teacher_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.frag_teacher_phone, "field 'tvPhone'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.frag_teacher_job, "field 'tvJob'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.frag_teacher_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.frag_teacher_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.frag_teacher_title, "field 'tvTitle'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.frag_teacher_classTime, "field 'tvClassTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.frag_teacher_time, "field 'tvTime'", TextView.class);
    // The hint view is found once and used twice, cast into tvHint and given the listener; the
    // description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.frag_teacher_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.frag_teacher_hint, "field 'tvHint'", TextView.class);
    hintView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before passing a click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherFragment target = this.target;
    // target doubles as the bound flag: once null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mRatingBar = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.ivAvatar = null;
    target.tvIntroduce = null;
    target.tvTitle = null;
    target.tvClassTime = null;
    target.tvTime = null;
    target.tvHint = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // fragment through the captured target.
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
