/*
 * Wires the views of the ChildActivity layout to the activity's fields and sends clicks on six
 * views to its onViewClicked, then undoes all of it in unbind. The constructor finds each view by
 * id in the source view and casts the ones the activity keeps as fields. It also keeps every
 * clickable view in a field of its own, so unbind can later remove that view's listener. unbind
 * may run only once: it clears target first, and a second call throws.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChildActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the sign that the bindings are still
   * live.
   */
  private ChildActivity target;

  /**
   * Kept so the avatar's listener can still be removed in unbind after the activity's field has
   * been nulled.
   */
  private View view1075;

  private View view1084;

  private View view1080;

  private View view1081;

  private View view1078;

  private View view1076;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  public ChildActivity_ViewBinding(ChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildActivity_ViewBinding(final ChildActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.act_sett_child_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.act_sett_child_avatar, "field 'ivAvatar'", RoundedImageView.class);
    view1075 = view;
    // DebouncingOnClickListener drops a second click that follows too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name box is only stored as a field; it gets no listener and so has no saved view here.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.act_sett_child_inputName, "field 'inputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_sett_child_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.act_sett_child_sex, "field 'tvSex'", TextView.class);
    view1084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_child_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.act_sett_child_age, "field 'tvAge'", TextView.class);
    view1080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_child_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.act_sett_child_address, "field 'tvAddress'", TextView.class);
    view1081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and back are held only by this binder, since the activity needs only their clicks.
    view = Utils.findRequiredView(source, R.id.act_sett_child_save, "method 'onViewClicked'");
    view1078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_child_back, "method 'onViewClicked'");
    view1076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding views. The listeners are then cleared so the
    // views stop referencing the activity through the anonymous classes.
    target.ivAvatar = null;
    target.inputName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvAddress = null;

    view1075.setOnClickListener(null);
    view1075 = null;
    view1084.setOnClickListener(null);
    view1084 = null;
    view1080.setOnClickListener(null);
    view1080 = null;
    view1081.setOnClickListener(null);
    view1081 = null;
    view1078.setOnClickListener(null);
    view1078 = null;
    view1076.setOnClickListener(null);
    view1076 = null;
  }
}
