/*
 * Binds VersionMessageActivity's RecyclerView and routes clicks on the back view through a
 * debouncing listener to onViewClicked. The back view is kept so unbind can detach its listener;
 * unbind also nulls the list field and may run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class VersionMessageActivity_ViewBinding implements Unbinder {
    private VersionMessageActivity target;

    private View view2131231310;

    @UiThread
    public VersionMessageActivity_ViewBinding(VersionMessageActivity target) {
        // The decor view is the search root, so binding needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionMessageActivity_ViewBinding(final VersionMessageActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_version_message, "field 'mRecyclerView'", RecyclerView.class);
        // The back view gets no field, only a listener, and is stored purely for unbind.
        view = Utils.findRequiredView(source, R.id.act_version_back, "method 'onViewClicked'");
        view2131231310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionMessageActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching freed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131231310.setOnClickListener(null);
        view2131231310 = null;
    }
}
