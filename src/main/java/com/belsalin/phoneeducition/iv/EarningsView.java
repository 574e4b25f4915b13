/*
 * Single callback that hands an EarningsBean and its lastId to an earnings screen.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.EarningsBean;

public interface EarningsView extends IBaseView {
    void getEarnings(EarningsBean infoBean, String lastId);
}
