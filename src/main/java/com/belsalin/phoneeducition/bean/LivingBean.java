/*
 * Wraps a list of live rooms. Only the inner ListsBean is Parcelable, so a single room can be
 * handed to a fragment, but the outer list cannot be parcelled as it is. Each room is written to a
 * Parcel and rebuilt from it as the same nine strings in the same order, and CREATOR is the hook
 * Android uses to rebuild it.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Live rooms (get-live-list, get-is-live).
 */
public class LivingBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One live room; type "1" is paid (money), "0" free. Parcelable because it is passed
     * to a fragment.
     */
    public static class ListsBean implements Parcelable {
        private String id;
        private String title;
        private String cover;
        private String realname;
        private String tinyurl;
        private String viewer;
        /**
         * type and money are text: a paid room is recognised by the exact string "1", and money
         * must be parsed before any arithmetic, so for example "9.90" reads as 9.9.
         */
        private String type;
        private String money;
        private String password;

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public ListsBean() {
        }

        /**
         * Must read in writeToParcel's order, from id through password. If a field is added to one
         * method but not the other, every later value shifts, and for example money would land in
         * password.
         */
        protected ListsBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            cover = in.readString();
            realname = in.readString();
            tinyurl = in.readString();
            viewer = in.readString();
            type = in.readString();
            money = in.readString();
            password = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getViewer() {
            return viewer;
        }

        public void setViewer(String viewer) {
            this.viewer = viewer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(cover);
            dest.writeString(realname);
            dest.writeString(tinyurl);
            dest.writeString(viewer);
            dest.writeString(type);
            dest.writeString(money);
            dest.writeString(password);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay public, static, final and named CREATOR, because Android finds it by that name
         * when rebuilding a room from a Parcel; newArray serves reads of typed arrays.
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
