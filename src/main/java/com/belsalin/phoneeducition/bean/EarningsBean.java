/*
 * Holds the earnings screen data: a WalletBean with the current balance and a list of ListBean
 * rows. Each row keeps its label, remark, time, direction and amount as server strings.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Earnings ledger (my-earnings).
 */
public class EarningsBean {
    /**
     * The balance sits in a nested object, not at top level, so this must be null-checked before
     * getMoney is called.
     */
    private WalletBean wallet;
    /**
     * Null until set, so check it before appending rows to an adapter.
     */
    private List<ListBean> list;

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Current balance as decimal text.
     */
    public static class WalletBean {
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * One earnings row; is_income "1" income, "2" expense.
     */
    public static class ListBean {
        private String type_name;
        private String remark;
        private String timestamp;
        /**
         * Compare with "1".equals(is_income), since == on strings compares references.
         */
        private String is_income;
        /**
         * Unsigned decimal text; the sign shown comes from is_income, e.g. "20.00" with "2" reads
         * as an expense.
         */
        private String money;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
