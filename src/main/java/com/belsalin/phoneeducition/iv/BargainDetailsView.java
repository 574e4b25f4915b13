/*
 * Callbacks for a bargain detail screen. Each receives one parsed result and a lastId: the
 * detail's InfoBean, the helper list or the bargain code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.BargainCodeBean;
import com.belsalin.phoneeducition.bean.BargainDetailsBean;
import com.belsalin.phoneeducition.bean.BargainHelperBean;

public interface BargainDetailsView extends IBaseView {
    void getBargainDetails(BargainDetailsBean.InfoBean infoBean, String lastId);
    void getBargainHelper(BargainHelperBean bargainHelperBean, String lastId);
    void getBargainCode(BargainCodeBean bargainCodeBean, String lastId);
}
