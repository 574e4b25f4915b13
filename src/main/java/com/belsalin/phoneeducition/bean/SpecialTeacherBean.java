/*
 * Holds one list of teachers, each with five values kept as strings.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Famous-teacher lists (famous-teachers): every type answers {items[]}.
 */
public class SpecialTeacherBean {
    /**
     * This is null if the response omits items, so check it before iterating.
     */
    private List<TeacherItemBean> items;

    public List<TeacherItemBean> getItems() {
        return items;
    }

    public void setItems(List<TeacherItemBean> items) {
        this.items = items;
    }

    /**
     * One teacher.
     */
    public static class TeacherItemBean {
        /**
         * Compare uid with equals rather than ==, since it is a String and two equal values can be
         * different objects.
         */
        private String uid;
        private String realname;
        private String tinyurl;
        private String cover;
        /**
         * This is held as a String, so any state it carries is checked by comparing text, not as a
         * boolean or int.
         */
        private String follow;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }
    }
}
