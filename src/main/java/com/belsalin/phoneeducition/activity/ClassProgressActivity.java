/*
 * Shows the user's courses in a pull-to-refresh list, pages through them, and loads the sub-class
 * list of one course entry at a time. Paging state is kept in the string mPage: refresh resets it
 * to "1" and load-more adds one. getCourseDatas replaces the list for page "1", appends for later
 * pages, and steps mPage back when a later page comes back empty. getCourseClass records the
 * course index and page, so getCourseClassDatas knows which entry to merge the reply into. Only
 * the last request's index is held.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.classprogress.ClassProgressAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.classprogress.CourseBean;
import com.belsalin.phoneeducition.iv.CourseView;
import com.belsalin.phoneeducition.presenter.CoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的课程界面
 */
public class ClassProgressActivity extends BaseActivity<CoursePresenter> implements CourseView,OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.act_class_smrefresh)SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.class_progress_recyclerview)RecyclerView mRecyclerView;
    /**
     * Shared with the adapter, so changes show only after a notify call.
     */
    private List<CourseBean.CourseInfo> mCourseInfo = new ArrayList<>();
    private ClassProgressAdapter mClassAdapter;
    /**
     * Set in initView from a fresh createPresenter call; every request in this class goes through
     * it.
     */
    private CoursePresenter mPresenter;
    /**
     * Page numbers are kept as decimal strings, and the arithmetic goes through Integer.valueOf.
     */
    private String mPage = "1";//课程的分页数
    private String mClassPage = "1";//课程中的课程分页数
    /**
     * Index in mCourseInfo of the course whose sub-classes were last requested.
     */
    private int mIndex;//课程列表的下标

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_class_progress);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        mPresenter = createPresenter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter = new ClassProgressAdapter(this,mCourseInfo);
        mRecyclerView.setAdapter(mClassAdapter);
        mPresenter.getCourseDatas(mPage);
    }

    /**
     * 更改刷新状态
     */
    public void setRefreshLayoutStatus(int type){
        // Type 0 turns off both refresh and load-more; any other value turns both on.
        if (type == 0){
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    @OnClick(R.id.class_progress_back)
    public void onClickView(View view){
        if (view.getId() == R.id.class_progress_back){
            onBackPressed();
        }
    }
    @Override
    public void refreshToken(int mCode) {
        if (mCode == 1) {
            mPresenter.getCourseDatas(mPage);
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
    public void getCourseDatas(CourseBean bean) {
        // Both finish calls run on every reply, so the spinner stops whichever gesture started it.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        /*获取课程列表*/
        if (bean.getCourse() != null && bean.getCourse().size() > 0){
            if ("1".equals(mPage)){
                mCourseInfo.clear();
            }
            mCourseInfo.addAll(bean.getCourse());
            mClassAdapter.notifyDataSetChanged();
        }else if (!"1".equals(mPage)){
            // Load-more moves mPage from "2" to "3"; if page 3 comes back empty it returns to "2",
            // so the next load-more asks for 3 again.
            mPage = String.valueOf(Integer.valueOf(mPage) - 1);
        }
    }
    /*获取课程中课程列表*/
    @Override
    public void getCourseClassDatas(CourseBean bean) {
        /*获取子课程列表*/
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // On page "1" the old sub-list is emptied before new entries are appended, so a reload
        // does not duplicate rows.
        if ("1".equals(mClassPage)){
            if (mCourseInfo.get(mIndex).getCourse_info() != null){
                mCourseInfo.get(mIndex).getCourse_info().clear();
            }
        }
        List<CourseBean.CourseClass> list = mCourseInfo.get(mIndex).getCourse_info();
        if (list != null) {
            list.addAll(bean.getCourse_info());
            mCourseInfo.get(mIndex).setCourse_info(list);
        } else {
            mCourseInfo.get(mIndex).setCourse_info(bean.getCourse_info());
        }
        // Only the one course row is redrawn.
        mClassAdapter.notifyItemChanged(mIndex);
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = "1";
        mPresenter.getCourseDatas(mPage);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPage = String.valueOf((Integer.valueOf(mPage) + 1));
        mPresenter.getCourseDatas(mPage);
    }

    /*加载课程*/
    public void getCourseClass(int index,String page){
        mClassPage = page;
        mIndex = index;
        // Asks by the course's stu_id. The index must lie within mCourseInfo, or get throws.
        mPresenter.getCourseClassDatas(mCourseInfo.get(index).getStu_id(),page);
    }
}
