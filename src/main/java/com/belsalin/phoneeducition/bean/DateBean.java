/*
 * Plain holder with public fields for two time strings and an int select value.
 */
package com.belsalin.phoneeducition.bean;

public class DateBean {

    public String time;
    public String times;
    public int select;

    public DateBean(String time, int select, String times) {
        this.time = time;
        this.times = times;
        this.select = select;
    }
}
