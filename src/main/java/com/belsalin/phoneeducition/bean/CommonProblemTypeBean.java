/*
 * Holds FAQ categories as a list of ItemsBean, each pairing a cid with its display text.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * FAQ categories (posts-category).
 */
public class CommonProblemTypeBean {
    /**
     * Null until set, so check it before building tabs or lists from it.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One category.
     */
    public static class ItemsBean {
        private String cid;
        private String text;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
