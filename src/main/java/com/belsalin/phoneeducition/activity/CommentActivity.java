/*
 * Lists comments for one course at a time, with a two-column grid of courses on top and a paged
 * comment list below. initView requests the course list. getClassDatas then selects the first
 * course, keeps its stu_id and loads page one of its comments, and getCommentList fills the
 * comment list. Tapping a course, refreshing and loading more all reuse the shared page and stuId
 * fields. Error code "40011" goes to the presenter's refreshToken, and refreshToken(flag) here
 * repeats the course request (1) or the comment request (2).
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.CommentAdapter;
import com.belsalin.phoneeducition.adapter.CommentClassAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.CommentBean;
import com.belsalin.phoneeducition.iv.CommentView;
import com.belsalin.phoneeducition.presenter.CommentPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentView, CommentClassAdapter.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.act_comment_class_recyclerView)
    RecyclerView classRecyclerView;
    @BindView(R.id.act_comment_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_comment_class_more)
    ImageView ivMore;
    @BindView(R.id.act_comment_class_refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<CommentBean.ListBean> lists;
    private CommentAdapter commentAdapter;
    /**
     * Comment page in use; a course change or refresh sets it to 1, load-more raises it, and it
     * steps back when a later page is empty.
     */
    private int page = 1;
    /**
     * stu_id of the selected course; empty until the course list arrives.
     */
    private String stuId = "";
    private List<ClassBean.CourseBean> classLists;
    private CommentClassAdapter commentClassAdapter;
    /**
     * Whether the course grid is expanded; only the more button toggles it.
     */
    private boolean isMore = false;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initClassList();
        initCommentList();
        // Requests courses only after both adapters exist, because getClassDatas fills classLists
        // and notifies its adapter.
        mPresenter.getClassDatas("0");
    }

    private void initCommentList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lists = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, lists);
        mRecyclerView.setAdapter(commentAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void initClassList() {
        // Two columns, so more than four courses means a third row or beyond.
        classRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ItemDecorationUtils.setItemDecoration(this, classRecyclerView, 3);
        classLists = new ArrayList<>();
        commentClassAdapter = new CommentClassAdapter(this, classLists);
        classRecyclerView.setAdapter(commentClassAdapter);
        classRecyclerView.setNestedScrollingEnabled(false);
        classRecyclerView.setFocusable(false);
        commentClassAdapter.setOnClickListener(this);
    }


    @OnClick({R.id.act_comment_back, R.id.act_comment_class_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_comment_back:
                finish();
                break;
            // Toggles expansion. The adapter's setMore gets the new state, and the arrow rotates
            // to +90 or -90 degrees over 200 ms. Rotation is absolute, so repeated taps alternate
            // between the two angles.
            case R.id.act_comment_class_more:
                if (isMore) {
                    commentClassAdapter.setMore(false);
                    ivMore.animate().setDuration(200).rotation(-90).start();
                    isMore = false;
                } else {
                    commentClassAdapter.setMore(true);
                    ivMore.animate().setDuration(200).rotation(90).start();
                    isMore = true;
                }
                break;
        }
    }


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void refreshToken(int flag) {
        if (flag == 1) {
            mPresenter.getClassDatas("0");
        } else if (flag == 2) {
            mPresenter.getCommentList(page, stuId);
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
     * Adds a non-empty course list, selects the first course and takes its stu_id. The more arrow
     * shows only when there are over four courses (five shows it, four hides it), and comments are
     * then requested. An empty or null result requests nothing but still redraws the grid; on
     * "40011" it returns before redrawing.
     */
    @Override
    public void getClassDatas(ClassBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        } else if (bean != null && bean.getCourse() != null && bean.getCourse().size() > 0) {
            classLists.addAll(bean.getCourse());
            ClassBean.CourseBean courseBean = classLists.get(0);
            stuId = courseBean.getStu_id();
            courseBean.setSelect(1);
            classLists.set(0, courseBean);
            if (classLists.size() > 4) {
                ivMore.setVisibility(View.VISIBLE);
            }else {
                ivMore.setVisibility(View.GONE);
            }
            mPresenter.getCommentList(page, stuId);
        }
        commentClassAdapter.notifyDataSetChanged();
    }

    /**
     * Page 1 clears the list and scrolls to the top, so a new course or a refresh starts from its
     * first comment. Later pages append, and an empty later page steps page back so the next
     * load-more retries it. Refresh and load-more animations stop in every case except "40011".
     */
    @Override
    public void getCommentList(CommentBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(2);
        } else {
            if (page == 1) {
                lists.clear();
                mRecyclerView.scrollToPosition(0);
            }
            if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                lists.addAll(bean.getList());
            } else if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects only the row at position, takes its stu_id and reloads comments from page 1.
     */
    @Override
    public void OnItemClickListener(ClassBean.CourseBean bean, int position) {
        for (int i = 0; i < classLists.size(); i++) {
            ClassBean.CourseBean courseBean = classLists.get(i);
            if (position == i) {
                stuId = courseBean.getStu_id();
                courseBean.setSelect(1);
            } else {
                courseBean.setSelect(0);
            }
        }
        commentClassAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getCommentList(page, stuId);
    }

    /**
     * Advances page before the request; getCommentList undoes the step on an empty result.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getCommentList(page, stuId);
    }

    /**
     * Restarts at page 1, so getCommentList replaces the list and scrolls to the top.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getCommentList(page, stuId);
    }
}
