/*
 * Delivers report content with a lastId, and the outcome of submitting a report as a status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ReportBean;

public interface ReportView extends IBaseView {
    void getReportContent(ReportBean reportList, String lastId);
    void pushReport(String statusCode);
}
