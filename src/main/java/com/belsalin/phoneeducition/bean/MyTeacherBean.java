/*
 * Holds a list of TeachersBean records, where each record is sixteen strings with getters and
 * setters and can cross Android component boundaries as a Parcelable. The outer MyTeacherBean does
 * not implement Parcelable, so only the TeachersBean items themselves can be parcelled. Writing
 * and reading use the same sixteen-field order, which here matches the declaration order, and
 * CREATOR rebuilds each record from that stream.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyTeacherBean {

    /**
     * Null until set and returned without copying, so every caller shares the same list object.
     */
    private List<TeachersBean> teachers;

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    /**
     * Its only constructor is the protected Parcel one, so outside this package and subclasses,
     * instances come from CREATOR.createFromParcel.
     */
    public static class TeachersBean implements Parcelable {

        private String course_info_id;
        private String stu_id;
        private String teacher_uid;
        private String status;
        private String start_timestamp;
        private String end_timestamp;
        /**
         * Counts are held as text, so comparing them needs parsing: as strings, "9" sorts after
         * "10".
         */
        private String total;
        private String take_lesson;
        private String goods_name;
        private String nickname;
        private String realname;
        private String tinyurl;
        private String job;
        private String intro;
        private String phone;
        private String comment_average;

        /**
         * Reads all sixteen fields in declaration order, matching writeToParcel; a null written
         * there comes back as null here, because Parcel's writeString and readString carry null
         * through.
         */
        protected TeachersBean(Parcel in) {
            course_info_id = in.readString();
            stu_id = in.readString();
            teacher_uid = in.readString();
            status = in.readString();
            start_timestamp = in.readString();
            end_timestamp = in.readString();
            total = in.readString();
            take_lesson = in.readString();
            goods_name = in.readString();
            nickname = in.readString();
            realname = in.readString();
            tinyurl = in.readString();
            job = in.readString();
            intro = in.readString();
            phone = in.readString();
            comment_average = in.readString();
        }

        /**
         * Must be a public static field named CREATOR for Parcelable; newArray returns an array of
         * nulls for the platform to fill.
         */
        public static final Creator<TeachersBean> CREATOR = new Creator<TeachersBean>() {
            @Override
            public TeachersBean createFromParcel(Parcel in) {
                return new TeachersBean(in);
            }

            @Override
            public TeachersBean[] newArray(int size) {
                return new TeachersBean[size];
            }
        };

        public String getCourse_info_id() {
            return course_info_id;
        }

        public void setCourse_info_id(String course_info_id) {
            this.course_info_id = course_info_id;
        }

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
        }

        public String getTeacher_uid() {
            return teacher_uid;
        }

        public void setTeacher_uid(String teacher_uid) {
            this.teacher_uid = teacher_uid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStart_timestamp() {
            return start_timestamp;
        }

        public void setStart_timestamp(String start_timestamp) {
            this.start_timestamp = start_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(String end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTake_lesson() {
            return take_lesson;
        }

        public void setTake_lesson(String take_lesson) {
            this.take_lesson = take_lesson;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getComment_average() {
            return comment_average;
        }

        public void setComment_average(String comment_average) {
            this.comment_average = comment_average;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the same order the Parcel constructor reads them; adding, removing
         * or reordering one here without the same change there shifts every later field on the
         * reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(course_info_id);
            dest.writeString(stu_id);
            dest.writeString(teacher_uid);
            dest.writeString(status);
            dest.writeString(start_timestamp);
            dest.writeString(end_timestamp);
            dest.writeString(total);
            dest.writeString(take_lesson);
            dest.writeString(goods_name);
            dest.writeString(nickname);
            dest.writeString(realname);
            dest.writeString(tinyurl);
            dest.writeString(job);
            dest.writeString(intro);
            dest.writeString(phone);
            dest.writeString(comment_average);
        }
    }
}
