/*
 * Holds two string lists returned together for the report screen. Either list is null if the
 * response lacks that key.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * Report labels (complaints get-reason).
 */
public class ReportBean {
    private List<String> content;
    private List<String> equities;

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<String> getEquities() {
        return equities;
    }

    public void setEquities(List<String> equities) {
        this.equities = equities;
    }
}
