/*
 * Holds one goods comment, with every value kept as the string the server sends.
 */
package com.belsalin.phoneeducition.bean;

/**
 * One goods comment (get-course-comment returns an array of these).
 */
public class ShopCommentBean {
    private String tinyurl;
    private String realname;
    /**
     * Unlike VideoComment's long timestamp, this is a String, so it must be parsed before any time
     * formatting.
     */
    private String timestamp;
    /**
     * This is a number held as text, so parse it before comparing or summing.
     */
    private String person_total;
    private String content;
    private String lesson;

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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPerson_total() {
        return person_total;
    }

    public void setPerson_total(String person_total) {
        this.person_total = person_total;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }
}
