/*
 * getInstance returns a new fragment on every call. onCreateDialog builds an untitled Dialog on a
 * transparent window from dialog_statement and sends all four buttons to onClick. onStart then
 * sizes the window. The two link buttons open WebActivity and leave the dialog showing underneath,
 * so the user comes back to the same choice.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.utils.Density;

/**
 * 用户协议与隐私政策声明，首次启动时由 MainActivity 弹出。同意关闭弹窗；不同意关闭 MainActivity。
 * Back and outside touches do not dismiss it: the user has to choose.
 */
public class StatementDialog extends DialogFragment implements View.OnClickListener {

    public static StatementDialog getInstance() {
        return new StatementDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_statement);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Called on the fragment rather than the dialog, so DialogFragment applies it to the
        // dialog it shows.
        setCancelable(false);
        dialog.findViewById(R.id.dialog_statement_agreement).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_statement_privacy).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_statement_agree).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_statement_disagree).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done after super.onStart(), which shows the dialog, so this size replaces the layout's
        // own. The width is the screen width less 60dp: on a 1080px screen where 60dp is 180px,
        // the dialog is 900px wide and as tall as its content.
        getDialog().getWindow().setLayout(
                getResources().getDisplayMetrics().widthPixels - Density.dip2px(requireContext(), 60),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_statement_agreement://用户协议
                // The number passed to WebActivity picks which of the two documents it opens.
                WebActivity.invoke(requireContext(), 1);
                break;
            case R.id.dialog_statement_privacy://隐私政策
                WebActivity.invoke(requireContext(), 2);
                break;
            case R.id.dialog_statement_agree:
                dismiss();
                break;
            case R.id.dialog_statement_disagree:
                // The dialog is dismissed before the host activity is finished, so nothing is left
                // showing over a closing screen.
                dismiss();
                requireActivity().finish();
                break;
        }
    }
}
