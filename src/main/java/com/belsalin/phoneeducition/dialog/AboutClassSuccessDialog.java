/*
 * Plain dialog confirming a booking: its confirm button posts an EventUtils of type 10009, which
 * AboutClassDialog listens for to finish itself, and then dismisses.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.event.EventUtils;

import org.greenrobot.eventbus.EventBus;

public class AboutClassSuccessDialog extends Dialog {

    public AboutClassSuccessDialog(Context context) {
        super(context);
    }

    public AboutClassSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_about_class_success);
        // Binding must come after setContentView so the confirm button exists in the window.
        ButterKnife.bind(this);
        // Back presses and outside taps are both blocked, so the confirm button is the user's only
        // way out and the close event gets posted.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.dialog_about_class_success_confirm)
    public void onViewClicked() {
        EventBus.getDefault().post(new EventUtils(10009));
        dismiss();
    }
}
