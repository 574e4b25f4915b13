/*
 * Shows an update prompt that the user cannot dismiss with the back key or an outside tap, built
 * from a VersionMessageBean passed through the fragment arguments. onCreateDialog reads the bean,
 * sets up a centered, full-width window, binds the views, and fills a list with the description
 * lines and a version label. Taps go to onClick, which hands the download URL or a close request
 * to the host's UpgradeDialogLisenter. The dialog dismisses itself only when the update is not
 * forced. The host must call setDialogLisenter for these requests to reach it, and onDestroyView
 * releases the view bindings.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.DialogUpgradeAdapter;
import com.belsalin.phoneeducition.bean.VersionMessageBean;
import com.belsalin.phoneeducition.presenter.VideoPlayPresenter;
import com.belsalin.phoneeducition.utils.Density;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter item clicks arrive through setOnClick, which dismisses whether or not the update is
 * forced.
 */
public class UpgradeVersionDialog extends DialogFragment implements DialogUpgradeAdapter.DialogItemLisenter {

    /**
     * Rows for the description list; it is filled before the adapter is built, and
     * notifyDataSetChanged must follow any later change.
     */
    private List<String> dataList=new ArrayList<>();
    @BindView(R.id.dialog_upgrade_version_code)
    TextView mDialogVersion;
    @BindView(R.id.dialog_close)
    ImageView mDialogClose;
    @BindView(R.id.dialog_upgrade_recyclerview)
    RecyclerView mRecyclerView;
    private int mPage = 1;
    private Unbinder unbinder;
    private DialogUpgradeAdapter mDialogAdapter;
    private VideoPlayPresenter mPresenter;
    private UpgradeDialogLisenter mOnDialogLisenter;
    private VersionMessageBean mVersionBean;

    /**
     * The bean goes into the arguments Bundle under the key onCreateDialog reads back, so it
     * survives the system recreating the fragment.
     */
    public static  UpgradeVersionDialog newInstance(VersionMessageBean bean){
        Bundle bundle = new Bundle();
        UpgradeVersionDialog upgradeVersionDialog = new UpgradeVersionDialog();
        bundle.putParcelable("VersionMessageBean",bean);
        upgradeVersionDialog.setArguments(bundle);
        return upgradeVersionDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        //指定高度
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Density.dip2px(getActivity(), 475));
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog mDialog = new Dialog(getActivity(), R.style.animate_dialog);
        Bundle arguments = getArguments();
        // The key must match the one used in newInstance, otherwise this is null and the
        // description and version lines below fail.
        mVersionBean = arguments.getParcelable("VersionMessageBean");
        mDialog.setContentView(R.layout.dialog_upgrade_version);
        // With the key listener below, these leave only the dialog's own buttons as a way to close
        // it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        int screenHeight = getScreenHeight(getActivity());
        int statusBarHeight = getStatusBarHeight(getContext());
        // For example, a 2340 px screen with a 66 px status bar gives 2274 px; with no status bar
        // resource the full screen height is used.
        int height = screenHeight - statusBarHeight;
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //这里控制dialog在屏幕中的位置，控制左右和上下
        params.gravity= Gravity.CENTER;
        //dialog宽度和屏幕等宽
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        //dialog高度设置为屏幕高度-状态栏高度，这样就实现了dialog位于状态栏底下不遮挡
        params.height=height;
        window.setAttributes(params);
        // Returns true, consuming the event, only for the back key; every other key is passed on.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //这里屏蔽返回键
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Must follow setContentView so the annotated views can be found in the dialog; every
        // bound field used below depends on it.
        unbinder = ButterKnife.bind(this,mDialog);
        dataList.addAll(mVersionBean.getDescription());
        mDialogAdapter = new DialogUpgradeAdapter(getActivity(),dataList);
        mDialogAdapter.setItemLisenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mDialogAdapter);
        mDialogAdapter.notifyDataSetChanged();
        // The label is the bean's version with a "v" prefix, e.g. "v2.1".
        mDialogVersion.setText("v"+mVersionBean.getVersion());
        return mDialog;
    }

    private void setData(List<String> beanList) {
        dataList.addAll(beanList);
        mDialogAdapter.notifyDataSetChanged();
    }

    /**
     * For close, a non-forced update just dismisses; a forced one stays open and only notifies the
     * host. For upgrade, the URL is passed to the host if one is set, then the dialog dismisses
     * unless the update is forced, so a forced prompt stays on screen.
     */
    @OnClick({R.id.dialog_close, R.id.dialog_upgrade_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                if (!mVersionBean.isIs_forced()){
                    dismiss();
                }else{
                    if (mOnDialogLisenter!=null){
                        mOnDialogLisenter.closeUpgradeDialog();
                    }
                }
                break;
            case R.id.dialog_upgrade_version:
                if (mOnDialogLisenter!=null){
                    mOnDialogLisenter.downloadVersion(mVersionBean.getUrl());
                }
                if (!mVersionBean.isIs_forced()){
                    dismiss();
                }
                break;
        }
    }

    /**
     * Height of the default display in pixels, as reported by its metrics.
     */
    private static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * getIdentifier returns 0 when the platform dimen is not found, so the result stays 0 and
     * callers fall back to the full screen height.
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
        // Clears the bound fields and click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setOnClick() {
       dismiss();
    }

    /**
     * downloadVersion receives the bean's URL on an upgrade tap, and closeUpgradeDialog is called
     * only when close is tapped on a forced update.
     */
    public interface UpgradeDialogLisenter{
        void downloadVersion(String url);
        void closeUpgradeDialog();
    }
    public void setDialogLisenter(UpgradeDialogLisenter lisenter){
        this.mOnDialogLisenter = lisenter;
    }
}
