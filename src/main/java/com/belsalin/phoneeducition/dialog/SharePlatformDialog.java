/*
 * Shows a bottom sheet with two share targets and a cancel button, built as a DialogFragment.
 * onCreateDialog builds a title-less dialog with a transparent window pinned to the bottom, and
 * onStart stretches it to full width. A tap on a target closes the sheet and passes the chosen
 * type to the listener; cancel only closes it.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belsalin.phoneeducition.R;

/**
 * Bottom sheet to pick where to share: type 1 微信好友, type 2 朋友圈. The choice goes to the
 * listener and the sheet closes.
 */
public class SharePlatformDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Held only in this field and not saved in the fragment's arguments, so after the fragment is
     * recreated it is null until setDialogLisenter is called again.
     */
    private DialogLisenter mDialogLisenter;

    public static SharePlatformDialog newInstance() {
        return new SharePlatformDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog rather than a themed one, so its look comes from the layout and the
        // window settings below.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share_platform);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Transparent so only the layout's own background shows around the sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.dialog_share_platform_wechat).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_share_platform_moments).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_share_platform_cancel).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super.onStart has shown the dialog, so the full width is applied
        // to the window actually displayed.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_platform_wechat:
                choose(1);
                break;
            case R.id.dialog_share_platform_moments:
                choose(2);
                break;
            case R.id.dialog_share_platform_cancel:
                dismiss();
                break;
        }
    }

    private void choose(int type) {
        // The sheet closes before the listener runs, and a null listener makes the tap act like
        // cancel.
        dismiss();
        if (mDialogLisenter != null) {
            mDialogLisenter.dialogOnclick(type);
        }
    }

    public void setDialogLisenter(DialogLisenter lisenter) {
        this.mDialogLisenter = lisenter;
    }

    /**
     * Receives 1 or 2 as set in onClick; cancel never calls it.
     */
    public interface DialogLisenter {
        void dialogOnclick(int type);
    }
}
