/*
 * Uses ButterKnife's Utils to connect AddAddressActivity's fields to their layout views by id, and
 * sends clicks on submit, delete, back and region select to onViewClicked through
 * DebouncingOnClickListener. unbind clears those fields and listeners and can run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View view7f080041;

  private View view7f080047;

  private View view7f080040;

  private View view7f080043;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.act_add_address_inputName, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.act_add_address_inputPhone, "field 'inputPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.act_add_address_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_add_address_title, "field 'tvTitle'", TextView.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.act_add_address_inputAddress, "field 'inputAddress'", EditText.class);
    // Submit and delete are both bound fields and click targets, so each is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.act_add_address_submit, "field 'actAddAddressSubmit' and method 'onViewClicked'");
    target.actAddAddressSubmit = Utils.castView(view, R.id.act_add_address_submit, "field 'actAddAddressSubmit'", TextView.class);
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_add_address_delete, "field 'tvDetele' and method 'onViewClicked'");
    target.tvDetele = Utils.castView(view, R.id.act_add_address_delete, "field 'tvDetele'", TextView.class);
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.act_add_address_default, "field 'mSwitch'", Switch.class);
    // Back and region select have click handlers but no field, so they are only looked up and not
    // cast.
    view = Utils.findRequiredView(source, R.id.act_add_address_back, "method 'onViewClicked'");
    view7f080041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_add_address_addressSelect, "method 'onViewClicked'");
    view7f080040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is set to null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.inputName = null;
    target.inputPhone = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.inputAddress = null;
    target.actAddAddressSubmit = null;
    target.tvDetele = null;
    target.mSwitch = null;

    // Removing the listeners ends their references to target.
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f080041.setOnClickListener(null);
    view7f080041 = null;
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
  }
}
