/*
 * Holds the helpers of one bargain task as a list of ListsBean. Each entry keeps tinyurl,
 * realname, bargain_money and timestamp as server strings.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * The users who helped cut a bargain task (get-task-helper).
 */
public class BargainHelperBean {
    /**
     * Null until set; check it before handing it to a list adapter.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One helper; timestamp is in seconds.
     */
    public static class ListsBean {
        private String tinyurl;
        private String realname;
        private String bargain_money;
        /**
         * Parse to a long and multiply by 1000 before formatting with Java date classes, e.g. 60
         * becomes 60000 ms.
         */
        private String timestamp;

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getBargain_money() {
            return bargain_money;
        }

        public void setBargain_money(String bargain_money) {
            this.bargain_money = bargain_money;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
