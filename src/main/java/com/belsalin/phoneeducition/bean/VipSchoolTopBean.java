/*
 * Holds the pinned VIP series and lets one series travel through a Parcel, so it can be put into a
 * Bundle for a fragment. writeToParcel writes the six text fields in a fixed order and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point Android uses to
 * rebuild a ListsBean, or an array of them, from a Parcel.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Pinned VIP series (vip-stick).
 */
public class VipSchoolTopBean {
    /**
     * Null until set; no empty-list default.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One pinned series; id is the series id. Parcelable because it is passed to a
     * fragment.
     */
    public static class ListsBean implements Parcelable {
        private String id;
        private String name;
        private String realname;
        private String view;
        private String share;
        private String tinyurl;

        /**
         * Lets a series be built without a Parcel; the fields then start null until the setters
         * fill them.
         */
        public ListsBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, name, realname, view, share,
         * tinyurl; a new field must be added at the same position in both methods or every later
         * field shifts into the wrong member.
         */
        protected ListsBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            realname = in.readString();
            view = in.readString();
            share = in.readString();
            tinyurl = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString returns it as null, so unset fields survive
            // the round trip unchanged.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(realname);
            dest.writeString(view);
            dest.writeString(share);
            dest.writeString(tinyurl);
        }

        @Override
        public int describeContents() {
            // Zero because the object carries only strings and no file descriptors.
            return 0;
        }

        /**
         * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and
         * newArray only allocates an array of nulls of the given size.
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
