/*
 * Holds one page of goods as a list of summary entries. Each entry keeps its id, name, price,
 * sales count, cover and images exactly as the server's strings.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * A page of goods (recommend, search, category and store lists).
 */
public class ShoppingBean {
    /**
     * This is null when the response has no result key, so check it before iterating or reading
     * its size.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One goods entry. images is a JSON array string.
     */
    public static class ResultBean {
        private String goods_id;
        private String goods_name;
        /**
         * Price and sales count are text, so sort or sum them only after parsing; as strings "100"
         * sorts before "20".
         */
        private String shop_price;
        private String sales_sum;
        private String cover;
        /**
         * This is a JSON array in text form, so it must be decoded before single entries can be
         * read.
         */
        private String images;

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

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(String sales_sum) {
            this.sales_sum = sales_sum;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
