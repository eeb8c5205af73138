/*
 * Wraps one page of products in two data levels: getData() returns the page object, and its
 * getData() returns the product list. Alongside the list, the page object holds total, last_page
 * and the banner image strings. Every field is a plain value set by its setter. An int missing
 * from the answer reads 0 and a missing list or String reads null.
 */
package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One page of products. total counts all matches; app_banner holds header images.
 * Prices are numeric Strings.
 */
public class ResponseGoodsList extends BeanResponseBase {

    /**
     * This is the page object rather than the product list. Products are reached with
     * getData().getData().
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * These are the products of this page only. The list is null, not empty, when never set.
         */
        private List<DataBean> data;
        /**
         * This stays 0 when the answer lacks it, so an absent count cannot be told apart from a
         * real count of zero.
         */
        private int total;
        /**
         * This int also defaults to 0. A caller that compares its page number against it should
         * treat 0 as an unknown value.
         */
        private int last_page;
        /**
         * These are banner images stored as Strings. They are not validated or loaded here.
         */
        private List<String> app_banner;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<String> getApp_banner() {
            return app_banner;
        }

        public void setApp_banner(List<String> app_banner) {
            this.app_banner = app_banner;
        }

        /**
         * This is one product card. It holds its id, name, cover image, discount fields, three
         * prices and a collect flag.
         */
        public static class DataBean {

            private int id;
            private String name;
            private String cover_image;
            private String discount_text;
            /**
             * This is an int status kept apart from discount_text, the String shown beside it.
             * Neither one is derived from the other here.
             */
            private int discount_status;
            /**
             * All three prices are Strings. Arithmetic needs a parse first, for example new
             * BigDecimal("12.50"), and that parse throws on null or on text that is not a number.
             */
            private String selling_price;
            private String original_price;
            private String local_price;
            /**
             * This is an int flag. No getter here turns it into a boolean, so callers compare the
             * number themselves.
             */
            private int is_collect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getDiscount_text() {
                return discount_text;
            }

            public void setDiscount_text(String discount_text) {
                this.discount_text = discount_text;
            }

            public int getDiscount_status() {
                return discount_status;
            }

            public void setDiscount_status(int discount_status) {
                this.discount_status = discount_status;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getLocal_price() {
                return local_price;
            }

            public void setLocal_price(String local_price) {
                this.local_price = local_price;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }
        }
    }
}
