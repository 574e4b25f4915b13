/*
 * Carries the details of an order being confirmed, such as goods, price, quantity and ids, and is
 * Parcelable so it can be handed between Android screens. Callers build it with the no-arg
 * constructor and setters. The receiver rebuilds it through CREATOR, where the Parcel constructor
 * reads the twelve strings in the same order that writeToParcel writes them.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 确认订单bean
 */

public class ConfirmOrderBean implements Parcelable {

    private String shopImgUrl; //商品封面
    private String shopName;  //商品名称
    private String goods_name; //商品名称2
    private String goods_ImgUrl;  //商品封面2
    private String keywords;  //商品属性
    /**
     * Price and quantity are strings, and the bean never parses or multiplies them, so any total
     * must be computed by the caller.
     */
    private String shop_price;  //商品单价
    private String shop_num; //商品购买数量
    private String goods_id; //商品id
    /**
     * Defaults to "1" only for objects built with the no-arg constructor. A parceled copy takes
     * whatever value was written, null included.
     */
    private String goodsType = "1";  //订单类型
    private String act_id; //商品所在的赛事id
    private String oid; //订单的id
    private String shopPayPrice;//商品的实际支付价格

    /**
     * Leaves every field null except goodsType, so setters must fill in the rest before the bean
     * is written to a parcel.
     */
    public ConfirmOrderBean() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel. For example, moving
     * shopPayPrice ahead of oid in one method but not the other would swap those two values.
     */
    protected ConfirmOrderBean(Parcel in) {
        shopImgUrl = in.readString();
        shopName = in.readString();
        goods_name = in.readString();
        goods_ImgUrl = in.readString();
        keywords = in.readString();
        shop_price = in.readString();
        shop_num = in.readString();
        goods_id = in.readString();
        goodsType = in.readString();
        act_id = in.readString();
        oid = in.readString();
        shopPayPrice = in.readString();
    }

    public String getShopImgUrl() {
        return shopImgUrl;
    }

    public void setShopImgUrl(String shopImgUrl) {
        this.shopImgUrl = shopImgUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_ImgUrl() {
        return goods_ImgUrl;
    }

    public void setGoods_ImgUrl(String goods_ImgUrl) {
        this.goods_ImgUrl = goods_ImgUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getShop_num() {
        return shop_num;
    }

    public void setShop_num(String shop_num) {
        this.shop_num = shop_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setShopPayPrice(String shopPayPrice) {
        this.shopPayPrice = shopPayPrice;
    }

    public String getShopPayPrice() {
        return shopPayPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopImgUrl);
        dest.writeString(shopName);
        dest.writeString(goods_name);
        dest.writeString(goods_ImgUrl);
        dest.writeString(keywords);
        dest.writeString(shop_price);
        dest.writeString(shop_num);
        dest.writeString(goods_id);
        // goodsType is written like any other field, so a value set to null replaces the default
        // "1" on the receiving side.
        dest.writeString(goodsType);
        dest.writeString(act_id);
        dest.writeString(oid);
        dest.writeString(shopPayPrice);
    }

    /**
     * newArray only allocates an array of nulls of the requested size; createFromParcel does the
     * actual reading.
     */
    public static final Creator<ConfirmOrderBean> CREATOR = new Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel in) {
            return new ConfirmOrderBean(in);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };
}
