/*
 * Lets the user file a report against a piece of content. invoke passes a report type and content
 * id. initView asks the presenter for the reasons for that type, and getReportContent fills two
 * two-column grids: content reasons and infringement reasons. Ticks in both grids feed one shared
 * selection list, which the push button turns into a JSON array and sends with the description.
 * refreshToken repeats the load for flag 1 and the submission for any other flag, and a push
 * answered with "200" closes the screen.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ReportAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ReportBean;
import com.belsalin.phoneeducition.iv.ReportView;
import com.belsalin.phoneeducition.presenter.ReportPresenter;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportView {

    @BindView(R.id.act_report_content_recv)
    RecyclerView mActReportContentRecv;
    @BindView(R.id.act_report_violate_recv)
    RecyclerView mActReportViolateRecv;
    @BindView(R.id.act_report_des_edittext)
    EditText mActReportDesEdittext;
    @BindView(R.id.act_report_des_size)
    TextView mActReportDesSize;
    /**
     * getReportContent appends the server's reasons to these lists and then notifies the adapters
     * built on them.
     */
    private List<String> mReportContentList = new ArrayList<>();
    private List<String> mReportViolateList = new ArrayList<>();
    private ReportAdapter mReportContentAdapter, mReportViolateAdapter;
    private String mReportType, mContentId;
    /**
     * Selected reasons from both grids together, in tick order; a reason ticked in both grids is
     * held twice, and each untick removes only its first copy.
     */
    private List<String> mListContent = new ArrayList<>();

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        mReportType = getIntent().getStringExtra("reportType");
        mContentId = getIntent().getStringExtra("content_id");
        //举报内容
        mPresenter.getReportContent(mReportType);
        mReportContentAdapter = new ReportAdapter(this, mReportContentList);
        mReportViolateAdapter = new ReportAdapter(this, mReportViolateList);
        mActReportContentRecv.setLayoutManager(new GridLayoutManager(this, 2));
        mActReportContentRecv.setAdapter(mReportContentAdapter);
        // flag is true when an item is ticked and false when it is unticked, as the two branches
        // treat it.
        mReportContentAdapter.setItemOnListener((content, flag) -> {
            if (flag) {
                mListContent.add(content);
            } else {
                mListContent.remove(content);
            }
        });
        //侵权
        mActReportViolateRecv.setLayoutManager(new GridLayoutManager(this, 2));
        mActReportViolateRecv.setAdapter(mReportViolateAdapter);
        mReportViolateAdapter.setItemOnListener((violate, flag) -> {
            if (flag) {
                mListContent.add(violate);
            } else {
                mListContent.remove(violate);
            }
        });
        //描述
        mActReportDesEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 37 characters gives "37/200"; no
                // limit is applied here.
                mActReportDesSize.setText(mActReportDesEdittext.length() + "/200");
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.act_report_back, R.id.act_report_push})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.act_report_back:
                onBackPressed();
                break;
            // Push submits when at least one reason is ticked or the description has any text;
            // either alone is enough, and with neither a toast asks for one.
            case R.id.act_report_push:
                //判断多选/描述长度
                if (mListContent.size() > 0 || mActReportDesEdittext.length() > 0) {
                    //转化成json,传到接口中
                    Gson gson = new Gson();
                    // The selection becomes a JSON array of strings, e.g. ["a","b"]; an empty
                    // selection becomes [].
                    String jsonArray = gson.toJson(mListContent);
                    //发布举报
                    mPresenter.pushReport(mReportType, mContentId, mActReportDesEdittext.getText().toString(), jsonArray);
                } else {
                    ToastUtils.ShowToast(this, "请选择内容或者填写描述");
                }
                break;
        }
    }

    /**
     * type and contentId become the reportType and content_id extras read in initView; type also
     * chooses which reasons load and is sent with the report.
     */
    public static void invoke(Context context, String type, String contentId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", type);
        intent.putExtra("content_id", contentId);
        context.startActivity(intent);
    }

    @Override
    public void getReportContent(ReportBean reportBean, String insufficient) {
        // Appends to the existing lists rather than replacing them, then notifies both adapters so
        // the grids redraw.
        mReportContentList.addAll(reportBean.getContent());
        mReportViolateList.addAll(reportBean.getEquities());
        mReportContentAdapter.notifyDataSetChanged();
        mReportViolateAdapter.notifyDataSetChanged();
    }

    @Override
    public void pushReport(String insufficient) {
        // Only the status string "200" closes the screen; any other status leaves the selection
        // and text as they were.
        if (insufficient.equals("200")) {
            //关闭界面
            onBackPressed();
        }
    }

    @Override
    public void refreshToken(int flag) {
        // Flag 1 repeats the reason load. Any other flag rebuilds the JSON from the current
        // selection and text and resubmits, so the retry carries whatever the user has at that
        // moment.
        if (flag == 1) {
            //举报内容
            mPresenter.getReportContent(mReportType);
        } else {
            //发布举报
            Gson gson = new Gson();
            String jsonArray = gson.toJson(mListContent);
            //发布举报
            mPresenter.pushReport(mReportType, mContentId, mActReportDesEdittext.getText().toString(), jsonArray);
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
