/*
 * Holds the one order id the server returns, kept as a string exactly as received.
 */
package com.belsalin.phoneeducition.bean;

/**
 * The order created by put-live-order.
 */
public class OrderPriceBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
