/*
 * Shows a short or long toast that uses the custom toast_text_layout view, with the message placed
 * in its toast_tv_message TextView. Each toast sits at the bottom, raised by the offset that
 * Density.dip2px gives for 40.
 */
package com.belsalin.phoneeducition.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belsalin.phoneeducition.R;

public class ToastUtils {
    public static void ShowToast(Context context, String msg)
    {
        LayoutInflater inflate = LayoutInflater.from(context);
        // The view is inflated with a null root, so no parent attaches to it.
        View view = inflate.inflate(R.layout.toast_text_layout, null);
        TextView message = view.findViewById(R.id.toast_tv_message);
        message.setText(msg);
        Toast toast = new Toast(context);
        // The x offset is 0, and the y offset is Density.dip2px(context, 40).
        toast.setGravity(Gravity.BOTTOM, 0, Density.dip2px(context,40));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);   //添加视图文件
        toast.show();
    }

    public static void ShowLongToast(Context context, String msg)
    {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.toast_text_layout, null);
        TextView message = view.findViewById(R.id.toast_tv_message);
        message.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, Density.dip2px(context,40));
        // This is the only line that differs from ShowToast.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);   //添加视图文件
        toast.show();
    }
}
