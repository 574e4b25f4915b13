/*
 * Connects OnlineServiceActivity to its layout: it finds the list, input, send button and
 * input-area views by id and stores them in the activity's fields. It routes clicks on the send
 * and back views to onViewClicked through debouncing listeners. unbind clears those fields and
 * detaches both listeners, and it may run only once.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
    private OnlineServiceActivity target;

    /**
     * Kept so that unbind can remove the click listener from the send view.
     */
    private View view7f08015b;
    private View view7f08015f;

    public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
        // Searches from the window's decor view, so the bindings require the content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
        this.target = target;

        View view;
        target.mView = Utils.findRequiredView(source, R.id.act_online_push_lay, "field 'mView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_online_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditOnLineCommint = Utils.findRequiredViewAsType(source, R.id.act_online_edittext, "field 'mEditOnLineCommint'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_online_push, "field 'mPushMessage' and method 'onViewClicked'");
        target.mPushMessage = Utils.castView(view, R.id.act_online_push, "field 'mPushMessage'", ImageView.class);
        view7f08015b = view;
        // The debouncing listener drops repeated taps that arrive within one frame, so a double
        // tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets only a click listener and no field in the activity.
        view = Utils.findRequiredView(source, R.id.act_online_service_back, "method 'onViewClicked'");
        view7f08015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineServiceActivity target = this.target;
        // A second call throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mRecyclerView = null;
        target.mEditOnLineCommint = null;
        target.mPushMessage = null;

        view7f08015b.setOnClickListener(null);
        view7f08015b = null;
        view7f08015f.setOnClickListener(null);
        view7f08015f = null;
    }
}
