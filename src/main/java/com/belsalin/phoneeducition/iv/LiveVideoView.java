/*
 * Delivers live video info with a lastId. A separate callback receives the payment parameters
 * returned when a WeChat pay order is created.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.LiveVideoBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;

public interface LiveVideoView extends IBaseView {
    void getLiveVideoInfo(LiveVideoBean videoList, String lastId);

    void wechatPayOrderSuccess(PayParamsBean bean);
}
