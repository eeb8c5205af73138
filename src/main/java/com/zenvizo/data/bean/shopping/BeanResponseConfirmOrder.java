/*
 * Models the answer that fills the confirm-order page: a data object with three lists, namely
 * payment methods, the user's coupons and the user's addresses. Coupons reuse the coupon list's
 * entry through an empty subclass and addresses reuse the address manager's entry. The payment
 * method entry is itself extended by BeanResponsePayTypeService, so a change to PaymentListBean
 * reaches that answer too.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseAddressManager;
import com.zenvizo.data.bean.mine.BeanResponseDiscountCoupon;

import java.util.List;

/**
 * What the confirm-order page offers: payment methods, the user's coupons and addresses.
 */
public class BeanResponseConfirmOrder extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Payment methods in the answer's order; the id, not the position, decides which payment
         * flow applies.
         */
        private List<PaymentListBean> payment_list;
        /**
         * Entries keep every coupon list field, is_overdue included, and nothing here drops
         * overdue coupons, so callers filter on is_overdue before offering one.
         */
        private List<UserCouponListBean> user_coupon_list;
        /**
         * Addresses in the address manager's entry type, so they can be handled like entries of
         * that list.
         */
        private List<BeanResponseAddressManager.DataBean> user_address_list;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        public List<UserCouponListBean> getUser_coupon_list() {
            return user_coupon_list;
        }

        public void setUser_coupon_list(List<UserCouponListBean> user_coupon_list) {
            this.user_coupon_list = user_coupon_list;
        }

        public List<BeanResponseAddressManager.DataBean> getUser_address_list() {
            return user_address_list;
        }

        public void setUser_address_list(List<BeanResponseAddressManager.DataBean> user_address_list) {
            this.user_address_list = user_address_list;
        }

        /**
         * A payment method: 2 and 3 pay by Stripe, 7 and 8 by WeChat.
         */
        public static class PaymentListBean {

            /**
             * An id other than 2, 3, 7 or 8 matches neither payment flow, so a switch on it needs
             * a default branch.
             */
            private int id;
            private String name;
            /**
             * Address of the method's icon.
             */
            private String app_image;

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

            public String getApp_image() {
                return app_image;
            }

            public void setApp_image(String app_image) {
                this.app_image = app_image;
            }
        }

        /**
         * A coupon of the user, as in the coupon list.
         */
        public static class UserCouponListBean extends BeanResponseDiscountCoupon.DataBean {
        }
    }
}
