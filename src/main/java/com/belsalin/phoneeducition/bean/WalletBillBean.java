package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wallet summary with the usable coupons (wallet).
 */
public class WalletBillBean {
    private WalletBean wallet;
    private List<CouponsBean> coupons;
    private String coupons_total;

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public String getCoupons_total() {
        return coupons_total;
    }

    public void setCoupons_total(String coupons_total) {
        this.coupons_total = coupons_total;
    }

    /**
     * Wallet amounts as decimal text. Parcelable because it is passed to the bill screen.
     */
    public static class WalletBean implements Parcelable {
        private String total_money;
        private String money;
        private String freeze_money;
        private String thaw_funds;
        private String obtain_shell;

        public WalletBean() {
        }

        protected WalletBean(Parcel in) {
            total_money = in.readString();
            money = in.readString();
            freeze_money = in.readString();
            thaw_funds = in.readString();
            obtain_shell = in.readString();
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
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

        public String getThaw_funds() {
            return thaw_funds;
        }

        public void setThaw_funds(String thaw_funds) {
            this.thaw_funds = thaw_funds;
        }

        public String getObtain_shell() {
            return obtain_shell;
        }

        public void setObtain_shell(String obtain_shell) {
            this.obtain_shell = obtain_shell;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(total_money);
            dest.writeString(money);
            dest.writeString(freeze_money);
            dest.writeString(thaw_funds);
            dest.writeString(obtain_shell);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WalletBean> CREATOR = new Creator<WalletBean>() {
            @Override
            public WalletBean createFromParcel(Parcel in) {
                return new WalletBean(in);
            }

            @Override
            public WalletBean[] newArray(int size) {
                return new WalletBean[size];
            }
        };
    }

    /**
     * One coupon in the wallet. The type name key here is typeName.
     */
    public static class CouponsBean {
        private String ucid;
        private String coupon_id;
        private String uid;
        private String inviteprice;
        private String status;
        private String receive_way;
        private String timestamp;
        private String receive_timestamp;
        private String pay_timestamp;
        private String expire_time;
        private String use_timestamp;
        private String cdkey;
        private String exchange_description;
        private String ext;
        private String tpl_title;
        private String tpl_subtitle;
        private String tpl_type;
        private String typeName;

        public String getUcid() {
            return ucid;
        }

        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getInviteprice() {
            return inviteprice;
        }

        public void setInviteprice(String inviteprice) {
            this.inviteprice = inviteprice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReceive_way() {
            return receive_way;
        }

        public void setReceive_way(String receive_way) {
            this.receive_way = receive_way;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getReceive_timestamp() {
            return receive_timestamp;
        }

        public void setReceive_timestamp(String receive_timestamp) {
            this.receive_timestamp = receive_timestamp;
        }

        public String getPay_timestamp() {
            return pay_timestamp;
        }

        public void setPay_timestamp(String pay_timestamp) {
            this.pay_timestamp = pay_timestamp;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getUse_timestamp() {
            return use_timestamp;
        }

        public void setUse_timestamp(String use_timestamp) {
            this.use_timestamp = use_timestamp;
        }

        public String getCdkey() {
            return cdkey;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public String getExchange_description() {
            return exchange_description;
        }

        public void setExchange_description(String exchange_description) {
            this.exchange_description = exchange_description;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getTpl_title() {
            return tpl_title;
        }

        public void setTpl_title(String tpl_title) {
            this.tpl_title = tpl_title;
        }

        public String getTpl_subtitle() {
            return tpl_subtitle;
        }

        public void setTpl_subtitle(String tpl_subtitle) {
            this.tpl_subtitle = tpl_subtitle;
        }

        public String getTpl_type() {
            return tpl_type;
        }

        public void setTpl_type(String tpl_type) {
            this.tpl_type = tpl_type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
