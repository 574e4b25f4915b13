/*
 * Wraps the subclass layout in a full-size FrameLayout, creates the presenter, and starts loading
 * once the view exists. After onViewCreated, initView's result decides whether loadData runs at
 * once or waits for the first layout pass. Subclasses opt into EventBus through isUseEventBus and
 * release resources in destroyData at onDestroy.
 */
package com.belsalin.phoneeducition.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected Context mContext = null;
    protected ViewGroup mRootView;

    private ViewGroup container;

    protected P mPresenter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
    private BaseActivity baseActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity=(BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        mRootView = new FrameLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRootView.setLayoutParams(params);

        // A layout id of 0 leaves the root as an empty FrameLayout.
        if (getLayoutResource() != 0) {
            inflater.inflate(getLayoutResource(), mRootView, true);
        }

        // The presenter is only created here; this class never calls attachView on it.
        mPresenter = createPresenter();
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // False defers loadData until the first layout pass, when views have sizes; the listener
        // removes itself so loadData runs once.
        if (!initView(savedInstanceState)) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            loadData();
                            mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        } else {
            loadData();
        }

        // isUseEventBus must return the same value here and in onDestroyView so each register is
        // matched by an unregister.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }

    }

    protected abstract void loadData();

    protected abstract boolean initView(Bundle savedInstanceState);

    /**
     * Call only after onCreateView, since mRootView is null before then.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected abstract int getLayoutResource();

    protected abstract P createPresenter();

    protected abstract void destroyData();

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyData();
    }
}
