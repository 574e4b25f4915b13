/*
 * Holds the wallet screen's data: the wallet amounts, the usable coupons and their total as text.
 * WalletBean can be written to and read from a Parcel so it can be sent to another screen; its
 * write and read methods must keep the same field order. CouponsBean reuses the members of the
 * coupon list entry and adds only typeName.
 */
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
    /**
     * Text, not a number; callers parse it before comparing or displaying it as a count.
     */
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

        /**
         * Field order must match writeToParcel: total_money, money, freeze_money, thaw_funds,
         * obtain_shell; changing one side alone moves values into the wrong fields after
         * unparceling.
         */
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
            // Amounts stay decimal text through the Parcel, so no rounding happens here; a value
            // such as "12.50" comes back exactly as "12.50".
            dest.writeString(total_money);
            dest.writeString(money);
            dest.writeString(freeze_money);
            dest.writeString(thaw_funds);
            dest.writeString(obtain_shell);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are zero.
            return 0;
        }

        /**
         * Rebuilds a WalletBean from a Parcel through the protected constructor; newArray returns
         * an array of nulls.
         */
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
     * One coupon in the wallet: a coupon of the coupon list, whose type name key here is typeName.
     */
    public static class CouponsBean extends com.belsalin.phoneeducition.bean.CouponsBean.ListBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
