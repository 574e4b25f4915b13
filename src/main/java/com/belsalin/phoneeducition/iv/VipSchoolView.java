/*
 * View callbacks for three separately typed results, VipSchoolBean, VipSchoolMoreBean and
 * VipSchoolTopBean. Each arrives paired with the response code string, so the view checks the
 * outcome itself.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.VipSchoolBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.bean.VipSchoolTopBean;

public interface VipSchoolView extends IBaseView {
    void getSchoolVip(VipSchoolBean vipSchoolBean, String code);

    void getSchoolVipMore(VipSchoolMoreBean vipSchoolBean, String code);

    void getSchoolTop(VipSchoolTopBean vipSchoolBean, String code);
}
