/*
 * Shows a bottom-anchored grid of episodes for one series. newInstance stores the series id and a
 * filename, and onCreateDialog binds views, builds a five-column grid adapter and asks
 * VideoPlayPresenter for page 1. The presenter answers through the VideoPlayView callbacks, and
 * getVideoCollection is the one that appends the returned items to dataList and redraws. Tapping
 * an item forwards it to the host's DialogLisenter and closes the dialog, while the close button
 * or an outside tap dismisses without a choice. The paging handlers advance or reset mPage, and
 * pull actions are switched off on the refresh layout.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.VideoCollectiondapter;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.VideoInfoBean;
import com.belsalin.phoneeducition.iv.VideoPlayView;
import com.belsalin.phoneeducition.presenter.VideoPlayPresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the paging listener and the adapter's item listener at once.
 */
public class VideoCollectionDialog extends DialogFragment implements VideoPlayView,OnRefreshListener,OnLoadMoreListener,VideoCollectiondapter.ItemLisenter{

    private String mSeriesId;
    private String mFilename;
    /**
     * Rows for the grid; setData only appends to it.
     */
    private List<VideoInfoBean.VideoPlayBean> dataList=new ArrayList<>();
    @BindView(R.id.video_collection_dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_close)
    ImageView mDialogClose;
    @BindView(R.id.dialog_video_collection_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.frg_video_collection_srfl)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number sent to the presenter: it starts at 1, onLoadMore increments it and onRefresh
     * resets it to 1.
     */
    private int mPage = 1;
    private Unbinder unbinder;
    private VideoCollectiondapter mVideodapter;
    private VideoPlayPresenter mPresenter;
    private DialogLisenter onDialogLisenter;


    /**
     * Both strings are kept in the arguments under keys that onCreateDialog reads back, so they
     * survive recreation.
     */
    public static  VideoCollectionDialog newInstance(String series_id,String filename){
        Bundle bundle = new Bundle();
        VideoCollectionDialog videoCollectionDialog = new VideoCollectionDialog();
        bundle.putString("series_id",series_id);
        bundle.putString("filename",filename);
        videoCollectionDialog.setArguments(bundle);
        return videoCollectionDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        //指定高度
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Density.dip2px(getActivity(), 360));
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog mDialog = new Dialog(getActivity(), R.style.animate_dialog);
        Bundle arguments = getArguments();
        mSeriesId = arguments.getString("series_id");
        mFilename = arguments.getString("filename");
        mDialog.setContentView(R.layout.dialog_video_collection);
        // Unlike the update prompt, this dialog can be closed by an outside tap and, because
        // cancelable is left at its default, by the back key.
        mDialog.setCanceledOnTouchOutside(true);
        int screenHeight = getScreenHeight(getActivity());
        int statusBarHeight = getStatusBarHeight(getContext());
        int height = screenHeight - statusBarHeight;
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //这里控制dialog在屏幕中的位置，控制左右和上下
        params.gravity= Gravity.BOTTOM;
        //dialog宽度和屏幕等宽
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        //dialog高度设置为屏幕高度-状态栏高度，这样就实现了dialog位于状态栏底下不遮挡
        params.height=height;
        window.setAttributes(params);

        unbinder = ButterKnife.bind(this,mDialog);
        // The presenter is given this dialog as its view, so results come back into
        // getVideoCollection below.
        mPresenter = new VideoPlayPresenter(this);
        // The adapter receives the list and the filename from the arguments.
        mVideodapter = new VideoCollectiondapter(getActivity(),dataList,mFilename);
        mVideodapter.setItemLisenter(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mVideodapter);
        ItemDecorationUtils.setItemDecoration(getActivity(), mRecyclerView, 5, 10, 5,0);
        // First page request; its result reaches setData through getVideoCollection.
        mPresenter.getVideoCollection(mSeriesId,mPage);
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        return mDialog;
    }

    /**
     * Appends, so each delivered page adds rows after earlier ones; the whole grid is then
     * redrawn.
     */
    private void setData(List<VideoInfoBean.VideoPlayBean> beanList) {
        dataList.addAll(beanList);
        mVideodapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the dialog without informing the host listener.
     */
    @OnClick(R.id.dialog_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
        }
        dismiss();
    }

    private static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * Returns 0 when the platform dimen identifier is not found, leaving height equal to the
     * screen height.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the close listener; it cannot be called twice.
        unbinder.unbind();
    }

    public interface DialogLisenter{
        void dialogOnclick(VideoInfoBean.VideoPlayBean dataBean);
    }

    public void setDialogLisenter(DialogLisenter lisenter){
        onDialogLisenter = lisenter;
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Expects o.data to be set; its list is appended through setData.
     */
    @Override
    public void getVideoCollection(BaseModel<VideoInfoBean> o) {
        VideoInfoBean data = o.data;
        setData(data.getLists());
    }

    @Override
    public void getVideoInfo(BaseModel<VideoInfoBean> o) {

    }

    @Override
    public void followStatus(BaseModel basemodle) {

    }

    @Override
    public void getVideoCommentList(BaseModel<VideoInfoBean> baseModel) {

    }

    @Override
    public void pushVideoComment(BaseModel<VideoInfoBean> baseModel) {

    }

    @Override
    public void refreshToken(int requestCode) {

    }

    /**
     * Requests the next page, e.g. page 2 after the first load, whose items setData appends.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        mPresenter.getVideoCollection(mSeriesId,mPage);
    }

    /**
     * Goes back to page 1 before requesting it again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage=1;
        mPresenter.getVideoCollection(mSeriesId,mPage);
    }

    /**
     * The chosen item is forwarded and the dialog dismissed only when a host listener is set;
     * without one the tap leaves the dialog open.
     */
    @Override
    public void setOnClick(VideoInfoBean.VideoPlayBean dataBean) {
        if (onDialogLisenter!=null){
            onDialogLisenter.dialogOnclick(dataBean);
            dismiss();
        }
    }
}
