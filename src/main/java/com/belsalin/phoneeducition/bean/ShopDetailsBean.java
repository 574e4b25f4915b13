/*
 * Holds the full details for one goods item: its data, the selling store and a list of recent
 * comments, all of which can be copied through an Android Parcel. Each Parcelable class writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor. The outer class hands its two nested objects and the comment list to the nested
 * classes' own CREATORs. A field added to any class must go into both methods at the same
 * position, or every later value shifts into the wrong field.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Goods details (get-goods-info): the goods, its store and the latest comments. Parcelable
 * because it is passed to the order and group-buy screens.
 */
public class ShopDetailsBean implements Parcelable {
    private GoodsInfoBean goods_info;
    private OrgBean org;
    private List<CommentLastBean> comment_last;

    /**
     * This is written out because declaring the Parcel constructor removes Java's default one, and
     * objects still need to be created without a Parcel.
     */
    public ShopDetailsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: goods_info, then org, then comment_last.
     */
    protected ShopDetailsBean(Parcel in) {
        // The class loader lets the Parcel resolve the class name that writeParcelable recorded. A
        // goods_info written as null comes back as null.
        goods_info = in.readParcelable(GoodsInfoBean.class.getClassLoader());
        org = in.readParcelable(OrgBean.class.getClassLoader());
        // Builds a new ArrayList through CommentLastBean.CREATOR. A null list written by
        // writeTypedList reads back as null, not as an empty list.
        comment_last = in.createTypedArrayList(CommentLastBean.CREATOR);
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public OrgBean getOrg() {
        return org;
    }

    public void setOrg(OrgBean org) {
        this.org = org;
    }

    public List<CommentLastBean> getComment_last() {
        return comment_last;
    }

    public void setComment_last(List<CommentLastBean> comment_last) {
        this.comment_last = comment_last;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the object's fields, and
        // readParcelable uses that name to find the matching CREATOR.
        dest.writeParcelable(goods_info, flags);
        dest.writeParcelable(org, flags);
        // Writes a length followed by each comment's fields, without class names, which matches
        // createTypedArrayList with an explicit CREATOR on read.
        dest.writeTypedList(comment_last);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR when unparcelling,
     * so it must keep that name and modifier set.
     */
    public static final Creator<ShopDetailsBean> CREATOR = new Creator<ShopDetailsBean>() {
        @Override
        public ShopDetailsBean createFromParcel(Parcel in) {
            return new ShopDetailsBean(in);
        }

        @Override
        public ShopDetailsBean[] newArray(int size) {
            // Only sizes the array; its elements stay null until they are filled in.
            return new ShopDetailsBean[size];
        }
    };

    /**
     * The goods. images is a JSON array string, goods_content is HTML and is_virtual is
     * the goods kind ("1" course, "5" physical goods, ...).
     */
    public static class GoodsInfoBean implements Parcelable {
        private String goods_id;
        private String goods_name;
        private String images;
        private String cover;
        /**
         * The price is kept as the server's text, so any arithmetic or comparison needs parsing
         * first.
         */
        private String shop_price;
        private String comment_total;
        private String goods_content;
        private String keywords;
        /**
         * The kind is a string code, so checks compare text, for example "5".equals(is_virtual),
         * rather than an int.
         */
        private String is_virtual;

        public GoodsInfoBean() {
        }

        /**
         * Reads nine strings in the same order writeToParcel writes them. readString returns null
         * wherever null was written.
         */
        protected GoodsInfoBean(Parcel in) {
            goods_id = in.readString();
            goods_name = in.readString();
            images = in.readString();
            cover = in.readString();
            shop_price = in.readString();
            comment_total = in.readString();
            goods_content = in.readString();
            keywords = in.readString();
            is_virtual = in.readString();
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getComment_total() {
            return comment_total;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor. Swapping two lines swaps
            // those two values on the receiving side; for example, writing cover before images
            // puts cover's value into images.
            dest.writeString(goods_id);
            dest.writeString(goods_name);
            dest.writeString(images);
            dest.writeString(cover);
            dest.writeString(shop_price);
            dest.writeString(comment_total);
            dest.writeString(goods_content);
            dest.writeString(keywords);
            dest.writeString(is_virtual);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in the outer bean finds this through the class name written alongside the
         * object.
         */
        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel in) {
                return new GoodsInfoBean(in);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };
    }

    /**
     * The store selling the goods; k is the store name.
     */
    public static class OrgBean implements Parcelable {
        private String oid;
        private String k;
        private String icon;
        private String goods_sum;

        public OrgBean() {
        }

        /**
         * Reads oid, k, icon and goods_sum in the same order writeToParcel writes them.
         */
        protected OrgBean(Parcel in) {
            oid = in.readString();
            k = in.readString();
            icon = in.readString();
            goods_sum = in.readString();
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGoods_sum() {
            return goods_sum;
        }

        public void setGoods_sum(String goods_sum) {
            this.goods_sum = goods_sum;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings. Any change here needs the same change, at the same position, in
            // the Parcel constructor.
            dest.writeString(oid);
            dest.writeString(k);
            dest.writeString(icon);
            dest.writeString(goods_sum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Resolved by readParcelable in the outer constructor from the recorded class name.
         */
        public static final Creator<OrgBean> CREATOR = new Creator<OrgBean>() {
            @Override
            public OrgBean createFromParcel(Parcel in) {
                return new OrgBean(in);
            }

            @Override
            public OrgBean[] newArray(int size) {
                return new OrgBean[size];
            }
        };
    }

    /**
     * One recent comment; total is the rating.
     */
    public static class CommentLastBean implements Parcelable {
        private String tinyurl;
        private String nickname;
        private String timestamp;
        private String total;
        private String content;
        private String lesson;

        public CommentLastBean() {
        }

        /**
         * Reads the six strings in writeToParcel's order, from tinyurl through lesson.
         */
        protected CommentLastBean(Parcel in) {
            tinyurl = in.readString();
            nickname = in.readString();
            timestamp = in.readString();
            total = in.readString();
            content = in.readString();
            lesson = in.readString();
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence must mirror the Parcel constructor field for field, or nickname,
            // timestamp and the rest shift into their neighbours.
            dest.writeString(tinyurl);
            dest.writeString(nickname);
            dest.writeString(timestamp);
            dest.writeString(total);
            dest.writeString(content);
            dest.writeString(lesson);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer Parcel constructor passes this directly to createTypedArrayList, so no class
         * name is read per comment.
         */
        public static final Creator<CommentLastBean> CREATOR = new Creator<CommentLastBean>() {
            @Override
            public CommentLastBean createFromParcel(Parcel in) {
                return new CommentLastBean(in);
            }

            @Override
            public CommentLastBean[] newArray(int size) {
                return new CommentLastBean[size];
            }
        };
    }
}
