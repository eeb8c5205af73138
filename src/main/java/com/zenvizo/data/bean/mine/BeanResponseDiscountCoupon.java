/*
 * Models the coupon list answer: the base answer type plus a list of coupon entries, each with id,
 * name, a date text already formatted for display, the two amounts and an overdue flag. The same
 * entry type is reused by the coupon detail answer and, through an empty subclass, by the
 * confirm-order answer, so a field added here shows up in both.
 */
package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * The user's coupons.
 */
public class BeanResponseDiscountCoupon extends BeanResponseBase {

    /**
     * A list, not a single object; it is null when no data was set, which callers should tell
     * apart from an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A coupon: discounts_price off an order of at least meet_price (numeric Strings).
     * is_overdue 0 means it can still be used.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String effective_date_format;
        /**
         * Both amounts must be parsed before comparing: meet_price "100" with discounts_price "10"
         * means an order of 120 qualifies and drops to 110, while one of 99 does not.
         */
        private String discounts_price;
        private String meet_price;
        /**
         * An int, not a boolean, so any value other than 0 should not be read as usable.
         */
        private int is_overdue;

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

        public String getEffective_date_format() {
            return effective_date_format;
        }

        public void setEffective_date_format(String effective_date_format) {
            this.effective_date_format = effective_date_format;
        }

        public String getDiscounts_price() {
            return discounts_price;
        }

        public void setDiscounts_price(String discounts_price) {
            this.discounts_price = discounts_price;
        }

        public String getMeet_price() {
            return meet_price;
        }

        public void setMeet_price(String meet_price) {
            this.meet_price = meet_price;
        }

        public int getIs_overdue() {
            return is_overdue;
        }

        public void setIs_overdue(int is_overdue) {
            this.is_overdue = is_overdue;
        }
    }
}
