/*
 * Models one page of wallet ledger rows as a list of ListBean. Each row keeps its id, type, label,
 * time, direction and amount as server strings, which the caller reads and compares as text.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * A page of wallet ledger rows (bill).
 */
public class BillBean {
    /**
     * Null until set, so check it before appending a page to an adapter.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One ledger row; is_income "1" income, "2" expense; type "1" has details.
     */
    public static class ListBean {
        private String id;
        private String type;
        private String type_name;
        private String timestamp;
        /**
         * Compare with "1".equals(is_income): == on strings compares references, not content, and
         * can be false for equal text.
         */
        private String is_income;
        /**
         * Decimal text without a sign; the direction comes from is_income alone.
         */
        private String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getIs_income() {
            return is_income;
        }

        public void setIs_income(String is_income) {
            this.is_income = is_income;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
