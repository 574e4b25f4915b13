/*
 * Holds address data from server replies, either a list of delivery addresses or one default
 * address, both typed as ListsBean. ListsBean implements Parcelable by writing its six string
 * fields in one fixed order and reading them back in the same order. That lets a single address be
 * rebuilt on the receiving screen.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Address list (get-address, key "lists") or the default address (default-user-address, key "info").
 */
public class AddressBean {
    /**
     * Both fields stay null until set, so callers check the one their request fills before using
     * it.
     */
    private List<ListsBean> lists;
    private ListsBean info;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public ListsBean getInfo() {
        return info;
    }

    public void setInfo(ListsBean info) {
        this.info = info;
    }

    /**
     * One delivery address. address_path is a JSON array string of {level, code, name}; is_default
     * is "1" for the default address. Parcelable because it is passed between screens.
     */
    public static class ListsBean implements Parcelable {
        private String id;
        private String nickname;
        private String phone;
        private String address;
        private String address_path;
        private String is_default;

        public ListsBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field
         * on one side only shifts every later value into the wrong field, for example phone
         * landing in nickname.
         */
        protected ListsBean(Parcel in) {
            id = in.readString();
            nickname = in.readString();
            phone = in.readString();
            address = in.readString();
            address_path = in.readString();
            is_default = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_path() {
            return address_path;
        }

        public void setAddress_path(String address_path) {
            this.address_path = address_path;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        /**
         * writeString and readString carry null, so an absent field comes back as null, not as an
         * empty string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(nickname);
            dest.writeString(phone);
            dest.writeString(address);
            dest.writeString(address_path);
            dest.writeString(is_default);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Parcelable looks up this field by name. createFromParcel delegates to the Parcel
         * constructor, and newArray returns an array of the requested size with every slot null.
         */
        public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
            @Override
            public ListsBean createFromParcel(Parcel in) {
                return new ListsBean(in);
            }

            @Override
            public ListsBean[] newArray(int size) {
                return new ListsBean[size];
            }
        };
    }
}
