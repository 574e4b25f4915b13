package com.belsalin.phoneeducition.base;

/**
 * Minimal view contract for showing and hiding a loading indicator.
 */
public interface IView {
    /**
     * 显示进度条
     */
    void showLoading();

    /**
     * 隐藏进度条
     */
    void hideLoading();
}
