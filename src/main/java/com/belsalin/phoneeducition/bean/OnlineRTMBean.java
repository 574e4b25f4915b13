/*
 * Maps one message record to the ORMLite table OnlineRTM, with the column names kept as public
 * constants so queries can use the same strings the annotations use. Because of useGetSet, ORMLite
 * reads and writes each annotated field through its getter and setter, and it fills id itself
 * because id is a generated id. The commonProblem list has no DatabaseField annotation, so it
 * lives only in memory and is absent from any row loaded from the table.
 */
package com.belsalin.phoneeducition.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "OnlineRTM")
public class OnlineRTMBean {
    /**
     * These constants serve both as columnName values below and as names callers can use in
     * queries; changing one renames the column, so rows in a table created under the old name
     * would no longer match.
     */
    public static final String TINYURL = "tinyurl";
    public static final String PHONE = "phone";
    public static final String CHILD_ID = "child_id";
    public static final String ID = "id";
    public static final String MESSAGETYPE = "messageType";
    public static final String UID = "uid";
    public static final String NICKNAME = "nickname";
    public static final String REALNAME = "realname";
    public static final String TIMESTAMP = "timestamp";
    public static final String CONTENT = "content";
    /**
     * generatedId lets the database assign the value on insert, so a new object keeps the int
     * default 0 until it is created. The field is public, but with useGetSet ORMLite still goes
     * through getId and setId.
     */
    @DatabaseField(generatedId = true,useGetSet = true,columnName = ID)
    public int id;
    @DatabaseField(useGetSet = true,columnName = MESSAGETYPE)
    private String messageType;
    @DatabaseField(useGetSet = true,columnName = UID)
    private String uid;
    @DatabaseField(useGetSet = true,columnName = NICKNAME)
    private String nickname;
    @DatabaseField(useGetSet = true,columnName = REALNAME)
    private String realname;
    @DatabaseField(useGetSet = true,columnName = TIMESTAMP)
    private String timestamp;
    @DatabaseField(useGetSet = true,columnName = CONTENT)
    private String content;
    /**
     * Not annotated, so it is not stored; it is null on any object returned by a query and must be
     * set again in memory if needed.
     */
    private List<CommonProblemBean.ItemsBean> commonProblem;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public List<CommonProblemBean.ItemsBean> getCommonProblem() {
        return commonProblem;
    }

    public void setCommonProblem(List<CommonProblemBean.ItemsBean> commonProblem) {
        this.commonProblem = commonProblem;
    }

    /**
     * Mapped with useGetSet like the fields above, so each of these three needs a getter and
     * setter whose names match the field.
     */
    @DatabaseField(useGetSet = true,columnName = TINYURL)
    private String tinyurl;
    @DatabaseField(useGetSet = true,columnName = PHONE)
    private String phone;
    @DatabaseField(useGetSet = true,columnName = CHILD_ID)
    private String child_id;

    public String getTinyurl() { return tinyurl; }

    public void setTinyurl(String tinyurl) { this.tinyurl = tinyurl; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getChild_id() { return child_id; }

    public void setChild_id(String child_id) { this.child_id = child_id; }
}
