package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Sub-categories of a top category (get-goods-cat).
 */
public class ClassifyBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One sub-category. select is a UI flag kept by the adapters, not sent by the server.
     */
    public static class ItemsBean {
        public int select;
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
