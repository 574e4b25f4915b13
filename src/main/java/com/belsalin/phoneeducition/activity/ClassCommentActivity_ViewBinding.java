/*
 * Binds the rating bar and comment box into ClassCommentActivity fields, and sends clicks on back
 * and submit to its onViewClicked, which tells them apart by view id. The two clickable views are
 * kept here only so unbind can remove their listeners. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ClassCommentActivity_ViewBinding implements Unbinder {
  private ClassCommentActivity target;

  private View view1045;

  private View view1047;

  /**
   * Looks up views under the decor view, so setContentView must already have run.
   */
  public ClassCommentActivity_ViewBinding(ClassCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassCommentActivity_ViewBinding(final ClassCommentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.act_class_comment_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.act_class_comment_inputContent, "field 'inputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_class_comment_back, "method 'onViewClicked'");
    view1045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_class_comment_submit, "method 'onViewClicked'");
    view1047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.inputContent = null;

    // Removing the listeners drops the anonymous classes that reach the activity.
    view1045.setOnClickListener(null);
    view1045 = null;
    view1047.setOnClickListener(null);
    view1047 = null;
  }
}
