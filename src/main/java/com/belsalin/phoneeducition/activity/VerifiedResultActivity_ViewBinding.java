/*
 * Binds VerifiedResultActivity's image and two text views by id, with no click handling. unbind
 * nulls them and may run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class VerifiedResultActivity_ViewBinding implements Unbinder {
    private VerifiedResultActivity target;

    @UiThread
    public VerifiedResultActivity_ViewBinding(VerifiedResultActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedResultActivity_ViewBinding(VerifiedResultActivity target, View source) {
        this.target = target;

        // Each lookup fails at once with its quoted description if the id is missing or has
        // another view type.
        target.mImgResult = Utils.findRequiredViewAsType(source, R.id.act_verified_result_img, "field 'mImgResult'", ImageView.class);
        target.mTvResultTips = Utils.findRequiredViewAsType(source, R.id.act_verified_result_tips, "field 'mTvResultTips'", TextView.class);
        target.mIVReulstMessage = Utils.findRequiredViewAsType(source, R.id.act_verified_result_message, "field 'mIVReulstMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedResultActivity target = this.target;
        // Clearing target first makes any later unbind call throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgResult = null;
        target.mTvResultTips = null;
        target.mIVReulstMessage = null;
    }
}
