/*
 * Delays setup until the fragment is both visible and has a view: init runs initLazyView and then
 * loadLazyData, either at once or after the first layout pass when isWaitForViewLoaded returns
 * true. The flags track which of setUserVisibleHint and initView arrives second, and isInited
 * stops init from running twice.
 */
package com.belsalin.phoneeducition.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class LazyFragment extends BaseFragment {
    protected boolean isInited; //是否已初始化
    protected boolean isCreated; //View是否已创建
    protected boolean needInit; //是否需要初始化


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //显示状态发生改变时回调
        super.setUserVisibleHint(isVisibleToUser);
        // If the visible hint arrives before the view exists, needInit lets initView run init
        // later.
        if (isVisibleToUser && !isInited) {
            if (isCreated) {
                init();
            } else {
                needInit = true;
            }
        }
    }


    @Override
    protected boolean initView(Bundle savedInstanceState) { //View创建时回调
        if (needInit) {
            init();
        }
        isCreated = true;
        // Returning true makes BaseFragment call loadData right away, which is empty here, so
        // loading goes through loadLazyData.
        return true;
    }


    private void init() {
        initLazyView(mRootView);
        if (!isWaitForViewLoaded()) {
            loadLazyData();
        } else {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            loadLazyData();
                            mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        }
        isInited = true;
    }

    protected boolean isWaitForViewLoaded() {
        return false;
    }

    protected void loadData() {
    }

    protected abstract void loadLazyData();

    protected abstract void initLazyView(View mRootView);
}
