/*
 * Binds JoinSettleInMechanismActivity. It fills mCardFront with the ImageView found by id and
 * sends clicks on the next and back views to onClickView. unbind nulls the image field, detaches
 * both listeners, and throws if run a second time.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class JoinSettleInMechanismActivity_ViewBinding implements Unbinder {
  private JoinSettleInMechanismActivity target;

  private View view7f0800e1;

  private View view7f0800df;

  public JoinSettleInMechanismActivity_ViewBinding(JoinSettleInMechanismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinSettleInMechanismActivity_ViewBinding(final JoinSettleInMechanismActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and fails if the id is missing or the
    // view is not an ImageView.
    target.mCardFront = Utils.findRequiredViewAsType(source, R.id.join_mechanism_avatar, "field 'mCardFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_join_mechanism_next, "method 'onClickView'");
    // Both clickable views are kept only so unbind can remove their listeners.
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_join_mechanism_left_back, "method 'onClickView'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinSettleInMechanismActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind stops at the null check above before touching
    // the nulled views.
    this.target = null;

    target.mCardFront = null;

    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
