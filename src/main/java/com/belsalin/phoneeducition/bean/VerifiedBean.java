/*
 * Holds seven strings plus a nested IdentityBean, and implements Parcelable so Android can move it
 * between components. writeToParcel and the Parcel constructor handle only the seven strings, in
 * declaration order, so identity does not travel: a copy rebuilt through CREATOR has identity null
 * until setIdentity is called again. The public no-argument constructor lets code build an empty
 * instance and fill it with setters, and getCREATOR returns the same CREATOR object.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifiedBean implements Parcelable {

    private String realname;
    private String phone;
    private String uid;
    private String id_card;
    private String identity_front;
    private String identity_reverse;
    private String faceImg;
    private IdentityBean identity;

    /**
     * Reads realname, phone, uid, id_card, identity_front, identity_reverse and faceImg in that
     * order, matching writeToParcel; identity keeps its default null.
     */
    protected VerifiedBean(Parcel in) {
        realname = in.readString();
        phone = in.readString();
        uid = in.readString();
        id_card = in.readString();
        identity_front = in.readString();
        identity_reverse = in.readString();
        faceImg = in.readString();
    }

    /**
     * The only public way to create one outside its package, since the Parcel constructor is
     * protected; every field starts null.
     */
    public VerifiedBean() {

    }

    /**
     * Must be a static field named CREATOR for Parcelable; createFromParcel delegates to the
     * protected constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<VerifiedBean> CREATOR = new Creator<VerifiedBean>() {
        @Override
        public VerifiedBean createFromParcel(Parcel in) {
            return new VerifiedBean(in);
        }

        @Override
        public VerifiedBean[] newArray(int size) {
            return new VerifiedBean[size];
        }
    };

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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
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

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    /**
     * Returns the same static instance as the CREATOR field, not a new one.
     */
    public static Creator<VerifiedBean> getCREATOR() {
        return CREATOR;
    }

    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven writeString calls whose order must equal the reads in the Parcel constructor. A write
     * added before identity_front with no matching read would shift every later read by one, so
     * faceImg would receive identity_reverse's text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realname);
        dest.writeString(phone);
        dest.writeString(uid);
        dest.writeString(id_card);
        dest.writeString(identity_front);
        dest.writeString(identity_reverse);
        dest.writeString(faceImg);

    }


    /**
     * Nine capitalized String fields with no Parcel support; each setter's parameter has the same
     * spelling as its field, so the this. prefix is what assigns the field.
     */
    public static class IdentityBean {

        private String Address;
        private String Gender;
        private String Nationality;
        private String Name;
        private String IDNumber;
        /**
         * Dates are kept as unparsed text with no enforced format, so comparing StartDate and
         * EndDate needs parsing by the caller.
         */
        private String BirthDate;
        private String StartDate;
        private String Issue;
        private String EndDate;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String Issue) {
            this.Issue = Issue;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }
}
