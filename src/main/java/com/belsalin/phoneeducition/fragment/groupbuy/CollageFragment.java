/*
 * Shows a centred popup dialog holding a pull-to-refresh list, sized to full width and 408 dp
 * high. onCreateDialog builds the dialog, binds views against its content and registers this
 * fragment for refresh and load-more events. onResume applies immersive full-screen flags to the
 * dialog window, and onDismiss applies the same flags to the host activity's window. The close
 * view dismisses the dialog; the unbinder created in onCreateDialog is released in onDestroyView.
 */
package com.belsalin.phoneeducition.fragment.groupbuy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.groupbuy.CollageAdapter;
import com.belsalin.phoneeducition.utils.Density;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CollageFragment extends DialogFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The arguments bundle starts empty; onCreateDialog reads it but takes nothing from it.
     */
    public static CollageFragment newInstance() {
        Bundle bundle = new Bundle();
        CollageFragment dialog = new CollageFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            // The flags hide the status and navigation bars on the host window again once the
            // dialog is gone; the check skips this when the fragment is already detached.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is set by onCreateDialog, which runs before onResume while the dialog is
        // showing.
        Window window = getDialog().getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // setLayout runs after onCreateDialog, so this full width replaces the WRAP_CONTENT width
        // set there; the height is 408 dp converted to pixels by Density.dip2px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Density.dip2px(getActivity(),408));
    }

    private Unbinder unbinder;
    @BindView(R.id.dialog_figh_together)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_figh_together_srfl)
    SmartRefreshLayout refreshLayout;
    private CollageAdapter mAdpater;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.animate_dialog);
        Bundle bundle = getArguments();
        // The no-title feature has to be requested before setContentView, as Android rejects
        // feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_collage);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Binding comes after setContentView because the views are looked up in the dialog's
        // content.
        unbinder = ButterKnife.bind(this, dialog);
        // These listeners need the refresh layout bound by the line above.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        setData();
        return dialog;
    }

    @OnClick(R.id.dialog_figh_together_close)
    public void onClick(View v) {
        // Only the close view is bound to this handler, so every click here ends by dismissing the
        // dialog.
        switch (v.getId()) {
            case R.id.dialog_figh_together_close:
                dismiss();
                break;
        }
        dismiss();
    }

    private void setData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is created in onCreateDialog; it throws if it has already been unbound.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
