/*
 * Connects ClassFragment's bound fields and its click method to the views of the inflated layout,
 * and undoes this in unbind. The constructor looks up each id in source, and Utils fails if a view
 * is missing or has another type. unbind sets every field back to null and removes the click
 * listener. ButterKnife.bind in ClassFragment.initLazyView returns this object as the Unbinder
 * that onDestroyView calls.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClassFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and that null marks the bindings as released.
     */
    private ClassFragment target;

    /**
     * Kept separately from target.tvSubmit so unbind can still remove its listener after that
     * field is cleared.
     */
    private View view7f080371;

    public ClassFragment_ViewBinding(final ClassFragment target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.frag_class_icon, "field 'ivIcon'", ImageView.class);
        target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.frag_class_companyIcon, "field 'ivCompanyIcon'", RoundedImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.frag_class_companyName, "field 'tvCompanyName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.frag_class_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.frag_class_time, "field 'tvTime'", TextView.class);
        // The button is looked up once and used both for tvSubmit and for the click listener.
        view7f080371 = Utils.findRequiredView(source, R.id.frag_class_aboutClass, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view7f080371, R.id.frag_class_aboutClass, "field 'tvSubmit'", TextView.class);
        // DebouncingOnClickListener drops a repeat click that arrives right after one is handled,
        // so a fast double tap calls onViewClicked once.
        view7f080371.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.frag_class_teacherAvatar, "field 'ivTeacherAvatar'", RoundedImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.frag_class_teacherName, "field 'tvTeacherName'", TextView.class);
        target.tvTeacherTime = Utils.findRequiredViewAsType(source, R.id.frag_class_teacherTime, "field 'tvTeacherTime'", TextView.class);
        target.tvHintText = Utils.findRequiredViewAsType(source, R.id.frag_class_hintText, "field 'tvHintText'", TextView.class);
        target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.frag_class_teacherLayout, "field 'teacherLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClassFragment target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.ivCompanyIcon = null;
        target.tvCompanyName = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvSubmit = null;
        target.ivTeacherAvatar = null;
        target.tvTeacherName = null;
        target.tvTeacherTime = null;
        target.tvHintText = null;
        target.teacherLayout = null;

        // Removing the listener drops the listener's reference to the fragment.
        view7f080371.setOnClickListener(null);
        view7f080371 = null;
    }
}
