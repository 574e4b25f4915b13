package com.belsalin.phoneeducition.bean;

/**
 * A store's featured bargain (store-bargain): one bargain item, under the key bargin_goods as
 * the server spells it.
 */
public class StoreBargainBean {
    private BargainBean.ItemsBean bargin_goods;

    public BargainBean.ItemsBean getBargin_goods() {
        return bargin_goods;
    }

    public void setBargin_goods(BargainBean.ItemsBean bargin_goods) {
        this.bargin_goods = bargin_goods;
    }
}
