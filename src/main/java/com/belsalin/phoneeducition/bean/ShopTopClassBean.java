/*
 * Holds the list of top goods categories. Each category is an id and name pair that can be copied
 * through an Android Parcel, while the wrapper holding the list is not Parcelable.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level goods categories (get-category).
 */
public class ShopTopClassBean {
    /**
     * This is null if the response lacks result, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One top category. Parcelable because it is passed to other screens.
     */
    public static class ResultBean implements Parcelable {
        private String id;
        private String name;

        /**
         * This is written out because declaring the Parcel constructor removes the default
         * no-argument one.
         */
        public ResultBean() {
        }

        /**
         * Reads id and then name, the same order writeToParcel writes them; swapping either side
         * exchanges the two values.
         */
        protected ResultBean(Parcel in) {
            id = in.readString();
            name = in.readString();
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This must stay public, static, final and named CREATOR so that Android can rebuild a
         * category from a Parcel.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
