/*
 * Wraps the answer for a single coupon: the data object pairs an entry of the coupon list's own
 * type with the address of its usage notice, so code that shows a coupon can serve both the list
 * and the detail.
 */
package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * One coupon and the address of its usage notice page.
 */
public class BeanResponseDiscountCouponDetail extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Shares the list's entry type, so is_overdue and the amount texts follow the same rules
         * here.
         */
        private BeanResponseDiscountCoupon.DataBean user_coupon_details;
        /**
         * Null if the answer leaves it out, so check before loading the page.
         */
        private String coupon_use_notice;

        public BeanResponseDiscountCoupon.DataBean getUser_coupon_details() {
            return user_coupon_details;
        }

        public void setUser_coupon_details(BeanResponseDiscountCoupon.DataBean user_coupon_details) {
            this.user_coupon_details = user_coupon_details;
        }

        public String getCoupon_use_notice() {
            return coupon_use_notice;
        }

        public void setCoupon_use_notice(String coupon_use_notice) {
            this.coupon_use_notice = coupon_use_notice;
        }
    }
}
