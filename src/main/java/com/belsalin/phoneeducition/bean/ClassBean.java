/*
 * Models a list of courses, each with student and goods data plus a nested class-info record and a
 * teacher record, and lets one course cross Android component boundaries as a Parcel. CourseBean
 * writes its ten strings and then its two nested objects with writeParcelable. Its Parcel
 * constructor reads them back in the same sequence and gives each nested read the class loader of
 * its own type. TeacherBean and ClassInfoBean each flatten to a fixed run of strings. The outer
 * ClassBean only wraps the list and is not Parcelable.
 */
package com.belsalin.phoneeducition.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassBean {

    /**
     * The course list is returned and stored as given, without copying.
     */
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * A single course entry; every field except select is part of its parcel form.
     */
    public static class CourseBean implements Parcelable {

        private String stu_id;
        private String goods_id;
        private String oid;
        private String k;
        private String icon;
        private String total;
        private String take_lesson;
        private String stu_status;
        private String goods_name;
        private String goods_cover;
        private ClassInfoBean class_info;
        private TeacherBean teacher;
        /**
         * select is kept only in memory. writeToParcel never writes it and the Parcel constructor
         * never reads it, so a course rebuilt by CREATOR has select 0.
         */
        private int select;

        /**
         * select is a plain int with no range check, so callers may store any value.
         */
        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        /**
         * Field order here must mirror writeToParcel exactly. Inserting or moving one read shifts
         * every later value; for example, skipping the icon read would put the total string into
         * icon.
         */
        protected CourseBean(Parcel in) {
            stu_id = in.readString();
            goods_id = in.readString();
            oid = in.readString();
            k = in.readString();
            icon = in.readString();
            total = in.readString();
            take_lesson = in.readString();
            stu_status = in.readString();
            goods_name = in.readString();
            goods_cover = in.readString();
            // Nested objects are read with the loader of their own class so the parcel can locate
            // that class and its CREATOR. A null written by writeParcelable reads back as null.
            class_info = in.readParcelable(ClassInfoBean.class.getClassLoader());
            teacher = in.readParcelable(TeacherBean.class.getClassLoader());
        }

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getStu_status() {
            return stu_status;
        }

        public void setStu_status(String stu_status) {
            this.stu_status = stu_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_cover() {
            return goods_cover;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        /**
         * Returns the nested object itself, so edits to it change this course as well.
         */
        public ClassInfoBean getClass_info() {
            return class_info;
        }

        public void setClass_info(ClassInfoBean class_info) {
            this.class_info = class_info;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * Returns 0 because no field is a file descriptor, so the contents need no special
         * marshalling flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten strings go first in declaration order, followed by the two nested objects. The
            // constructor reads this same layout.
            dest.writeString(stu_id);
            dest.writeString(goods_id);
            dest.writeString(oid);
            dest.writeString(k);
            dest.writeString(icon);
            dest.writeString(total);
            dest.writeString(take_lesson);
            dest.writeString(stu_status);
            dest.writeString(goods_name);
            dest.writeString(goods_cover);
            // flags are passed on to the nested writers unchanged, and those writers do not use
            // them.
            dest.writeParcelable(class_info, flags);
            dest.writeParcelable(teacher, flags);
        }

        /**
         * readParcelable and createTypedArrayList look up this CREATOR to rebuild a CourseBean.
         * newArray only allocates an empty array of the given size.
         */
        public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
            @Override
            public CourseBean createFromParcel(Parcel in) {
                return new CourseBean(in);
            }

            @Override
            public CourseBean[] newArray(int size) {
                return new CourseBean[size];
            }
        };

        /**
         * Teacher details attached to a course. Every field is a string, including the two rating
         * values, so any arithmetic on them needs parsing first.
         */
        public static class TeacherBean implements Parcelable {

            private String realname;
            private String phone;
            private String tinyurl;
            private String comment_average;
            private String comment_numbers;

            /**
             * Reads the five strings in the same order writeToParcel writes them. A string written
             * as null comes back as null.
             */
            protected TeacherBean(Parcel in) {
                realname = in.readString();
                phone = in.readString();
                tinyurl = in.readString();
                comment_average = in.readString();
                comment_numbers = in.readString();
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTinyurl() {
                return tinyurl;
            }

            public void setTinyurl(String tinyurl) {
                this.tinyurl = tinyurl;
            }

            public String getComment_average() {
                return comment_average;
            }

            public void setComment_average(String comment_average) {
                this.comment_average = comment_average;
            }

            public String getComment_numbers() {
                return comment_numbers;
            }

            public void setComment_numbers(String comment_numbers) {
                this.comment_numbers = comment_numbers;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes realname, phone, tinyurl, comment_average and comment_numbers in that order,
             * which is the order the constructor above reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(realname);
                dest.writeString(phone);
                dest.writeString(tinyurl);
                dest.writeString(comment_average);
                dest.writeString(comment_numbers);
            }

            /**
             * Rebuilds a TeacherBean when CourseBean reads its teacher field. newArray only
             * allocates.
             */
            public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
                @Override
                public TeacherBean createFromParcel(Parcel in) {
                    return new TeacherBean(in);
                }

                @Override
                public TeacherBean[] newArray(int size) {
                    return new TeacherBean[size];
                }
            };
        }

        /**
         * Scheduling data for the class a course belongs to. Start and end times are strings, so
         * comparing them as text would place "9" after "10"; parse them to numbers first.
         */
        public static class ClassInfoBean implements Parcelable {

            private String course_info_id;
            private String teacher_uid;
            private String lesson;
            private String classroom_id;
            private String status;
            private String start_timestamp;
            private String end_timestamp;

            /**
             * Reads seven strings in write order. Adding a field means adding it at the same
             * position in both this constructor and writeToParcel.
             */
            protected ClassInfoBean(Parcel in) {
                course_info_id = in.readString();
                teacher_uid = in.readString();
                lesson = in.readString();
                classroom_id = in.readString();
                status = in.readString();
                start_timestamp = in.readString();
                end_timestamp = in.readString();
            }

            public String getCourse_info_id() {
                return course_info_id;
            }

            public void setCourse_info_id(String course_info_id) {
                this.course_info_id = course_info_id;
            }

            public String getTeacher_uid() {
                return teacher_uid;
            }

            public void setTeacher_uid(String teacher_uid) {
                this.teacher_uid = teacher_uid;
            }

            public String getLesson() {
                return lesson;
            }

            public void setLesson(String lesson) {
                this.lesson = lesson;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public void setClassroom_id(String classroom_id) {
                this.classroom_id = classroom_id;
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the seven fields in constructor order. Nothing here checks the timestamps, so
             * empty or null values pass through unchanged.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(course_info_id);
                dest.writeString(teacher_uid);
                dest.writeString(lesson);
                dest.writeString(classroom_id);
                dest.writeString(status);
                dest.writeString(start_timestamp);
                dest.writeString(end_timestamp);
            }

            /**
             * Used through readParcelable in CourseBean's Parcel constructor to rebuild the nested
             * class info.
             */
            public static final Creator<ClassInfoBean> CREATOR = new Creator<ClassInfoBean>() {
                @Override
                public ClassInfoBean createFromParcel(Parcel in) {
                    return new ClassInfoBean(in);
                }

                @Override
                public ClassInfoBean[] newArray(int size) {
                    return new ClassInfoBean[size];
                }
            };
        }
    }
}
