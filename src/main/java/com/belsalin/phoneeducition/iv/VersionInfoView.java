/*
 * View callback through which a presenter hands over fetched version details together with the
 * response code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.VersionMessageBean;

public interface VersionInfoView extends IBaseView {
    void getNewVersion(VersionMessageBean bean, String code);
}
