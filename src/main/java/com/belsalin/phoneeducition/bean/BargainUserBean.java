package com.belsalin.phoneeducition.bean;

/**
 * The amount cut by one to-bargain call.
 */
public class BargainUserBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
