/*
 * Pairs an InfoBean and a UserApplyBean in one holder that callers fill and read only through
 * getters and setters. None of the classes validate, convert or copy anything: each setter stores
 * the reference it is given and each getter returns that same reference, so a field stays null
 * until it is set. InfoBean and UserApplyBean both carry act_start_timestamp, act_end_timestamp,
 * act_largess and act_largess_type, but as separate fields with nothing linking them, so setting
 * one side never changes the other. Timestamps, amounts and flags are all kept as text, so any
 * parsing or comparison is left to the caller.
 */
package com.belsalin.phoneeducition.bean;

public class LectureActivityBean {

    /**
     * Null until setInfo is called; getInfo hands back the same instance, so changes made through
     * it are seen by everyone holding this bean.
     */
    private InfoBean info;
    /**
     * Independent of info: either can be null while the other is set, so code reading both must
     * check each one.
     */
    private UserApplyBean user_apply;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public UserApplyBean getUser_apply() {
        return user_apply;
    }

    public void setUser_apply(UserApplyBean user_apply) {
        this.user_apply = user_apply;
    }

    /**
     * Static nested, so an InfoBean can be created and filled without any LectureActivityBean
     * instance; every field is a String except act_content.
     */
    public static class InfoBean {

        private String act_id;
        private String act_name;
        private String act_thumb;
        /**
         * Typed as Object rather than String, so its runtime type is whatever the setter received,
         * and callers must check or cast it before use.
         */
        private Object act_content;
        private String act_type;
        private String act_goods_id;
        /**
         * Start and end are stored as unparsed strings, so ordering them needs parsing first:
         * compared as strings, "1000" sorts before "900" because '1' is less than '9'.
         */
        private String act_start_timestamp;
        private String act_end_timestamp;
        /**
         * This and the other flag-like fields such as act_is_sign are plain text, so any test of
         * them is a string comparison; this class accepts any value, including null and empty.
         */
        private String act_is_free;
        /**
         * Held as a String, so arithmetic on it needs a parse that copes with null and non-numeric
         * text.
         */
        private String act_money;
        private String act_is_sign;
        private String act_status;
        private String act_timestamp;
        /**
         * Repeated by UserApplyBean's fields of the same name; no code here keeps the two copies
         * in step.
         */
        private String act_largess;
        private String act_largess_type;

        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public String getAct_name() {
            return act_name;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public String getAct_thumb() {
            return act_thumb;
        }

        public void setAct_thumb(String act_thumb) {
            this.act_thumb = act_thumb;
        }

        public Object getAct_content() {
            return act_content;
        }

        public void setAct_content(Object act_content) {
            this.act_content = act_content;
        }

        public String getAct_type() {
            return act_type;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public String getAct_goods_id() {
            return act_goods_id;
        }

        public void setAct_goods_id(String act_goods_id) {
            this.act_goods_id = act_goods_id;
        }

        public String getAct_start_timestamp() {
            return act_start_timestamp;
        }

        public void setAct_start_timestamp(String act_start_timestamp) {
            this.act_start_timestamp = act_start_timestamp;
        }

        public String getAct_end_timestamp() {
            return act_end_timestamp;
        }

        public void setAct_end_timestamp(String act_end_timestamp) {
            this.act_end_timestamp = act_end_timestamp;
        }

        public String getAct_is_free() {
            return act_is_free;
        }

        public void setAct_is_free(String act_is_free) {
            this.act_is_free = act_is_free;
        }

        public String getAct_money() {
            return act_money;
        }

        public void setAct_money(String act_money) {
            this.act_money = act_money;
        }

        public String getAct_is_sign() {
            return act_is_sign;
        }

        public void setAct_is_sign(String act_is_sign) {
            this.act_is_sign = act_is_sign;
        }

        public String getAct_status() {
            return act_status;
        }

        public void setAct_status(String act_status) {
            this.act_status = act_status;
        }

        public String getAct_timestamp() {
            return act_timestamp;
        }

        public void setAct_timestamp(String act_timestamp) {
            this.act_timestamp = act_timestamp;
        }

        public String getAct_largess() {
            return act_largess;
        }

        public void setAct_largess(String act_largess) {
            this.act_largess = act_largess;
        }

        public String getAct_largess_type() {
            return act_largess_type;
        }

        public void setAct_largess_type(String act_largess_type) {
            this.act_largess_type = act_largess_type;
        }
    }

    /**
     * A second set of strings held alongside InfoBean; its act_start_timestamp and
     * act_end_timestamp are separate from InfoBean's, so the two pairs may hold different values.
     */
    public static class UserApplyBean {

        private String act_sign_id;
        private String act_start_timestamp;
        private String act_end_timestamp;
        private String act_sign_up;
        private String act_sign_in;
        private String act_audit_uid;
        private String act_sign_out;
        /**
         * Plain String with no format check; an empty or null value is stored exactly as given.
         */
        private String cdkey;
        private String act_sign_status;
        private String act_largess;
        private String act_largess_type;

        public String getAct_sign_id() {
            return act_sign_id;
        }

        public void setAct_sign_id(String act_sign_id) {
            this.act_sign_id = act_sign_id;
        }

        public String getAct_start_timestamp() {
            return act_start_timestamp;
        }

        public void setAct_start_timestamp(String act_start_timestamp) {
            this.act_start_timestamp = act_start_timestamp;
        }

        public String getAct_end_timestamp() {
            return act_end_timestamp;
        }

        public void setAct_end_timestamp(String act_end_timestamp) {
            this.act_end_timestamp = act_end_timestamp;
        }

        public String getAct_sign_up() {
            return act_sign_up;
        }

        public void setAct_sign_up(String act_sign_up) {
            this.act_sign_up = act_sign_up;
        }

        public String getAct_sign_in() {
            return act_sign_in;
        }

        public void setAct_sign_in(String act_sign_in) {
            this.act_sign_in = act_sign_in;
        }

        public String getAct_audit_uid() {
            return act_audit_uid;
        }

        public void setAct_audit_uid(String act_audit_uid) {
            this.act_audit_uid = act_audit_uid;
        }

        public String getAct_sign_out() {
            return act_sign_out;
        }

        public void setAct_sign_out(String act_sign_out) {
            this.act_sign_out = act_sign_out;
        }

        public String getCdkey() {
            return cdkey;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public String getAct_sign_status() {
            return act_sign_status;
        }

        public void setAct_sign_status(String act_sign_status) {
            this.act_sign_status = act_sign_status;
        }

        public String getAct_largess() {
            return act_largess;
        }

        public void setAct_largess(String act_largess) {
            this.act_largess = act_largess;
        }

        public String getAct_largess_type() {
            return act_largess_type;
        }

        public void setAct_largess_type(String act_largess_type) {
            this.act_largess_type = act_largess_type;
        }
    }
}
