/*
 * Holds the seven text fields of a join application and moves them between screens as a Parcel.
 * One screen fills fields through the setters and writes the bean with writeToParcel. The next
 * screen gets a copy back through CREATOR and the Parcel constructor, which reads the fields in
 * the same order they were written.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The teacher join application filled in over two screens. Parcelable because it
 * is passed between them.
 */
public class JoinSettleInBean implements Parcelable {
    private String realname;
    private String phone;
    private String id_card;
    private String uid;
    private String identity_front;
    private String identity_reverse;
    private String teacher_card;

    /**
     * Kept explicitly because declaring the Parcel constructor removes the implicit no-argument
     * one; without it, a blank bean could not be created.
     */
    public JoinSettleInBean() {
    }

    /**
     * Reads strings strictly in writeToParcel's order: realname, phone, id_card, uid, then
     * identity_front, identity_reverse and teacher_card; a field left null before writing comes
     * back null.
     */
    protected JoinSettleInBean(Parcel in) {
        realname = in.readString();
        phone = in.readString();
        id_card = in.readString();
        uid = in.readString();
        identity_front = in.readString();
        identity_reverse = in.readString();
        teacher_card = in.readString();
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdentity_front() {
        return identity_front;
    }

    public void setIdentity_front(String identity_front) {
        this.identity_front = identity_front;
    }

    public String getIdentity_reverse() {
        return identity_reverse;
    }

    public void setIdentity_reverse(String identity_reverse) {
        this.identity_reverse = identity_reverse;
    }

    public String getTeacher_card() {
        return teacher_card;
    }

    public void setTeacher_card(String teacher_card) {
        this.teacher_card = teacher_card;
    }

    /**
     * Any field added to the bean must be written here and read in the Parcel constructor at the
     * same position, or every later field shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realname);
        dest.writeString(phone);
        dest.writeString(id_card);
        dest.writeString(uid);
        dest.writeString(identity_front);
        dest.writeString(identity_reverse);
        dest.writeString(teacher_card);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JoinSettleInBean> CREATOR = new Creator<JoinSettleInBean>() {
        @Override
        public JoinSettleInBean createFromParcel(Parcel in) {
            return new JoinSettleInBean(in);
        }

        @Override
        public JoinSettleInBean[] newArray(int size) {
            return new JoinSettleInBean[size];
        }
    };
}
