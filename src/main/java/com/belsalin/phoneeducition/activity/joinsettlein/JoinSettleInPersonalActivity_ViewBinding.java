/*
 * Connects JoinSettleInPersonalActivity to its layout. It finds the avatar and the three text
 * fields and writes them into the activity's fields. It also routes clicks on the avatar, next,
 * back and agreement views to onClickView. The four clickable views are kept in fields so that
 * unbind can detach their listeners and drop every reference.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

/**
 * 手机端教育----入驻-个人
 */
public class JoinSettleInPersonalActivity_ViewBinding implements Unbinder {
    private JoinSettleInPersonalActivity target;
    private View avatarView;
    private View nextView;
    private View leftBackView;
    private View agreementView;

    @UiThread
    public JoinSettleInPersonalActivity_ViewBinding(JoinSettleInPersonalActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinSettleInPersonalActivity_ViewBinding(final JoinSettleInPersonalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and its message names the
        // field and the method that need that view.
        view = Utils.findRequiredView(source, R.id.join_personal_avatar, "field 'mUserAvatar' and method 'onClickView'");
        target.mUserAvatar = Utils.castView(view, R.id.join_personal_avatar, "field 'mUserAvatar'", ImageView.class);
        avatarView = view;
        // DebouncingOnClickListener ignores further clicks on such views until the main thread
        // runs its re-enable step, so a fast double tap on "next" does not open two upload
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mPersonalNameEd = Utils.findRequiredViewAsType(source, R.id.act_join_personal_name, "field 'mPersonalNameEd'", EditText.class);
        target.mIdentityCarEd = Utils.findRequiredViewAsType(source, R.id.act_join_personal_identity_car, "field 'mIdentityCarEd'", EditText.class);
        target.mPhomeEd = Utils.findRequiredViewAsType(source, R.id.act_join_personal_phone, "field 'mPhomeEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_join_personal_next, "method 'onClickView'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_join_personal_left_back, "method 'onClickView'");
        leftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_join_personal_agreement, "method 'onClickView'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinSettleInPersonalActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserAvatar = null;
        target.mPersonalNameEd = null;
        target.mIdentityCarEd = null;
        target.mPhomeEd = null;

        // Each listener is removed before its view is released, so a late click no longer reaches
        // the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
