/*
 * Callbacks for a common-problem screen: problem types, a problem list, one problem's content and
 * search results. The search results use the same CommonProblemBean type as the plain list.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.CommonProblemDetailsBean;
import com.belsalin.phoneeducition.bean.CommonProblemTypeBean;

public interface CommonProblemView extends IBaseView {
    void getProblemType(CommonProblemTypeBean typeBean, String lastId);
    void getProblemList(CommonProblemBean problemBean, String lastId);
    void getProblemContent(CommonProblemDetailsBean detailsBean, String lastId);
    void getProblemSearchList(CommonProblemBean problemBean, String lastId);
}
