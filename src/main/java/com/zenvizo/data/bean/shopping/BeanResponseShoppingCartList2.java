/*
 * Shopping cart response made of BeanResponseBase plus a DataBean holding a total as text and the
 * cart entries. Each entry is typed as ResponseGoodsDetail2.DataBean, so cart items share the
 * goods-detail shape.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

public class BeanResponseShoppingCartList2 extends BeanResponseBase{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The total is a String, so callers must parse it before doing arithmetic, and it is not
         * recomputed from the list here.
         */
        private String store_product_cart_total;
        private List<ResponseGoodsDetail2.DataBean> store_product_cart_list;

        public String getStore_product_cart_total() {
            return store_product_cart_total;
        }

        public void setStore_product_cart_total(String store_product_cart_total) {
            this.store_product_cart_total = store_product_cart_total;
        }

        public List<ResponseGoodsDetail2.DataBean> getStore_product_cart_list() {
            return store_product_cart_list;
        }

        public void setStore_product_cart_list(List<ResponseGoodsDetail2.DataBean> store_product_cart_list) {
            this.store_product_cart_list = store_product_cart_list;
        }
    }


}
