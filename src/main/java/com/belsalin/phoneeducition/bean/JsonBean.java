/*
 * Models a three-level address tree in which each province holds its cities and each city holds
 * its areas, and every level carries a name and a code. The nested classes are static, so each
 * level can be built without an instance of the one above.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * A province from assets/province.json with its cities and their areas.
 */
public class JsonBean {
    private String name;
    private String code;
    /**
     * Stays null until set, so a walk from province to city to area must check each list before
     * indexing it.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /** The address picker shows each item by its text, so this returns the name. */
    @Override
    public String toString() {
        // Returns null when no name has been set.
        return name;
    }

    /**
     * A city with its areas.
     */
    public static class CityBean {
        private String name;
        private String code;
        /**
         * Same rule as cityList: this list is null until set, so a city without areas needs a
         * check before its list is read.
         */
        private List<AreaBean> areaList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * An area of a city.
         */
        public static class AreaBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
