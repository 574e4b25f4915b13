/*
 * Holds the lesson reviews of one enrollment as a list of ListBean. Each entry keeps the teacher's
 * tinyurl and realname, the lesson, a score string and a nested CommentInfoBean with the review
 * text and time.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Lesson reviews of one enrollment (my-course-reviews).
 */
public class CommentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One reviewed lesson with its teacher; score is a decimal string.
     */
    public static class ListBean {
        private String tinyurl;
        private String realname;
        private String lesson;
        /**
         * Parse before feeding a numeric widget: Float.parseFloat throws NullPointerException on
         * null and NumberFormatException on "".
         */
        private String score;
        /**
         * Null until set, so check it before reading the text or time.
         */
        private CommentInfoBean comment;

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

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public CommentInfoBean getComment() {
            return comment;
        }

        public void setComment(CommentInfoBean comment) {
            this.comment = comment;
        }

        /**
         * The review text; comment_time is in seconds or empty.
         */
        public static class CommentInfoBean {
            /**
             * Parse only when non-empty; for a non-empty value, multiply by 1000 for Java time
             * APIs, e.g. 60 becomes 60000 ms.
             */
            private String comment_time;
            private String comment;

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
