/*
 * Shows one FAQ post, chosen by the "tid" extra. initView reads the id and asks the presenter for
 * the post's details. getProblemContent sets the title and renders the HTML content, with images
 * fetched by HtmlHttpImageGetter. A refresh callback tagged 3 repeats the request for the same
 * tid. The list and search callbacks of CommonProblemView do nothing here.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.CommonProblemDetailsBean;
import com.belsalin.phoneeducition.bean.CommonProblemTypeBean;
import com.belsalin.phoneeducition.iv.CommonProblemView;
import com.belsalin.phoneeducition.presenter.CommonProblemPresenter;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * One FAQ post (get-posts by tid): its title and its HTML answer.
 */
public class CommonProblemDetailsActivity extends BaseActivity<CommonProblemPresenter> implements CommonProblemView {
    private TextView tvTitle;
    private HtmlTextView tvContent;
    private String tid;

    /**
     * initView reads the id back under the same "tid" key.
     */
    public static void invoke(Context context, String tid) {
        Intent intent = new Intent(context, CommonProblemDetailsActivity.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    @Override
    protected CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_common_problem_details);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        // tid is kept in a field because refreshToken needs it again.
        tid = getIntent().getStringExtra("tid");
        findViewById(R.id.act_common_details_back).setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.act_common_details_title);
        tvContent = findViewById(R.id.act_common_details_content);
        mPresenter.getProblemDetails(tid);
    }

    @Override
    public void getProblemContent(CommonProblemDetailsBean data, String msg) {
        // A null answer leaves the title and the content as the layout has them.
        if (data == null) {
            return;
        }
        tvTitle.setText(data.getTitle());
        // Image sources in the answer are absolute addresses.
        tvContent.setHtml(data.getContent(), new HtmlHttpImageGetter(tvContent, null, true));
    }

    /**
     * 3 is the presenter's tag for get-posts.
     */
    @Override
    public void refreshToken(int code) {
        // Any other tag is ignored, since this screen only makes the details request.
        if (code == 3) {
            // The retry reuses the tid read in initView.
            mPresenter.getProblemDetails(tid);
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
    public void getProblemType(CommonProblemTypeBean data, String msg) {

    }

    @Override
    public void getProblemList(CommonProblemBean data, String msg) {

    }

    @Override
    public void getProblemSearchList(CommonProblemBean data, String msg) {

    }
}
