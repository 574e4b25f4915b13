/*
 * Shows the group-buy list in a RecyclerView inside a pull-to-refresh layout, created lazily
 * through LazyFragment. getLayoutResource sets the inherited needInit flag and returns the layout;
 * initLazyView binds the views, attaches a GroupBuyAdapter over mGroupuyLst and registers this
 * fragment for refresh and load-more events. No presenter is created, and onDestroyView releases
 * the bindings.
 */
package com.belsalin.phoneeducition.fragment.groupbuy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.groupbuy.GroupBuyAdapter;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 团购
 */
public class GroupBuyFragment extends LazyFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.frg_group_bug_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.frg_group_bug_ref)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Nothing in this class reads or writes this field.
     */
    private int state = 0;
    private GroupBuyAdapter mAdapter;
    /**
     * Not assigned in this class, so the adapter is built with whatever it holds at that point,
     * which is null.
     */
    private List<JsonObject> mGroupuyLst;

    @Override
    protected int getLayoutResource() {
        // The inherited flag is set here, before the layout is returned.
        needInit = true;
        return R.layout.frag_group_buy;
    }

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new GroupBuyAdapter(getContext(), mGroupuyLst);
        mRecyclerView.setAdapter(mAdapter);
        // Registration has to follow ButterKnife.bind, since refreshLayout is null until then.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null when initLazyView never ran, so the check avoids a null call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment has no presenter.
        return null;
    }

    @Override
    protected void loadLazyData() {
    }

    @Override
    protected void destroyData() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
