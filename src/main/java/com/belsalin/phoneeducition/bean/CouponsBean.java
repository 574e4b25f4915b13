/*
 * Holds one page of coupons: a total stored as a string, the page number and a list of coupon
 * records. Neither class is Parcelable, and there is no logic beyond accessors, so every field is
 * read and written as stored. Times, face value and status are all kept as strings, so any date
 * formatting, comparison or sum has to parse them at the point of use.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

public class CouponsBean {

    /**
     * total is a string while page is an int, so comparing the two or stopping paging at the total
     * needs a parse of total first.
     */
    private String total;
    /**
     * page defaults to 0 until set, and nothing here checks it against total.
     */
    private int page;
    /**
     * getList returns the stored list itself, which is null until setList is called.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon record. Every field, including the time values and the face value, is a string
     * with no default, so each reads null until set.
     */
    public static class ListBean {

        private String ucid;  // UCid
        private String coupon_id;  // 优惠券的 id
        private String uid;  // userid
        /**
         * Face value is kept as text. Summing two coupons needs numeric parsing, because "5" plus
         * "10" as strings concatenates to "510".
         */
        private String inviteprice;  // 面值
        private String status;  // 状态
        private String receive_way;  // 领取方式
        /**
         * The UNIX timestamp fields are text. Turning one into a java.util.Date needs a parse to
         * long and a multiply by 1000, since Date takes milliseconds.
         */
        private String timestamp;  // UNIX 时间戳（创建时间）
        private String receive_timestamp;  // UNIX 时间戳（收券时间）
        private String pay_timestamp;  // UNIX 时间戳（付款时间）
        /**
         * expire_time is not parsed here, so whatever format the source sends is stored unchanged.
         */
        private String expire_time;  // 过期时间
        private String use_timestamp;  // 使用时间
        private String cdkey;  // 优惠券cdkey
        private String exchange_description;  // 使用说明
        /**
         * ext is stored as an opaque string; this class never interprets its contents.
         */
        private String ext;  // 扩展信息
        private String tpl_title;  // 优惠券名字
        private String tpl_subtitle;  //subtitle
        private String tpl_type;  // 优惠券类型
        private String type_name;  // 优惠券类型名字

        public String getUcid() {
            return ucid;
        }

        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getInviteprice() {
            return inviteprice;
        }

        public void setInviteprice(String inviteprice) {
            this.inviteprice = inviteprice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReceive_way() {
            return receive_way;
        }

        public void setReceive_way(String receive_way) {
            this.receive_way = receive_way;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getReceive_timestamp() {
            return receive_timestamp;
        }

        public void setReceive_timestamp(String receive_timestamp) {
            this.receive_timestamp = receive_timestamp;
        }

        public String getPay_timestamp() {
            return pay_timestamp;
        }

        public void setPay_timestamp(String pay_timestamp) {
            this.pay_timestamp = pay_timestamp;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getUse_timestamp() {
            return use_timestamp;
        }

        public void setUse_timestamp(String use_timestamp) {
            this.use_timestamp = use_timestamp;
        }

        public String getCdkey() {
            return cdkey;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public String getExchange_description() {
            return exchange_description;
        }

        public void setExchange_description(String exchange_description) {
            this.exchange_description = exchange_description;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getTpl_title() {
            return tpl_title;
        }

        public void setTpl_title(String tpl_title) {
            this.tpl_title = tpl_title;
        }

        public String getTpl_subtitle() {
            return tpl_subtitle;
        }

        public void setTpl_subtitle(String tpl_subtitle) {
            this.tpl_subtitle = tpl_subtitle;
        }

        public String getTpl_type() {
            return tpl_type;
        }

        public void setTpl_type(String tpl_type) {
            this.tpl_type = tpl_type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
