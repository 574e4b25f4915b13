/*
 * Carries eight coupon and benefit strings and lets Android pass them between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order, which
 * differs from the declaration order. CREATOR is the hook the platform uses to rebuild instances
 * from that stream. The only constructor reads from a Parcel, so code outside this package or a
 * subclass gets instances through CREATOR.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberBenefitsBean implements Parcelable {
    private String title;                   //标题
    private String couponName;              //优惠券名称
    private String couponType;              //优惠券类型
    private String couponUsageInstr;        //优惠券使用说明
    private String discountedPrice;         //优惠价
    private String expirationDate;          //有效期
    private String explanationRights;       //权利说明
    private String serviceUser;             //服务用户

    /**
     * Reads in the exact order writeToParcel writes: title, couponName, couponType, serviceUser,
     * discountedPrice, couponUsageInstr, expirationDate, explanationRights. Swapping only the
     * reads of serviceUser and couponUsageInstr would give each one the other's text.
     */
    protected MemberBenefitsBean(Parcel in) {
        title = in.readString();
        couponName = in.readString();
        couponType = in.readString();
        serviceUser = in.readString();
        discountedPrice = in.readString();
        couponUsageInstr = in.readString();
        expirationDate = in.readString();
        explanationRights = in.readString();
    }

    /**
     * Must be a static field named CREATOR for Parcelable; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates, leaving every slot null.
     */
    public static final Creator<MemberBenefitsBean> CREATOR = new Creator<MemberBenefitsBean>() {
        @Override
        public MemberBenefitsBean createFromParcel(Parcel in) {
            return new MemberBenefitsBean(in);
        }

        @Override
        public MemberBenefitsBean[] newArray(int size) {
            return new MemberBenefitsBean[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponUsageInstr(String couponUsageInstr) {
        this.couponUsageInstr = couponUsageInstr;
    }

    public String getCouponUsageInstr() {
        return couponUsageInstr;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExplanationRights(String explanationRights) {
        this.explanationRights = explanationRights;
    }

    public String getExplanationRights() {
        return explanationRights;
    }

    public void setServiceUser(String serviceUser) {
        this.serviceUser = serviceUser;
    }

    public String getServiceUser() {
        return serviceUser;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay in step with the Parcel constructor: a new field needs a write
     * here and a read there at the same position. flags is unused because every value is a plain
     * String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(couponName);
        dest.writeString(couponType);
        dest.writeString(serviceUser);
        dest.writeString(discountedPrice);
        dest.writeString(couponUsageInstr);
        dest.writeString(expirationDate);
        dest.writeString(explanationRights);
    }
}
