/*
 * Wraps the reply for joining a bargain. Unlike the list bean, items here is one ItemsBean, not a
 * list. It carries the new task_id and the goods and price fields shown for that task.
 */
package com.belsalin.phoneeducition.bean;

/**
 * The task created by join-bargain; items is a single object.
 */
public class BargainJoinBean {
    /**
     * Null until set; check it before reading the task id.
     */
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * The joined bargain task.
     */
    public static class ItemsBean {
        /**
         * Kept as text. It is the one field here that names the task, so a null or empty value
         * leaves nothing to identify it by.
         */
        private String task_id;
        private String goods_cover;
        private String goods_name;
        private String activity_price;
        /**
         * Both prices are decimal text, e.g. "99.00" and "59.00"; parse them before any
         * subtraction or comparison.
         */
        private String bargain_price;
        private String bargain_section;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getGoods_cover() {
            return goods_cover;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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
    }
}
