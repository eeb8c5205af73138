/*
 * Plain holder types for a cart response, with getters and setters and no logic. The outer class
 * adds nothing to the fields of BeanResponseBase. Its nested DataBean only scopes
 * StoreProductCartListBean, which keeps one cart line: image, name, count, price and a list of
 * options borrowed from the goods detail response.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * Cart of the older shop pages.
 */
public class BeanResponseShoppingCartList extends BeanResponseBase {

    public static class DataBean {

        /**
         * One cart line. Every field is null or zero until a setter or a parser fills it.
         */
        public static class StoreProductCartListBean {

            private String image;
            private String name;
            /**
             * How many of this product are in the cart, as an int with no range check here.
             */
            private int number;
            private String price;
            /**
             * Uses the option type of BeanResponseGoodsDetail, so changing that type changes how
             * cart lines read too.
             */
            private List<BeanResponseGoodsDetail.DataBean.OptionsBean> options;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<BeanResponseGoodsDetail.DataBean.OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<BeanResponseGoodsDetail.DataBean.OptionsBean> options) {
                this.options = options;
            }
        }
    }
}
