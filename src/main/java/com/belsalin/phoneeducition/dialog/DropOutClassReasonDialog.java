/*
 * Shows, at the bottom of the screen, a DialogFragment listing the reasons in a DropOutOrderBean
 * and reports the one the user taps. newInstance stores the bean and a reason-type string in the
 * arguments. onCreateDialog reads them back, sets the layout, binds the views and fills a vertical
 * list through DropOutClassApter. When the adapter calls setOnClick, the registered DialogLisenter
 * gets the ReasonBean and the dialog dismisses. onResume later resets the window height to 410 dp,
 * replacing the screen-based height set during creation.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.DropOutClassApter;
import com.belsalin.phoneeducition.bean.DropOutOrderBean;
import com.belsalin.phoneeducition.utils.Density;

public class DropOutClassReasonDialog extends DialogFragment  implements DropOutClassApter.ItemLisenter {
    /**
     * Set by ButterKnife.bind in onCreateDialog and released in onDestroyView.
     */
    private Unbinder unbinder;
    private DropOutClassApter mVideodapter;
    /**
     * Optional. If it is null, a tap on a reason only dismisses the dialog.
     */
    private DialogLisenter onDialogLisenter;
    private DropOutOrderBean mDropOutOrderBean;

    @BindView(R.id.video_collection_dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_close)
    ImageView mDialogClose;
    @BindView(R.id.dialog_video_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Passed unchanged to the adapter together with the bean's reasons.
     */
    private String mReasonType;

    /**
     * The "dropOutOrderBean" and "reasonType" keys must match the ones onCreateDialog reads.
     */
    public  static  DropOutClassReasonDialog newInstance(DropOutOrderBean dropOutOrderBean,String reasonType) {
        Bundle args = new Bundle();
        DropOutClassReasonDialog fragment = new DropOutClassReasonDialog();
        args.putParcelable("dropOutOrderBean",dropOutOrderBean);
        args.putString("reasonType",reasonType);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateDialog, so this full-width, 410 dp layout replaces the screen-height
        // value set there.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Density.dip2px(getActivity(),410));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.animate_dialog);
        Bundle arguments = getArguments();//接收类型判断
        // If the fragment is created without newInstance, arguments is null and this line throws.
        // A missing bean makes the adapter setup below throw.
        mDropOutOrderBean  = arguments.getParcelable("dropOutOrderBean");
        mReasonType = arguments.getString("reasonType");
        dialog.setContentView(R.layout.dialog_drop_out_class);
        dialog.setCanceledOnTouchOutside(true);
        // Screen height minus status bar height. For example, 2340 − 72 gives a 2268 px window.
        int screenheight = getScreenHeight(getActivity()) - getStatusBarHeight(getContext());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenheight;
        dialogWindow.setAttributes(params);
        // Must follow setContentView so the ids exist, and must come before mRecyclerView is used
        // below.
        unbinder = ButterKnife.bind(this, dialog);
        mVideodapter = new DropOutClassApter(getActivity(), mDropOutOrderBean.getReason(),mReasonType);
        mVideodapter.setItemLisenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mVideodapter);
        return dialog;
    }

    @OnClick(R.id.dialog_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close://关闭
                dismiss();
                break;
        }
        dismiss();
    }

    private static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Looks up the platform's "status_bar_height" dimen by name. getIdentifier returns 0 when no
     * such resource exists, and the method then returns 0.
     */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views that were set up in onCreateDialog.
        unbinder.unbind();
    }

    /**
     * The listener is called before dismiss, so it receives the reason while the dialog is still
     * attached.
     */
    @Override
    public void setOnClick(DropOutOrderBean.ReasonBean reasonBean) {
        if (onDialogLisenter!=null){
            onDialogLisenter.dialogOnclick(reasonBean);
        }
        dismiss();
    }

    public void setDialogLisenter(DialogLisenter lisenter) {
        onDialogLisenter = lisenter;
    }

    public interface DialogLisenter {
        void dialogOnclick(DropOutOrderBean.ReasonBean bean);
    }

}
