/*
 * Wraps one order's details in a single order_details object and defines RefundNote, which is
 * filled by a second parse of the refund_note text rather than held as a field of the order. The
 * order keeps almost everything as text, with shipping_status as its only int, while RefundNote
 * mixes two doubles with four strings. Both nested classes are static, so each can be created
 * without an outer instance.
 */
package com.belsalin.phoneeducition.bean;

/**
 * Order details (order-details).
 */
public class OrderDetailsBean {
    /**
     * Null until set, so code reading the order must check it before calling its getters.
     */
    private OrderDetailsItem order_details;

    public OrderDetailsItem getOrder_details() {
        return order_details;
    }

    public void setOrder_details(OrderDetailsItem order_details) {
        this.order_details = order_details;
    }

    /**
     * The order. Times are in seconds; refund_note is a JSON string read as RefundNote.
     * The key shopping_invoice is spelled as the server sends it.
     */
    public static class OrderDetailsItem {
        private String oid;
        private String org_name;
        private String goods_name;
        private String goods_price;
        private String order_amount;
        /**
         * java.util.Date counts milliseconds, so a pay_expire or add_time of "60" seconds has to
         * become 60 * 1000 = 60000 before it is passed in.
         */
        private String pay_expire;
        private String add_time;
        private String order_sn;
        private String order_type;
        private String pay_status;
        /**
         * An int, unlike pay_status, so a missing value defaults to 0 and looks the same as a
         * value sent as 0.
         */
        private int shipping_status;
        private String shipping_code;
        private String shipping_name;
        /**
         * If fields are bound by name, correcting the spelling here would stop this field from
         * matching the key that arrives.
         */
        private String shopping_invoice;
        /**
         * Reading refund details needs a second parse of this text, and while it is null there is
         * no note to turn into a RefundNote.
         */
        private String refund_note;
        /**
         * Seconds held as text, like add_time, so the same multiplication by 1000 applies before
         * building a date.
         */
        private String refund_time;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getPay_expire() {
            return pay_expire;
        }

        public void setPay_expire(String pay_expire) {
            this.pay_expire = pay_expire;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public int getShipping_status() {
            return shipping_status;
        }

        public void setShipping_status(int shipping_status) {
            this.shipping_status = shipping_status;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public void setShipping_code(String shipping_code) {
            this.shipping_code = shipping_code;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public String getShopping_invoice() {
            return shopping_invoice;
        }

        public void setShopping_invoice(String shopping_invoice) {
            this.shopping_invoice = shopping_invoice;
        }

        public String getRefund_note() {
            return refund_note;
        }

        public void setRefund_note(String refund_note) {
            this.refund_note = refund_note;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }
    }

    /**
     * Refund summary parsed from OrderDetailsItem.refund_note.
     */
    public static class RefundNote {
        /**
         * Doubles default to 0.0 when absent, and printing them uses Java's double text, so an
         * amount of 10 shows as "10.0" while total keeps the exact text it was given.
         */
        private double lesson_amount;
        private double poundage;
        /**
         * Text, so it cannot be added to lesson_amount or poundage without parsing; for example, a
         * total of "8" and a poundage of 2.0 give 10.0 only after Double.parseDouble(total).
         */
        private String total;
        private String take_lesson;
        private String lesson;
        private String refund_reason;

        public double getLesson_amount() {
            return lesson_amount;
        }

        public void setLesson_amount(double lesson_amount) {
            this.lesson_amount = lesson_amount;
        }

        public double getPoundage() {
            return poundage;
        }

        public void setPoundage(double poundage) {
            this.poundage = poundage;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTake_lesson() {
            return take_lesson;
        }

        public void setTake_lesson(String take_lesson) {
            this.take_lesson = take_lesson;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }
    }
}
