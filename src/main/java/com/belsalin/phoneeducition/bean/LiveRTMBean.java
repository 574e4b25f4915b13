/*
 * Carries one live room chat event as a flat set of text fields, so a single object can hold a
 * message, a kick or a ban along with the sender details. Every field is a String and stays null
 * when unset.
 */
package com.belsalin.phoneeducition.bean;

/**
 * A live room chat message sent and received over Agora RTM as JSON. type is
 * "message", "kick" or "ban".
 */
public class LiveRTMBean {
    private String uid;
    private String type;
    private String child_id;
    private String nickname;
    private String realname;
    /**
     * timestamp and level are text, so ordering messages or comparing levels means parsing them
     * first, and a non-numeric value fails at that point rather than when the bean is filled.
     */
    private String timestamp;
    private String content;
    private String tinyurl;
    private String level;
    private String style;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTinyurl() {
        return tinyurl;
    }

    public void setTinyurl(String tinyurl) {
        this.tinyurl = tinyurl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
