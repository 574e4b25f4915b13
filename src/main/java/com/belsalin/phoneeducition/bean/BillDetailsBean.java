/*
 * Holds the details of one commission bill in an InfoBean: the bill's label, time, amount, goods
 * and price, plus a list of CommissionThawBean steps. Each step has its own time, lesson and
 * amount as text.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Details of one commission bill (bill-details).
 */
public class BillDetailsBean {
    /**
     * Null until set, so check it before reading any field.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The bill and its commission thaw steps.
     */
    public static class InfoBean {
        /**
         * Unlike the snake_case keys beside it, this one is camelCase. A JSON mapper that matches
         * by field name needs it spelled exactly like the server key.
         */
        private String typeName;
        private String timestamp;
        private String money;
        private String goods_name;
        private String k;
        private String shop_price;
        /**
         * May be null or empty; check both before indexing or showing steps.
         */
        private List<CommissionThawBean> commission_thaw;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public List<CommissionThawBean> getCommission_thaw() {
            return commission_thaw;
        }

        public void setCommission_thaw(List<CommissionThawBean> commission_thaw) {
            this.commission_thaw = commission_thaw;
        }

        /**
         * One thaw step.
         */
        public static class CommissionThawBean {
            private String timestamp;
            private String lesson;
            /**
             * Decimal text; parse it before summing steps, e.g. "10.00" and "5.50" give 15.50.
             */
            private String money;

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getLesson() {
                return lesson;
            }

            public void setLesson(String lesson) {
                this.lesson = lesson;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
