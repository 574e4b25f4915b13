/*
 * Shows the member page: initView sets up a four-column grid of benefit items backed by a list
 * that starts empty. Tapping an item calls back into membersAdapterListener, which opens the
 * benefits dialog. The submit button starts OpenMembersActivity.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.MembersAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.dialog.MemberBenefitsDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MembersActivity extends BaseActivity implements MembersAdapter.MembersAdapterListener{

    @BindView(R.id.act_members_avatar)
    RoundedImageView ivAvatar;//头像
    @BindView(R.id.act_members_name)
    TextView tvName;//用户名称
    @BindView(R.id.act_members_time)
    TextView tvTime;//会员过期时间
    @BindView(R.id.act_members_number)
    TextView tvNumber;//会员编号
    @BindView(R.id.act_members_recyclerView)
    RecyclerView mRecyclerView;
    private MembersAdapter adapter;
    /**
     * Created empty in initView and handed to the adapter; nothing in this class adds to it.
     */
    private List<String> list;

    /**
     * 在此方法中写上需要在布局前要处理的数据或者页面
     */
    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_members);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        list = new ArrayList<>();
        // Four benefit cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MembersAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false); //滑动顺滑
        // Registering this activity as the listener is what lets a tap in the grid reach
        // membersAdapterListener.
        adapter.setMembersAdapterListener(this);
    }

    /**
     * @return true/false
     * 作用：是否使用eventbus
     */
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.act_members_open, R.id.act_members_all, R.id.act_members_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_members_open://开通会员
                break;
            case R.id.act_members_all://查看所有会员权益
                break;
            case R.id.act_members_submit://立即开通
                // Starts OpenMembersActivity through the base class's static invoke helper.
                BaseActivity.invoke(this,OpenMembersActivity.class);
                break;
        }
    }

    @Override
    public void membersAdapterListener() {//弹出会员权益
        // A new dialog is built with a null argument on each tap and shown with an empty fragment
        // tag.
        MemberBenefitsDialog.newInstance(null).show(getSupportFragmentManager(), "");
    }
}
