/*
 * Holds the detail of one shop order as a response with a single DataBean under data. That
 * DataBean extends the order list's DataBean, so every field of a listed order is here too. It
 * adds the delivery address, creation time, coupon, level message, three totals, and the payment
 * method's name and image. UserAddressBean is nested so the address reads as one object. The types
 * only store values, and nothing converts the String totals or the time.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * One shop order with its address, amounts and payment.
 */
public class BeanResponseShoppingOrderDetail extends BeanResponseBase {

    /**
     * Null until set or parsed. Everything about the order sits below it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * created_at is in epoch seconds; the totals are numeric Strings.
     */
    public static class DataBean extends BeanResponseShopOrderList.DataBean {

        /**
         * Kept as its own object, and null when no address is set.
         */
        private UserAddressBean user_address;
        private String created_at;
        /**
         * Typed Object, so it holds whatever value it is given, and a caller must check its type
         * before using it as text.
         */
        private Object coupon_name;
        private String level_message;
        /**
         * The three totals are Strings with no link kept between them here, so parse each one
         * before doing arithmetic.
         */
        private String product_total;
        private String coupon_total;
        private String order_total;
        /**
         * Name and image of the payment method, both plain Strings.
         */
        private String payment_name;
        private String payment_image;

        public UserAddressBean getUser_address() {
            return user_address;
        }

        public void setUser_address(UserAddressBean user_address) {
            this.user_address = user_address;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public Object getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(Object coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getLevel_message() {
            return level_message;
        }

        public void setLevel_message(String level_message) {
            this.level_message = level_message;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public String getCoupon_total() {
            return coupon_total;
        }

        public void setCoupon_total(String coupon_total) {
            this.coupon_total = coupon_total;
        }

        public String getOrder_total() {
            return order_total;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public String getPayment_image() {
            return payment_image;
        }

        public void setPayment_image(String payment_image) {
            this.payment_image = payment_image;
        }

        /**
         * The address the order is sent to, with province and city as names.
         */
        public static class UserAddressBean {

            private String consignee;
            /**
             * A String, so any leading zeros or plus sign in the number are kept as given.
             */
            private String tel;
            private String province;
            private String city;
            /**
             * The rest of the address beyond province and city.
             */
            private String address_info;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddress_info() {
                return address_info;
            }

            public void setAddress_info(String address_info) {
                this.address_info = address_info;
            }
        }
    }
}
