/*
 * Gives the app's screens one shared lifecycle. onCreate runs the subclass's setBeforeLayout,
 * binds views with ButterKnife, asks for the presenter, registers with the default EventBus when
 * isUseEventBus says so, and then calls initView. onDestroy undoes these steps: it hides the
 * dialog, unregisters, detaches the presenter and unbinds. A loading dialog is built lazily and
 * reused, so it can be shown and hidden any number of times.
 */
package com.belsalin.phoneeducition.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's screens: setBeforeLayout sets the layout, the views are bound, the
 * presenter is created and initView runs. EventBus registration follows isUseEventBus.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    /**
     * Starts cls with no extras.
     */
    public static void invoke(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setBeforeLayout();
        // Binding comes after setBeforeLayout because ButterKnife can only look up views once the
        // layout has been set.
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        // initView runs last, so it can rely on bound views, the presenter and, when enabled,
        // EventBus registration.
        initView();
    }

    protected abstract void setBeforeLayout();

    protected abstract void initView();

    protected abstract P createPresenter();

    /**
     * This is read in both onCreate and onDestroy, so an override must return the same value for
     * the whole life of the activity, or register and unregister fall out of step.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Dark status bar icons for light backgrounds, light icons otherwise.
     */
    protected void setDarkStatusIcon(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showLoadingDialog() {
        // Returns early when the activity is finishing, so no dialog is opened over a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        // The dialog and its ProgressBar are created on the first call only; later calls reuse the
        // same instance.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Guarded because createPresenter may return null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
