/*
 * Shows the distribution task screen: a task list, a rules text toggled on request, and a share
 * action. initView gives the RecyclerView a TaskAdapter over an empty list. Pressing share asks
 * the presenter for the invitation QR code. getInvitation then shares the resolved image url with
 * the title 邀请好友, or, on 40011, asks for a token refresh whose type-1 callback repeats the
 * request.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.TaskAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.iv.InvitationView;
import com.belsalin.phoneeducition.presenter.InvitationPresenter;
import com.belsalin.phoneeducition.umeng.UMShareHelper;
import com.belsalin.phoneeducition.utils.NetUtils;

import java.util.ArrayList;

/**
 * 分销任务: the task list (TaskAdapter), the rules (shown on request) and a share button that
 * shares the user's invitation QR code to WeChat Moments.
 */
public class TaskActivity extends BaseActivity<InvitationPresenter> implements InvitationView {
    @BindView(R.id.act_task_unlockNum)
    TextView tvUnlockNum;
    @BindView(R.id.act_task_getNum)
    TextView tvGetNum;
    @BindView(R.id.act_task_share_icon)
    ImageView ivShareIcon;
    @BindView(R.id.act_task_content)
    TextView tvContent;
    @BindView(R.id.act_task_shareBtn)
    TextView mShareBtn;
    @BindView(R.id.act_task_recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_task);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new TaskAdapter(this, new ArrayList<>()));
    }

    /**
     * One handler serves the back, rules and share views, told apart by view id.
     */
    @OnClick({R.id.act_task_back, R.id.act_task_rules, R.id.act_task_shareBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_task_back:
                finish();
                break;
            case R.id.act_task_rules:
                // Each tap switches the rules text between shown and gone.
                tvContent.setVisibility(tvContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.act_task_shareBtn:
                // The QR code is fetched first; the share follows in getInvitation.
                mPresenter.getInvitation();
                break;
        }
    }

    @Override
    public void getInvitation(String url, String code) {
        // On 40011 nothing is shared now; the repeated request from refreshToken does the sharing.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // An empty or null url means nothing is shared and no message is shown.
        if (!TextUtils.isEmpty(url)) {
            UMShareHelper.shareTo(this, NetUtils.getImgUrl(url), "邀请好友");
        }
    }

    @Override
    public void refreshToken(int type) {
        // Type 1 is the tag used when getInvitation asks for the refresh; other types are ignored.
        if (type == 1) {
            mPresenter.getInvitation();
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
}
