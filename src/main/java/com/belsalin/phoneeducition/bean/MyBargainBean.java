/*
 * Wraps the user's bargain tasks as a list, where each item links a task_id to goods details,
 * prices, an end time and a status code. Every item field is text, so callers parse prices and
 * times themselves and compare status as a string.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * The user's bargain tasks (my-bargain).
 */
public class MyBargainBean {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One task; status "0" expired, "1" running, "2" at the floor price, "3" paid.
     */
    public static class ItemsBean {
        private String task_id;
        private String goods_id;
        private String goods_name;
        private String goods_cover;
        /**
         * activity_price, bargain_price and bargain_section are text, so "12.50" minus "2.50"
         * gives 10.0 only after both values have been parsed into numbers.
         */
        private String activity_price;
        private String bargain_price;
        private String bargain_section;
        /**
         * Text with no unit fixed here, so counting down to it needs parsing and knowing whether
         * it holds seconds or milliseconds.
         */
        private String end_timestamp;
        /**
         * Because status is a String, a numeric 1 and the text "1" are not equal in a Java
         * comparison.
         */
        private String status;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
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

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
