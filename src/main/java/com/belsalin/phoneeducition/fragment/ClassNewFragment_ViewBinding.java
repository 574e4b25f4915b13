package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and refresh layout. unbind nulls them and throws if called twice.
 */
public class ClassNewFragment_ViewBinding implements Unbinder {
    private ClassNewFragment target;

    public ClassNewFragment_ViewBinding(ClassNewFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_lecture_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_lecture_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
