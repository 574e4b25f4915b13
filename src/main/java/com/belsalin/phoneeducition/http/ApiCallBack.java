/*
 * Base RxJava subscriber for API calls. When it is built with a view, it shows a loading indicator
 * at once and hides it on completion, on error or on each response. Each response first has its
 * server message toasted, unless the message is one of the listed routine texts. The response is
 * then either passed to onSuccess for the listed business codes or turned into a token-refresh
 * event. Transport failures are logged or toasted according to the HTTP status range or a socket
 * timeout.
 */
package com.belsalin.phoneeducition.http;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.IView;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.utils.LogUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;

import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * ApiCallBack
 *
 * @func 网络请求的最基本的回调
 */

public abstract class ApiCallBack<M extends BaseModel> extends Subscriber<M> {
    private IView iView;

    /**
     * With no view, no loading indicator is shown or hidden.
     */
    public ApiCallBack() {
    }

    /**
     * Calls showLoading immediately, so the view must be non-null and ready when the callback is
     * created.
     */
    public ApiCallBack(IView iView) {
        this.iView = iView;
        this.iView.showLoading();
    }

    @Override
    public void onCompleted() {
        if (iView != null)
            iView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            // Only 4xx codes are shown to the user; 5xx codes are just logged, and codes below 400
            // get no message.
            if (code >= 400 && code < 500) {
                LogUtils.e("请求错误");
                ToastUtils.ShowToast(BaseApp.getContext(), "请求错误");
            } else if (code >= 500) { //服务器出错
                LogUtils.e("服务器错误");
            }

        }

        if (e instanceof SocketTimeoutException) {
            ToastUtils.ShowToast(BaseApp.getContext(), e.getMessage());

        }
        // Hidden here as well because in RxJava onCompleted does not follow onError.
        if (iView != null) {
            iView.hideLoading();
        }
    }

    @Override
    public void onNext(M m) {
        // onSuccess runs before the loading indicator is hidden.
        handleStatusCode(m);

        if (iView != null)
            iView.hideLoading();
    }

    private void handleStatusCode(M dataModel) {
        // A null model skips both the toast and onSuccess, though onNext still hides the loading
        // indicator.
        if (dataModel == null)
            return;
        // 统一解析服务端定义的业务码
        String code = dataModel.code;
        // 相关信息提示
        if (dataModel != null && !TextUtils.isEmpty(dataModel.message)
                && !TextUtils.equals("请求成功", dataModel.message)
                && !TextUtils.equals("无效的token值", dataModel.message)
                && !TextUtils.equals("已经是最新版本了！", dataModel.message)
                && !TextUtils.equals("数据加载成功", dataModel.message)
                && !TextUtils.equals("加载成功", dataModel.message)
                && !TextUtils.equals("登录成功!", dataModel.message)
                && !dataModel.message.contains("恭喜您！帮他/她砍了")
                )
            ToastUtils.ShowToast(BaseApp.getContext(), dataModel.message);
        // Codes outside these cases get only the toast above, with no callback and no event.
        switch (StatusCodeEnum.getByCode(code)) {
            case RESULT_ORDER_EXPIRE:
            case RESULT_OK:
            case RESULT_OKS:
            case TOKEN_FAIL:
            case LIVE_NOT_ORDER:
            case LIVE_NOT_PAY:
            case RESULT_CLASS_ENDED:
            case NOT_SHOP:
            case JOIN_UNDER_REVIEW:
            case RESULT_AUTH_EXPIRE:
            case RESULT_AUTH_ID_EXPIRE:
                onSuccess(dataModel);
                break;
            // This case does not call onSuccess, so the caller gets no result; refreshing is left
            // to whatever handles event 10015.
            case REFRESH_TOKEN:
                //刷新Token
                EventBus.getDefault().post(new EventUtils(10015));
                break;
        }
    }

    public abstract void onSuccess(M model);
}
