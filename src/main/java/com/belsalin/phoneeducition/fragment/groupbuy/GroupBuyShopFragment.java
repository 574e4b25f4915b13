/*
 * Shows the shop list of a group buy, reusing the frag_group_buy layout with an extra no-shop
 * image. getLayoutResource sets the inherited needInit flag and returns that layout; initLazyView
 * binds the views, attaches a GroupBuyShopAdapter over mGroupuyLst and shows the no-shop image
 * when the list is null or empty. No presenter is created, and onDestroyView releases the
 * bindings.
 */
package com.belsalin.phoneeducition.fragment.groupbuy;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.groupbuy.GroupBuyShopAdapter;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 团购中的店铺页
 */
public class GroupBuyShopFragment extends LazyFragment {
    @BindView(R.id.frg_group_bug_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_buy_no_shop)
    ImageView mNoShop;
    @BindView(R.id.frg_group_bug_ref)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private GroupBuyShopAdapter mAdapter;
    /**
     * Not assigned in this class, so it is null when initLazyView runs and the no-shop image is
     * shown.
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
        mAdapter = new GroupBuyShopAdapter(getContext(), mGroupuyLst);
        mRecyclerView.setAdapter(mAdapter);
        // The null test comes first, so an unassigned list counts as empty instead of throwing.
        if (mGroupuyLst == null || mGroupuyLst.size() == 0) {
            mNoShop.setVisibility(View.VISIBLE);
        } else {
            mNoShop.setVisibility(View.GONE);
        }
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
        return null;
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }
}
