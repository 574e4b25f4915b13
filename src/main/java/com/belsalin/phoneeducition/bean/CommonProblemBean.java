/*
 * One bean serves two replies that use different keys, both with the same ItemsBean shape. A
 * caller reads the list that matches the endpoint it called; the other field stays null unless its
 * key was present.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * FAQ posts (get-posts-list, search-posts: items) or random questions
 * (random-students-questions: questions).
 */
public class CommonProblemBean {
    private List<ItemsBean> items;
    /**
     * Shares ItemsBean with items, so one adapter can show either list.
     */
    private List<ItemsBean> questions;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<ItemsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ItemsBean> questions) {
        this.questions = questions;
    }

    /**
     * One post.
     */
    public static class ItemsBean {
        /**
         * Kept as text; check it before reuse, since a null value names no post.
         */
        private String tid;
        private String title;
        private String intro;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
