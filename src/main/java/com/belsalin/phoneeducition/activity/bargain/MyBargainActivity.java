/*
 * Lists the current user's bargain tasks and opens BargainDetailsActivity for the one that is
 * tapped. initView builds the list and adapter and asks the presenter for the data once. The
 * presenter answers in getMyBargainList, which appends any returned items to the list shared with
 * the adapter. When the code is "40011", a token refresh of type 1 is requested instead, and
 * refreshToken(1) then repeats the list request.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.MyBargainAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.MyBargainBean;
import com.belsalin.phoneeducition.iv.MyBargainVIew;
import com.belsalin.phoneeducition.presenter.MyBargainPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的砍价列表
 */
public class MyBargainActivity extends BaseActivity<MyBargainPresenter> implements MyBargainVIew, MyBargainAdapter.OnItemClickListener {

    @BindView(R.id.act_my_bargain_recyclerView)
    RecyclerView mRecyclerView;

    private MyBargainAdapter adapter;
    /**
     * Same instance as the adapter's list, changed in place and followed by notifyDataSetChanged.
     */
    private List<MyBargainBean.ItemsBean> list;

    @Override
    protected MyBargainPresenter createPresenter() {
        return new MyBargainPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_my_bargain);
    }

    @Override
    protected boolean isUseEventBus() {
        // This screen does not use the event bus handled by the base class.
        return false;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyBargainAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        ItemDecorationUtils.setItemDecoration(mContext, mRecyclerView, 10, 0, 10, 10);

        mPresenter.getMyBargainList();
    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            // Type 1 is the only type this screen passes to presenter.refreshToken, so it is the
            // only one handled.
            mPresenter.getMyBargainList();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.act_my_bargain_back, R.id.act_my_bargain_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_my_bargain_back:
                finish();
                break;
            case R.id.act_my_bargain_action:
                invoke(this, BargainActionActivity.class);
                break;
            default:
        }
    }

    @Override
    public void getMyBargainList(MyBargainBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // Items are appended, and the list is never cleared first; a null or empty response leaves
        // the list as it was.
        if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
            list.addAll(bean.getItems());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnClickItemListener(MyBargainBean.ItemsBean bean) {
        // The tapped item's task id becomes the "taskId" extra that the details screen loads.
        BargainDetailsActivity.invoke(this, bean.getTask_id());
    }

}
