/*
 * Holds one page of video series as a list of items, each carrying display values as strings.
 * Counts and times are text here, so callers parse them before doing arithmetic or formatting.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * A page of video series (get-series, teacher-series).
 */
public class SchoolClassBean {
    /**
     * This is null when the response has no items key, so check it before iterating.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One series; updatetime is in seconds and user_info is a JSON string with "job".
     */
    public static class ItemsBean {
        private String series_id;
        private String name;
        private String cover;
        /**
         * Multiply by 1000 before using it as milliseconds, for example with java.util.Date: "60"
         * parses to 60 and becomes 60000 ms.
         */
        private String updatetime;
        /**
         * series_sum and view are counts stored as text. As strings "10" sorts before "9", so
         * parse them before sorting or adding.
         */
        private String series_sum;
        private String realname;
        private String view;
        private String org_name;
        /**
         * This is raw JSON text, not an object, so it must be decoded separately to reach job. It
         * is null when the key is absent.
         */
        private String user_info;

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getSeries_sum() {
            return series_sum;
        }

        public void setSeries_sum(String series_sum) {
            this.series_sum = series_sum;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getUser_info() {
            return user_info;
        }

        public void setUser_info(String user_info) {
            this.user_info = user_info;
        }
    }
}
