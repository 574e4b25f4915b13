/*
 * Wraps one teacher profile under the teacher_info key. The nested bean keeps every value as the
 * server's string, so numeric values need parsing before use.
 */
package com.belsalin.phoneeducition.bean;

/**
 * A college teacher profile (get-teacher_info).
 */
public class SchoolTeacherBean {
    /**
     * This is null when the response lacks teacher_info, so callers check it before reading any
     * field.
     */
    private TeacherInfoBean teacher_info;

    public TeacherInfoBean getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfoBean teacher_info) {
        this.teacher_info = teacher_info;
    }

    /**
     * The teacher; k is the organisation name.
     */
    public static class TeacherInfoBean {
        private String tinyurl;
        private String realname;
        /**
         * Renaming k, like any field here, breaks the match with its response key and leaves the
         * value null.
         */
        private String k;
        private String job;
        /**
         * collect, share and total are counts held as text. Parse them before arithmetic or
         * sorting, since string order puts "10" before "9".
         */
        private String collect;
        private String share;
        private String total;
        /**
         * This is free text, shown as given, and it is null when the key is missing.
         */
        private String intro;

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
