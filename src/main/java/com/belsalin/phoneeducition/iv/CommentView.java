/*
 * Delivers a comment list and class data to one screen, each as a parsed bean plus a lastId.
 */
package com.belsalin.phoneeducition.iv;

import com.belsalin.phoneeducition.base.IBaseView;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.CommentBean;

public interface CommentView extends IBaseView {
    void getCommentList(CommentBean commentBean, String lastId);
    void getClassDatas(ClassBean classBean, String lastId);
}
