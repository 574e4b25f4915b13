/*
 * Represents one order with fourteen text fields and two int fields, and copies itself between
 * screens through a Parcel. writeToParcel writes the fourteen strings and then the two ints, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order. No
 * annotation renames any field, so with Gson each field binds to the key of the same name, and
 * renaming a field changes which key is read.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order in the order list. Built with Gson from the raw response, so every value should come
 * as text except is_actual and shipping_status. Parcelable because it is passed to the order
 * screens.
 */
public class MyOrderBean implements Parcelable {
    private String order_id;
    private String order_sn;
    private String type;
    private String goods_id;
    private String goods_name;
    private String goods_cover;
    private String goods_images;
    private String goods_keywords;
    private String icon;
    private String org_name;
    private String order_amount;
    /**
     * add_time is text with no unit fixed here, so showing it as a date requires parsing it and
     * knowing its unit.
     */
    private String add_time;
    /**
     * pay_status and order_status are text while shipping_status is an int, so their checks
     * differ: the first two compare strings and the last compares numbers.
     */
    private String pay_status;
    private String order_status;
    /**
     * A missing key leaves these ints at 0, so an absent value cannot be told apart from a real 0,
     * and a non-numeric value in the response makes Gson fail the whole parse.
     */
    private int is_actual;
    private int shipping_status;

    /**
     * Kept because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public MyOrderBean() {
    }

    protected MyOrderBean(Parcel in) {
        order_id = in.readString();
        order_sn = in.readString();
        type = in.readString();
        goods_id = in.readString();
        goods_name = in.readString();
        goods_cover = in.readString();
        goods_images = in.readString();
        goods_keywords = in.readString();
        icon = in.readString();
        org_name = in.readString();
        order_amount = in.readString();
        add_time = in.readString();
        pay_status = in.readString();
        order_status = in.readString();
        // These readInt calls pair with the writeInt calls at the end of writeToParcel; reading
        // the two ints as strings, or before the strings, would throw off every value after them.
        is_actual = in.readInt();
        shipping_status = in.readInt();
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public String getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(String goods_images) {
        this.goods_images = goods_images;
    }

    public String getGoods_keywords() {
        return goods_keywords;
    }

    public void setGoods_keywords(String goods_keywords) {
        this.goods_keywords = goods_keywords;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getIs_actual() {
        return is_actual;
    }

    public void setIs_actual(int is_actual) {
        this.is_actual = is_actual;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    /**
     * The field order here is the wire format for the Parcel constructor. For example, inserting a
     * string before order_amount in this method only would make the reader take it as order_amount
     * and push each later string on by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(order_sn);
        dest.writeString(type);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_cover);
        dest.writeString(goods_images);
        dest.writeString(goods_keywords);
        dest.writeString(icon);
        dest.writeString(org_name);
        dest.writeString(order_amount);
        dest.writeString(add_time);
        dest.writeString(pay_status);
        dest.writeString(order_status);
        dest.writeInt(is_actual);
        dest.writeInt(shipping_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyOrderBean> CREATOR = new Creator<MyOrderBean>() {
        @Override
        public MyOrderBean createFromParcel(Parcel in) {
            return new MyOrderBean(in);
        }

        @Override
        public MyOrderBean[] newArray(int size) {
            return new MyOrderBean[size];
        }
    };
}
