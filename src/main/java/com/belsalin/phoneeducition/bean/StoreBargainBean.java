package com.belsalin.phoneeducition.bean;

/**
 * A store's featured bargain (store-bargain). The key bargin_goods is spelled as
 * the server sends it.
 */
public class StoreBargainBean {
    private BarginGoodsBean bargin_goods;

    public BarginGoodsBean getBargin_goods() {
        return bargin_goods;
    }

    public void setBargin_goods(BarginGoodsBean bargin_goods) {
        this.bargin_goods = bargin_goods;
    }

    /**
     * The featured bargain activity.
     */
    public static class BarginGoodsBean {
        private String act_id;
        private String goods_id;
        private String goods_name;
        private String goods_cover;
        private String activity_price;
        private String sales_sum;
        private String store_count;
        private IsJoinBean is_join;

        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(String sales_sum) {
            this.sales_sum = sales_sum;
        }

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }

        public IsJoinBean getIs_join() {
            return is_join;
        }

        public void setIs_join(IsJoinBean is_join) {
            this.is_join = is_join;
        }

        /**
         * The user's bargain task for this activity; empty or null when not joined.
         * The key taks_id is spelled as the server sends it.
         */
        public static class IsJoinBean {
            private String taks_id;

            public String getTaks_id() {
                return taks_id;
            }

            public void setTaks_id(String taks_id) {
                this.taks_id = taks_id;
            }
        }
    }
}
