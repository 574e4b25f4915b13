/*
 * Wraps one bargain task in an InfoBean holding the goods, the prices and the progress fields, all
 * as server strings. A screen reads info, parses the numbers it needs and turns end_timestamp into
 * milliseconds to count down.
 */
package com.belsalin.phoneeducition.bean;

/**
 * A bargain task (bargain-info).
 */
public class BargainDetailsBean {
    /**
     * Null until set, so callers check it before reading any field.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Task state; prices are decimal text and end_timestamp is in seconds.
     */
    public static class InfoBean {
        private String act_id;
        private String goods_id;
        private String goods_name;
        private String goods_cover;
        private String icon;
        private String k;
        private String keywords;
        /**
         * Kept as text, so the server's decimal digits pass through unchanged; compare or subtract
         * only after parsing, e.g. "99.00" and "59.50" differ by 39.50.
         */
        private String activity_price;
        private String bargain_price;
        private String bargain_section;
        private String deal_money;
        /**
         * Seconds, while Java time APIs use milliseconds: multiply by 1000 after parsing, e.g.
         * 3600 becomes 3600000. Parse into a long.
         */
        private String end_timestamp;
        private String bargain_count;
        private String bargain_times;
        /**
         * Kept as the server's string, so it is checked with equals, not ==.
         */
        private String status;

        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getBargain_price() {
            return bargain_price;
        }

        public void setBargain_price(String bargain_price) {
            this.bargain_price = bargain_price;
        }

        public String getBargain_section() {
            return bargain_section;
        }

        public void setBargain_section(String bargain_section) {
            this.bargain_section = bargain_section;
        }

        public String getDeal_money() {
            return deal_money;
        }

        public void setDeal_money(String deal_money) {
            this.deal_money = deal_money;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public String getBargain_count() {
            return bargain_count;
        }

        public void setBargain_count(String bargain_count) {
            this.bargain_count = bargain_count;
        }

        public String getBargain_times() {
            return bargain_times;
        }

        public void setBargain_times(String bargain_times) {
            this.bargain_times = bargain_times;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
