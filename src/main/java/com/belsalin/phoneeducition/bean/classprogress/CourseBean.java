/*
 * Holds course progress for two kinds of responses in one model: a list of enrollments, or the
 * lessons of a single enrollment. Only the list matching the request is filled; the other one
 * stays null. When lessons arrive for an enrollment they can be attached to that CourseInfo
 * through setCourse_info, so one object carries both the summary and its lessons.
 */
package com.belsalin.phoneeducition.bean.classprogress;

import java.util.List;

/**
 * Course progress: enrollments (key "course", get-course-list) or the lessons of one enrollment
 * (key "course_info", get-class-list).
 */
public class CourseBean {
    /**
     * Null whenever the response carries lessons instead of enrollments.
     */
    private List<CourseInfo> course;
    /**
     * Null whenever the response carries enrollments instead of lessons.
     */
    private List<CourseClass> course_info;

    public List<CourseInfo> getCourse() {
        return course;
    }

    public void setCourse(List<CourseInfo> course) {
        this.course = course;
    }

    public List<CourseClass> getCourse_info() {
        return course_info;
    }

    public void setCourse_info(List<CourseClass> course_info) {
        this.course_info = course_info;
    }

    /**
     * One enrollment; course_info holds its lessons once they are loaded.
     */
    public static class CourseInfo {
        private String stu_id;
        private String goods_name;
        private String goods_cover;
        /**
         * Text rather than a number, like total; both must be parsed before any progress
         * arithmetic, and either may be null.
         */
        private String take_lesson;
        private String total;
        /**
         * Same element type as the top-level lesson list, so a loaded lesson list can be stored
         * here directly.
         */
        private List<CourseClass> course_info;

        public String getStu_id() {
            return stu_id;
        }

        public void setStu_id(String stu_id) {
            this.stu_id = stu_id;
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

        public String getTake_lesson() {
            return take_lesson;
        }

        public void setTake_lesson(String take_lesson) {
            this.take_lesson = take_lesson;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CourseClass> getCourse_info() {
            return course_info;
        }

        public void setCourse_info(List<CourseClass> course_info) {
            this.course_info = course_info;
        }
    }

    /**
     * One lesson; status "0" to book, "1" booked, "2" in class, "3" ended, "-1" refunded.
     */
    public static class CourseClass {
        private String tinyurl;
        private String course_name;
        private String course_time;
        /**
         * Compared as text; a value outside the listed codes matches none of them, and null
         * matches none either.
         */
        private String status;

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_time() {
            return course_time;
        }

        public void setCourse_time(String course_time) {
            this.course_time = course_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
