/*
 * Delivers the age, city and class option lists, each as a list of SearchSettBean.ListsBean with a
 * lastId. Submitting the search settings is reported as a status code.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.SearchSettBean;

import java.util.List;

public interface SearchSettView extends IBaseView {
    void getAgeList(List<SearchSettBean.ListsBean> ageList, String lastId);
    void getCityList(List<SearchSettBean.ListsBean> cityList, String lastId);
    void getClassList(List<SearchSettBean.ListsBean> classList, String lastId);
    void submitSearchSett(String statusCode);
}
