/*
 * Wraps one page of lectures as a list, where each entry carries a video_id, name, cover path,
 * timestamp, fav value, realname and tinyurl. Every entry field is text, and it stays null for any
 * key that was never set.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * A page of lectures (get-lecture, teacher-lecture).
 */
public class LectureBean {
    /**
     * Null until set, so callers check for null before asking for the size; an unset list and an
     * empty page are different cases.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One lecture; filepath is the cover image.
     */
    public static class ListsBean {
        private String video_id;
        private String name;
        private String filepath;
        /**
         * timestamp is text with no unit fixed here, so sorting it or formatting it as a date
         * needs parsing and knowing its unit.
         */
        private String timestamp;
        /**
         * fav is text too, so using it as a count or a flag means parsing it first.
         */
        private String fav;
        private String realname;
        private String tinyurl;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getFav() {
            return fav;
        }

        public void setFav(String fav) {
            this.fav = fav;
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
    }
}
