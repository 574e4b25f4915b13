/*
 * Holds the result of several video calls in one type: the current video, the other videos of its
 * series, or a page of comments. Fields that a given response does not carry are left null.
 * VideoPlayBean carries one video's strings, including two fields of raw JSON text that callers
 * decode themselves. UserInfo is the shape used to decode user_info, and VideoComment holds one
 * comment with a numeric time.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Video data from the college video calls: the video being played (video_info), the videos of its
 * series (lists) or a page of its comments (items).
 */
public class VideoInfoBean {
    /**
     * This is null unless the response includes video_info, so check it before reading, since one
     * bean type serves responses without it.
     */
    private VideoPlayBean video_info;
    /**
     * This is null for responses that only carry a video or comments.
     */
    private List<VideoPlayBean> lists;
    /**
     * Uses VideoComment, whose timestamp is a long, unlike the string times in other beans.
     */
    private List<VideoComment> items;

    public VideoPlayBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoPlayBean video_info) {
        this.video_info = video_info;
    }

    public List<VideoPlayBean> getLists() {
        return lists;
    }

    public void setLists(List<VideoPlayBean> lists) {
        this.lists = lists;
    }

    public List<VideoComment> getItems() {
        return items;
    }

    public void setItems(List<VideoComment> items) {
        this.items = items;
    }

    /**
     * One video. tags is a JSON string array and user_info a JSON string read as UserInfo.
     */
    public static class VideoPlayBean {
        /**
         * id, video_id and series_id are separate response keys; keep each name as the response
         * spells it, or that value comes back null.
         */
        private String id;
        private String video_id;
        private String series_id;
        private String uid;
        private String filename;
        private String filepath;
        private String name;
        /**
         * This is JSON text, so a value such as ["a","b"] must be decoded into a list before it is
         * used.
         */
        private String tags;
        /**
         * comment, share and fav are text, so parse them before arithmetic or comparison by size.
         */
        private String comment;
        private String share;
        private String fav;
        private String realname;
        private String tinyurl;
        /**
         * Decode this text into UserInfo to read job. It is null when the key is absent.
         */
        private String user_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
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

        public String getUser_info() {
            return user_info;
        }

        public void setUser_info(String user_info) {
            this.user_info = user_info;
        }
    }

    /**
     * One comment; timestamp is in seconds.
     */
    public static class VideoComment {
        private String tinyurl;
        private String realname;
        /**
         * Multiply by 1000 to get milliseconds; for example, 90 becomes 90000. The product stays a
         * long, so there is no int overflow.
         */
        private long timestamp;
        private String content;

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

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Teacher details parsed from VideoPlayBean.user_info.
     */
    public static class UserInfo {
        /**
         * This is the only field decoded from user_info, so other keys in that JSON are ignored.
         */
        private String job;

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
