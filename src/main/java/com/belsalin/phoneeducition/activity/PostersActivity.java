/*
 * Poster screen with share and download buttons; it has no presenter and does not use the event
 * bus.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.dialog.ShareDialog;

//海报
public class PostersActivity extends BaseActivity {
    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_posters);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.act_posters_share,R.id.act_posters_download})
    public void onViewClicked(View view){
        // Only the share button has a case: it opens ShareDialog through BaseActivity.invoke. A
        // tap on download reaches this switch and matches nothing.
        switch (view.getId()){
            case R.id.act_posters_share:
                BaseActivity.invoke(PostersActivity.this, ShareDialog.class);
                break;
        }
    }
}
