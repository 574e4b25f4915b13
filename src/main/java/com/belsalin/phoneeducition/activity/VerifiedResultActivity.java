/*
 * Shows the outcome of real-name verification from a boolean passed in the "result" extra,
 * choosing a success or failure image and two texts. It has no presenter and no event-bus use, and
 * its views are bound before initView reads the intent.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class VerifiedResultActivity extends BaseActivity {

    @BindView(R.id.act_verified_result_img)
    ImageView mImgResult;

    @BindView(R.id.act_verified_result_tips)
    TextView mTvResultTips;

    @BindView(R.id.act_verified_result_message)
    TextView mIVReulstMessage;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen, so nothing may use mPresenter here.
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_verified_result);

    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // A missing "result" extra defaults to false and shows the failure state.
        setData(getIntent().getBooleanExtra("result", false));
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    public static void invoke(Context context, boolean result) {
        Intent intent = new Intent(context, VerifiedResultActivity.class);
        // The "JoinSettleInBean" extra carries the fixed text "bean" and is not read in this
        // class; only "result" drives the screen.
        intent.putExtra("JoinSettleInBean", "bean");
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    /**
     * initView calls this with the result that invoke hands on. true shows the success image and
     * texts, false shows the failure ones.
     */
    public void setData(boolean result) {
        if (result) {
            mImgResult.setImageResource(R.drawable.verified_success);
            mTvResultTips.setText("恭喜您，认证成功");
            mIVReulstMessage.setText("现在就去跟随大牛一起赚钱吧");
        }else {
            mImgResult.setImageResource(R.drawable.verified_faild);
            mTvResultTips.setText("很遗憾，认证失败");
            mIVReulstMessage.setText("您的实名认证没有通过");
        }
    }
}
