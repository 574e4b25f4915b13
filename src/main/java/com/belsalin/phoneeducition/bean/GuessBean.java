/*
 * Holds a list of suggested items, each carrying only a goods name; items stays null until set, so
 * callers should check it before iterating.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Suggested search words (may-like).
 */
public class GuessBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One suggestion.
     */
    public static class ItemsBean {
        private String goods_name;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
