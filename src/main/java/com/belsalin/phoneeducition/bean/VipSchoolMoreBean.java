package com.belsalin.phoneeducition.bean;

import java.util.List;

/**
 * A page of videos (vip-exclusive-lists, teacher-vip-videos, my-video).
 */
public class VipSchoolMoreBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One video, with the members of a VIP list's video; filepath is the cover image.
     */
    public static class ItemsBean extends VipSchoolBean.ListsBean {
    }
}
