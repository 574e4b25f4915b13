/*
 * Wraps a list of TeachersBean entries, each with four strings, as a plain holder with getters and
 * setters. Unlike MyTeacherBean.TeachersBean, this nested class is not Parcelable and has only the
 * implicit no-argument constructor.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

public class TeacherBean {

    /**
     * Stored and returned as the same reference, so a null list stays null and edits made through
     * the getter change this bean.
     */
    private List<TeachersBean> teachers;

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public static class TeachersBean {

        private String realname;
        private String tinyurl;
        private String uid;
        /**
         * Kept as text, so any numeric use, such as sorting by it, needs a parse that handles
         * null.
         */
        private String comment_average;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getComment_average() {
            return comment_average;
        }

        public void setComment_average(String comment_average) {
            this.comment_average = comment_average;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
