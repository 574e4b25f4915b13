/*
 * Shows a membership-benefit coupon in a dialog anchored to the bottom of the screen and reports
 * when the user chooses to use it. newInstance packs a MemberBenefitsBean into the fragment
 * arguments. onCreateDialog builds the window, binds the views through ButterKnife and copies the
 * bean's strings into them via setData. onResume then sizes the window to full width and 408 dp
 * high. The use button calls the registered MemberBenefitsDialogLisenter and then dismisses, while
 * the close button only dismisses; onResume and onDismiss apply the same sticky-immersive flags,
 * first to the dialog window and then back to the host activity.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.MemberBenefitsBean;
import com.belsalin.phoneeducition.utils.Density;

public class MemberBenefitsDialog extends DialogFragment {
    @BindView(R.id.dialog_member_title)
    TextView mDialogtitle;//标题
    @BindView(R.id.dialog_member_bannefits_close)
    ImageView mDialogClose;//关闭按钮
    @BindView(R.id.item_coupons_price)
    TextView mCouponsPrice;//折扣价
    @BindView(R.id.item_coupons_type)
    TextView mCouponsType;//购买类型
    @BindView(R.id.item_coupons_name)
    TextView mCouponsName;//课程名称
    @BindView(R.id.member_benefits_service_user)
    TextView mMemberBenefitsServiceUser;//适用人群
    @BindView(R.id.item_coupons_description)
    TextView mCouponsUsageInstr;//使用说明
    @BindView(R.id.item_coupons_expiration_date)
    TextView mCouponsExpirationDate;//有效期
    @BindView(R.id.member_benefits_explanation_rights)
    TextView mMemberBenefitsExplaRights;//权益说明（适用范围适用于哪类人群）

    private MemberBenefitsDialogLisenter onDialogLisenter;
    private Unbinder unbinder;
    private MemberBenefitsBean mMemberBenefitsBean;

    /**
     * The key "memberBenefitsBean" must match the one read in onCreateDialog; keeping the bean in
     * the arguments lets a recreated fragment read it again.
     */
    public static MemberBenefitsDialog newInstance(MemberBenefitsBean memberBenefitsBean) {
        Bundle args = new Bundle();
        MemberBenefitsDialog fragment = new MemberBenefitsDialog();
        args.putParcelable("memberBenefitsBean", memberBenefitsBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity may already be detached when the dismissal arrives, so the host's
        // full-screen flags are restored only while one is attached.
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Height is 408 dp turned into pixels by Density.dip2px; this replaces the window size
        // from onCreateDialog, which set only width and gravity.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Density.dip2px(getActivity(), 408.0F));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.animate_dialog);
        mMemberBenefitsBean = getArguments().getParcelable("memberBenefitsBean");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_member_benefits);
        // A tap outside dismisses without going through onClick, so the listener is not told.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding must follow setContentView, since the lookups search the dialog's content, and
        // precede setData, which writes into the bound TextViews; when no bean was stored, setData
        // leaves the layout's own texts.
        unbinder = ButterKnife.bind(this, dialog);
        setData();
        return dialog;
    }

    private void setData() {
        if (mMemberBenefitsBean != null) {
            mCouponsPrice.setText(mMemberBenefitsBean.getDiscountedPrice());
            mCouponsType.setText(mMemberBenefitsBean.getCouponType());
            mCouponsName.setText(mMemberBenefitsBean.getCouponName());
            mMemberBenefitsServiceUser.setText(mMemberBenefitsBean.getServiceUser());
            mCouponsUsageInstr.setText(mMemberBenefitsBean.getCouponUsageInstr());
            mCouponsExpirationDate.setText(mMemberBenefitsBean.getExpirationDate());
            mMemberBenefitsExplaRights.setText(mMemberBenefitsBean.getExplanationRights());
        }
    }

    @OnClick({R.id.dialog_member_bannefits_close, R.id.dialog_member_bannefits_use})
    public void onClick(View view) {
        // Only the use button reaches the listener, and only when one was set; every click then
        // dismisses.
        if (view.getId() == R.id.dialog_member_bannefits_use) {
            if (onDialogLisenter!=null){
                onDialogLisenter.memberBenefitsUseCoupon();
            }
        }

        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; a second unbind throws, so this must run
        // once per binding.
        unbinder.unbind();
    }

    public void setCancelLisenter(MemberBenefitsDialogLisenter onDialogLisenter) {
        this.onDialogLisenter = onDialogLisenter;
    }

    public interface MemberBenefitsDialogLisenter {
        void memberBenefitsUseCoupon();
    }
}
