/*
 * Shows the notes for the newest app version. initView reads the installed version name and, if it
 * is non-empty, asks the presenter for the newest version. The presenter answers through
 * getNewVersion. On code "40011" it requests a token refresh and waits for refreshToken, which
 * repeats the same request; otherwise the description list goes into a vertical RecyclerView.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.VersionMessageAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.VersionMessageBean;
import com.belsalin.phoneeducition.iv.VersionInfoView;
import com.belsalin.phoneeducition.presenter.VersionPresenter;
import com.belsalin.phoneeducition.utils.SystemUtils;

/**
 * Version message screen: loads the newest version (check-version) and lists its notes.
 */
public class VersionMessageActivity extends BaseActivity<VersionPresenter> implements VersionInfoView {

    @BindView(R.id.act_version_message)
    RecyclerView mRecyclerView;

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_version_message);

    }

    @Override
    protected void initView() {

        setDarkStatusIcon(true);
        // The layout manager is set before any adapter arrives, since the list cannot lay out
        // without one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        String versionName = SystemUtils.getVersionName(this);
        // An empty version name skips the request, leaving the list blank.
        if (!TextUtils.isEmpty(versionName)) {
            mPresenter.getNewVersion(versionName);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick(R.id.act_version_back)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.act_version_back) {
            onBackPressed();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getNewVersion(VersionMessageBean versionMessageBean, String type) {
        // Code "40011" triggers a refresh with argument 1 instead of showing data, and the list is
        // filled only after the repeated request succeeds.
        if (type.equals("40011")) {
            mPresenter.refreshToken(1);
        } else if (versionMessageBean != null) {
            // A fresh adapter replaces any previous one on each successful answer; a null bean
            // leaves the list as it was.
            mRecyclerView.setAdapter(new VersionMessageAdapter(this, versionMessageBean.getDescription()));
        }
    }

    @Override
    public void refreshToken(int time) {
        // Repeats the initView request, closing the refresh-and-retry loop started in
        // getNewVersion.
        String versionName = SystemUtils.getVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            mPresenter.getNewVersion(versionName);
        }
    }
}
