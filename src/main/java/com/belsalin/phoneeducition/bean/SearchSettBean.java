/*
 * Holds one list of selectable options. Each option pairs an id and name with an int selection
 * flag that can be changed in place.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * An option list for the search preferences (age range, subject, city).
 */
public class SearchSettBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One option; select is the UI selection state.
     */
    public static class ListsBean {
        private String id;
        private String name;
        /**
         * This is 0 when the option is built by the no-argument constructor or when the response
         * has no select key.
         */
        private int select;

        public ListsBean() {
        }

        /**
         * Lets code create an option directly with its selection state already set, without going
         * through a response.
         */
        public ListsBean(String id, String name, int select) {
            this.id = id;
            this.name = name;
            this.select = select;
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

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
