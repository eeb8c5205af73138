/*
 * Models the result of confirming a payment as the BeanResponseBase fields plus one nested
 * DataBean under data. The nested bean describes a store order: its id and serial string, the user
 * and address, the payment, the coupon, product text, three money totals, creation and update
 * times, and a payment_information string. Each field has a bare getter and setter, so the values
 * are exactly what the mapper put in, with null or 0 for absent keys.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

public class BeanResponseConfirmPay extends BeanResponseBase{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The order id is held as a String, while user_id, payment_id and user_coupon_id are ints,
         * so code that compares or passes ids must convert between the two forms.
         */
        private String store_order_id;
        private int user_id;
        private String store_order_sn;
        private String user_address;
        private String payment_name;
        private int payment_id;
        private String level_message;
        private int user_coupon_id;
        /**
         * order_product is a single String, not a list, so any product details stay in whatever
         * text form the source sends.
         */
        private String order_product;
        /**
         * The money totals are doubles and carry binary rounding, so a check such as product_total
         * minus coupon_total against order_total can differ in the last digits.
         */
        private double coupon_total;
        private double product_total;
        private double order_total;
        /**
         * The timestamps are longs whose unit is set by the data source and not checked here; an
         * absent value reads as 0.
         */
        private long created_at;
        private long updated_at;
        /**
         * payment_information is kept as an opaque String for the caller to pass on or parse.
         */
        private String payment_information;

        public String getStore_order_id() {
            return store_order_id;
        }

        public void setStore_order_id(String store_order_id) {
            this.store_order_id = store_order_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getStore_order_sn() {
            return store_order_sn;
        }

        public void setStore_order_sn(String store_order_sn) {
            this.store_order_sn = store_order_sn;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(int payment_id) {
            this.payment_id = payment_id;
        }

        public String getLevel_message() {
            return level_message;
        }

        public void setLevel_message(String level_message) {
            this.level_message = level_message;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }

        public String getOrder_product() {
            return order_product;
        }

        public void setOrder_product(String order_product) {
            this.order_product = order_product;
        }

        public double getCoupon_total() {
            return coupon_total;
        }

        public void setCoupon_total(double coupon_total) {
            this.coupon_total = coupon_total;
        }

        public double getProduct_total() {
            return product_total;
        }

        public void setProduct_total(double product_total) {
            this.product_total = product_total;
        }

        public double getOrder_total() {
            return order_total;
        }

        public void setOrder_total(double order_total) {
            this.order_total = order_total;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public String getPayment_information() {
            return payment_information;
        }

        public void setPayment_information(String payment_information) {
            this.payment_information = payment_information;
        }
    }
}
