package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Popular goods shown on the home page (get-shop).
 */
public class SentimentBean {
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
        private String images;
        private String goods_id;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
