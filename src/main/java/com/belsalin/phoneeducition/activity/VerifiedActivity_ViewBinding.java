/*
 * Connects VerifiedActivity's layout to its fields and click handler. The constructor looks up
 * each required view in source, which defaults to the window's decor view. It assigns the two card
 * images and the two text fields, and routes clicks on the card images, back and next through
 * debouncing listeners to target.onClick. The clicked views are kept so unbind can detach their
 * listeners. unbind is valid once per binding.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
    private VerifiedActivity target;

    /**
     * Held only so unbind can remove the listeners; each name matches one clicked view below.
     */
    private View view7f080244;
    private View view7f080243;
    private View view7f080242;
    private View view7f080247;

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target) {
        // Binding against the decor view searches the activity's whole window, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with the quoted description naming the field and method, rather
        // than later on a null field.
        view = Utils.findRequiredView(source, R.id.act_verified_front_id_card, "field 'mFrontIdCard' and method 'onClick'");
        target.mFrontIdCard = Utils.castView(view, R.id.act_verified_front_id_card, "field 'mFrontIdCard'", ImageView.class);
        view7f080244 = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the picker
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_verified_back_id_card, "field 'mBackIdCard' and method 'onClick'");
        target.mBackIdCard = Utils.castView(view, R.id.act_verified_back_id_card, "field 'mBackIdCard'", ImageView.class);
        view7f080243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditTexName = Utils.findRequiredViewAsType(source, R.id.act_verified_name, "field 'mEditTexName'", EditText.class);
        target.mEditTextIdCard = Utils.findRequiredViewAsType(source, R.id.act_verified_id_card, "field 'mEditTextIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_verified_back, "method 'onClick'");
        view7f080242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_verified_next, "method 'onClick'");
        view7f080247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedActivity target = this.target;
        // A second call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrontIdCard = null;
        target.mBackIdCard = null;
        target.mEditTexName = null;
        target.mEditTextIdCard = null;

        // Listeners are detached so the views no longer hold the anonymous classes that reference
        // the activity.
        view7f080244.setOnClickListener(null);
        view7f080244 = null;
        view7f080243.setOnClickListener(null);
        view7f080243 = null;
        view7f080242.setOnClickListener(null);
        view7f080242 = null;
        view7f080247.setOnClickListener(null);
        view7f080247 = null;
    }
}
