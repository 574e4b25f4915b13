/*
 * Shows the outcome of a join application in one of three states. The state is the int extra
 * approvedStatus, passed in through invoke. initView reads the extra once, and setData fills the
 * top image, headline, tip text and button color for that state. The back view and the bottom
 * button both just close the screen.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;

public class JoinSettleInApprovedActivity extends BaseActivity {

    @BindView(R.id.act_join_approved_img)
    ImageView mImgTop;

    @BindView(R.id.act_join_approved_content)
    TextView mContentTV;

    @BindView(R.id.act_join_approved_tips)
    TextView mTipsTV;

    @BindView(R.id.act_join_approved_callback)
    TextView mCallBack;

    /**
     * Defaults to 0, and getIntExtra also falls back to 0. An intent without the extra therefore
     * shows the approved state.
     */
    private int mApprovedStatus = 0;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_join_settle_approved);
    }

    @Override
    protected void initView() {
        // The extra must be read before setData, which branches on mApprovedStatus.
        mApprovedStatus = getIntent().getIntExtra("approvedStatus", 0);
        setData();
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.act_join_approved_back, R.id.act_join_approved_callback})
    public void onClickView(View view) {
        // The two ids fall through to one back action, so the bottom button only closes this
        // screen.
        switch (view.getId()) {
            case R.id.act_join_approved_back:
            case R.id.act_join_approved_callback:
                onBackPressed();
                break;
            default:
                break;

        }
    }

    /**
     * A status other than 0, 1 or 2 matches no branch and leaves the views as the layout defines
     * them. Example: invoke(context, 2) shows the audit_failure image and the color_FFF5532F
     * button background.
     */
    public void setData() {

        // 0申请通过  1申请受理中 2申请失败
        if (mApprovedStatus == 0) {
            mImgTop.setBackground(getDrawable(R.drawable.joni_approved_green));
            mContentTV.setText("恭喜！您的申请已经通过验证");
            mTipsTV.setText("您可以尝试购买体验课创建课程， 邀请学生进行体验");
            // ContextCompat.getColor turns the color resource into an ARGB int, because
            // setBackgroundColor takes a color value and not a resource id.
            mCallBack.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF4DAE50));
        } else if (mApprovedStatus == 1) {
            mImgTop.setBackground(getDrawable(R.drawable.joni_approved_blue));
            mContentTV.setText("您的申请已受理，我们正在对您的信息进行 审核校验，请耐心等待！");
            mTipsTV.setText("您可以稍后再尝试访问，以便查看审核进度及结果");
            mCallBack.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF2678FD));
        } else if (mApprovedStatus == 2) {
            mImgTop.setBackground(getDrawable(R.drawable.audit_failure));
            mContentTV.setText("您的申请失败，请对您的信息进行 审核校验，再次上传申请！");
            mTipsTV.setText("您可以重新审核资料，进行再次提交上传信息");
            mCallBack.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFF5532F));
        }
    }


    /**
     * Callers start this screen here, so the extra key always matches the one initView reads.
     */
    public static void invoke(Context context, int approvedStatus) {
        Intent intent = new Intent(context, JoinSettleInApprovedActivity.class);
        intent.putExtra("approvedStatus", approvedStatus);
        context.startActivity(intent);
    }
}
