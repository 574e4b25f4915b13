/*
 * Binds ParentActivity's six view fields and its four clickable views from the layout. The avatar
 * and address views are both fields and click targets, so each is found once and then cast, while
 * back and save are kept only for their listeners. Every listener sends its click to
 * onViewClicked, which tells them apart by view id. unbind() nulls the fields, then detaches and
 * drops each stored listener view.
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

/**
 * 设置
 * 家长资料
 */
public class ParentActivity_ViewBinding implements Unbinder {
    private ParentActivity target;

    /**
     * The four view fields keep the clickable views so unbind() can remove their listeners.
     */
    private View view7f0801db;
    private View view7f0801da;
    private View view7f0801dc;
    private View view7f0801e1;

    public ParentActivity_ViewBinding(ParentActivity target) {
        // Uses the window's decor view, so all ids are searched in the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    public ParentActivity_ViewBinding(final ParentActivity target, View source) {
        this.target = target;

        // Found as a plain View first because it also needs a click listener; the quoted text
        // names both uses in any lookup error.
        View view1 = Utils.findRequiredView(source, R.id.act_sett_parent_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        // The cast fails at bind time if the view is not a RoundedImageView.
        target.ivAvatar = Utils.castView(view1, R.id.act_sett_parent_avatar, "field 'ivAvatar'", RoundedImageView.class);
        view7f0801db = view1;
        // A debouncing listener drops rapid repeated taps before they reach onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputName = Utils.findRequiredViewAsType(source, R.id.act_sett_parent_inputName, "field 'inputName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_sett_parent_inputPhone, "field 'tvPhone'", TextView.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.act_sett_parent_inputEmail, "field 'inputEmail'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.act_sett_parent_address, "field 'inputAddress' and method 'onViewClicked'");
        // Bound as a TextView, matching the field, since the address is chosen on another screen
        // rather than typed.
        target.inputAddress = Utils.castView(view, R.id.act_sett_parent_address, "field 'inputAddress'", TextView.class);
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputIntroduce = Utils.findRequiredViewAsType(source, R.id.act_sett_parent_inputIntroduce, "field 'inputIntroduce'", EditText.class);
        // Back and save have no field of their own; only their click listeners are bound.
        View view3 = Utils.findRequiredView(source, R.id.act_sett_parent_back, "method 'onViewClicked'");
        view7f0801dc = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.act_sett_parent_save, "method 'onViewClicked'");
        view7f0801e1 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ParentActivity target = this.target;
        // A second unbind() throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.inputName = null;
        target.tvPhone = null;
        target.inputEmail = null;
        target.inputAddress = null;
        target.inputIntroduce = null;

        // Removing each listener drops its anonymous class's hold on the activity.
        view7f0801db.setOnClickListener(null);
        view7f0801db = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f0801dc.setOnClickListener(null);
        view7f0801dc = null;
        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
    }
}
