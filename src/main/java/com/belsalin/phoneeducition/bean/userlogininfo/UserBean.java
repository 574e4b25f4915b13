/*
 * Models the logged-in user in three independent parts: the parent account, the attached child and
 * the linked open accounts. Each part may be null, so callers check before reading nested fields.
 * Because the object is stored and restored by field name, renaming a field changes the key it is
 * saved under, and an older cached copy then leaves the renamed field null.
 */
package com.belsalin.phoneeducition.bean.userlogininfo;

import java.util.List;

/**
 * The logged-in user as returned by login, register and get-userinfo. It is cached under
 * "userInfo" with Hawk (Gson), so it keeps the implicit no-argument constructor.
 * userinfo is null when a WeChat login has no linked phone yet; openusers then lists the
 * linked open accounts.
 */
public class UserBean {
    /**
     * Null in the case the class comment describes; read it only after a null check.
     */
    private UserinfoBean userinfo;
    /**
     * Independent of userinfo; it can be null even when userinfo is present.
     */
    private ChildInfoBean child_info;
    /**
     * Null or empty when no open account is linked.
     */
    private List<OpenusersBean> openusers;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public ChildInfoBean getChild_info() {
        return child_info;
    }

    public void setChild_info(ChildInfoBean child_info) {
        this.child_info = child_info;
    }

    public List<OpenusersBean> getOpenusers() {
        return openusers;
    }

    public void setOpenusers(List<OpenusersBean> openusers) {
        this.openusers = openusers;
    }

    /**
     * Parent account data. Numbers (score, money, freeze_money) arrive as text.
     */
    public static class UserinfoBean {
        /**
         * Every field is text, so numeric ones need parsing and each may be null when the response
         * omits it.
         */
        private String uid;
        private String phone;
        private String child_id;
        private String realname;
        private String nickname;
        private String tinyurl;
        private String gender;
        /**
         * Kept as text as the response gives it, e.g. "120", so it must be parsed before any
         * arithmetic.
         */
        private String score;
        private String money;
        /**
         * Separate from money and never subtracted from it here; whatever combines the two does so
         * elsewhere.
         */
        private String freeze_money;
        private String email;
        private String address;
        private String intro;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFreeze_money() {
            return freeze_money;
        }

        public void setFreeze_money(String freeze_money) {
            this.freeze_money = freeze_money;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * The child attached to the account. birthday is in seconds as text, "0" when unset.
     */
    public static class ChildInfoBean {
        private String name;
        private String gender;
        /**
         * Seconds, not milliseconds: after parsing to long, multiply by 1000 before building a
         * java.util.Date, and treat "0" as no date.
         */
        private String birthday;
        private String tinyurl;
        private String intro;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * A linked third-party account. otype "1" is the WeChat login, "2" the WeChat
     * withdrawal account.
     */
    public static class OpenusersBean {
        /**
         * Compared as text, so "1" and 1 differ; use string comparison when checking it.
         */
        private String otype;
        /**
         * Held apart from otype and never checked here.
         */
        private String login_type;
        private String openid;
        private String nickname;

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
