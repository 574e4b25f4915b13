/*
 * Collects a star rating and optional text for a class and submits them through
 * ClassCommentPresenter. The class id comes from the "classRoom" extra that invoke writes.
 * Submitting needs a rating above zero. The presenter answers through commentSuccess. Code "40011"
 * asks for a token refresh, and refreshToken(1) then resends the same content and rating. Code
 * "200" posts EventUtils(10009) on EventBus and closes the page.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.ClassCommentView;
import com.belsalin.phoneeducition.presenter.ClassCommentPresenter;
import com.belsalin.phoneeducition.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 课程评价页面
 */
public class ClassCommentActivity extends BaseActivity<ClassCommentPresenter> implements ClassCommentView {
    /*评价等级*/
    @BindView(R.id.act_class_comment_ratingBar) RatingBar mRatingBar;
    @BindView(R.id.act_class_comment_inputContent) EditText inputContent;
    /**
     * Null if the activity was started without the "classRoom" extra.
     */
    private String classRoom;  //课程id
    /**
     * Starts empty and is set from the input on every submit, so an empty box submits "".
     */
    private String content = "";
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected ClassCommentPresenter createPresenter() {
        return new ClassCommentPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_class_comment);
    }

    @Override
    protected void initView() {
        classRoom = getIntent().getStringExtra("classRoom");
    }

    @OnClick({R.id.act_class_comment_back,R.id.act_class_comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_class_comment_back :
                this.finish();
                break;
            case R.id.act_class_comment_submit:
                /*提交*/
                if (!TextUtils.isEmpty(inputContent.getText().toString())){
                    content = inputContent.getText().toString();
                } else {
                    content = "";
                }
                // A rating of 0 stops the submit with a toast; the text may be left empty.
                if (mRatingBar.getRating() <= 0){
                    ToastUtils.ShowToast(mContext,"请进行评分");
                    return;
                }
                // The float rating is cut to an int and sent as a string, so 3.5 stars becomes
                // "3".
                mPresenter.addClassComment(classRoom, content, (int) mRatingBar.getRating()+"");
                break;
        }
    }
    @Override
    public void refreshToken(int mCode) {
        // Only code 1 resends, matching the refreshToken(1) asked for in commentSuccess. It reuses
        // the content saved at the last submit.
        if (mCode == 1) {
            mPresenter.addClassComment(classRoom, content, (int) mRatingBar.getRating()+"");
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

    /**
     * Starts this page with the class id that initView reads back.
     */
    public static void invoke(Context context, String classRoom){
        Intent intent = new Intent(context,ClassCommentActivity.class);
        intent.putExtra("classRoom",classRoom);
        context.startActivity(intent);
    }
    /*评论提交成功*/
    @Override
    public void commentSuccess(String code) {
        // Codes other than these two leave the page open, with no feedback from this method.
        if (TextUtils.equals("40011",code)){
            mPresenter.refreshToken(1);
        } else if (TextUtils.equals("200",code)){
            EventBus.getDefault().post(new EventUtils(10009));
            finish();
        }
    }
}
