/*
 * Holds a list of banner entries and an integer count, and makes each entry Parcelable so one
 * entry can be passed between Android components. The outer holder is not Parcelable itself. Only
 * ResultBean entries travel through a Parcel, and the constructor reads fields in the same order
 * that writeToParcel writes them.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BannerBean {

    private int total;
    private List<ResultBean> items;

    /**
     * getCode and setCode read and write the total field, so code and total are one value.
     */
    public int getCode() {
        return total;
    }

    public void setCode(int total) {
        this.total = total;
    }

    /**
     * The result accessors return and store the items list as given, with no copy, so a caller's
     * later changes to the list show up in this bean.
     */
    public List<ResultBean> getResult() {
        return items;
    }

    public void setResult(List<ResultBean> items) {
        this.items = items;
    }

    public static class ResultBean implements Parcelable {

        private String cover;
        private String act_id;
        private String src;
        private String bg;
        private String images;
        private boolean is_entrance;
        private boolean is_activity;

        /**
         * Reads five strings and then two single bytes. Any nonzero byte reads back as true, so a
         * sender that writes 2 still gives true.
         */
        protected ResultBean(Parcel in) {
            cover = in.readString();
            act_id = in.readString();
            src = in.readString();
            bg = in.readString();
            images = in.readString();
            is_entrance = in.readByte() != 0;
            is_activity = in.readByte() != 0;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public boolean isIs_entrance() {
            return is_entrance;
        }

        public void setIs_entrance(boolean is_entrance) {
            this.is_entrance = is_entrance;
        }

        public boolean isIs_activity() {
            return is_activity;
        }

        public void setIs_activity(boolean is_activity) {
            this.is_activity = is_activity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover);
            dest.writeString(act_id);
            dest.writeString(src);
            dest.writeString(bg);
            dest.writeString(images);
            // Booleans are written as 1 or 0 to pair with the nonzero test in the constructor. For
            // example, is_entrance true writes byte 1 and reads back as true.
            dest.writeByte((byte) (is_entrance ? 1 : 0));
            dest.writeByte((byte) (is_activity ? 1 : 0));
        }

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
