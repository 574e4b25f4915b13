/*
 * Holds one store's details as seven text fields: oid, k, icon, intro, cover and the goods and
 * video counts.
 */
package com.belsalin.phoneeducition.bean;

/**
 * Store information (orginfo): StoreActivity shows the store's name k.
 */
public class MyStoreBean {
    private String oid;
    private String k;
    private String icon;
    private String intro;
    private String cover;
    /**
     * goods_sum and video_sum are text, so in Java "12" plus "3" concatenates to "123"; both must
     * be parsed first to get 15.
     */
    private String goods_sum;
    private String video_sum;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(String goods_sum) {
        this.goods_sum = goods_sum;
    }

    public String getVideo_sum() {
        return video_sum;
    }

    public void setVideo_sum(String video_sum) {
        this.video_sum = video_sum;
    }
}
