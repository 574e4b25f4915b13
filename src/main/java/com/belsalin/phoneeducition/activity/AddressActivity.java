/*
 * Lists the saved addresses in a RecyclerView and loads them through AddressPresenter on start, on
 * event 10018, and after a token refresh with status 1. Tapping an item opens AddAddressActivity
 * to edit it, and submit opens it empty to add one. When started through invoke (type 1), a result
 * click returns the chosen address to the caller with result code 200 and closes the screen.
 */
package com.belsalin.phoneeducition.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.AddressAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.AddressView;
import com.belsalin.phoneeducition.presenter.AddressPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView, AddressAdapter.OnItemClickListener {
    @BindView(R.id.act_address_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * -1 by default; 1 when started through invoke, which turns on returning a picked address.
     */
    private int type;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to redraw
     * it.
     */
    private List<AddressBean.ListsBean> list;
    private AddressAdapter adapter;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setBeforeLayout() {
        setDarkStatusIcon(true);
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemDecorationUtils.setItemDecoration(this, mRecyclerView, 0, 0, 0, 10);
        adapter = new AddressAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mPresenter.getAddress();
    }

    public static void invoke(Activity activity) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("type", 1);
        // The caller gets the result under request code 200.
        activity.startActivityForResult(intent, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils eventUtils) {
        // 10018 is posted by AddAddressActivity after a successful save.
        if (eventUtils.getType() == 10018) {
            mPresenter.getAddress();
        }
    }

    @OnClick({R.id.act_address_back, R.id.act_address_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_address_back:
                this.finish();
                break;
            case R.id.act_address_submit:
                // Opens the form with no bean, so it is in add mode.
                BaseActivity.invoke(this, AddAddressActivity.class);
                break;
        }
    }

    @Override
    public void addAddress(String code) {

    }

    @Override
    public void refreshToken(int status) {
        if (status==1){
            mPresenter.getAddress();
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

    @Override
    public void getAddress(AddressBean obj, String message) {
        list.clear();
        // A null or empty response leaves the list cleared, so stale entries disappear.
        if (obj!=null && obj.getLists()!=null && obj.getLists().size()>0) {
            list.addAll(obj.getLists());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(AddressBean.ListsBean bean) {
        // Passing the bean opens AddAddressActivity in edit mode.
        AddAddressActivity.invoke(this,bean);
    }

    @Override
    public void onResultClickListener(AddressBean.ListsBean bean) {
        // In any other mode a result click does nothing.
        if (type==1){
            Intent intent=new Intent();
            intent.putExtra("bean",bean);
            // Returns the bean under "bean" with result code 200.
            setResult(200,intent);
            finish();
        }
    }
}
