/*
 * Carries the user's account data under one data object: the token, profile fields, several int
 * setting flags and a list of default addresses. Every field is read and written through a plain
 * getter and setter. Ints missing from the answer read 0 and Strings or lists read null. The
 * nested address type reuses the address-list entry, so the same address code works on both.
 */
package com.zenvizo.data.bean.common;

import com.zenvizo.data.bean.mine.BeanResponseAddressManager;

import java.util.List;

/**
 * Login and user-info answer. LoginActivity re-reads data as a map of Strings and stores each key
 * in SpfHelp, so data stays flat: user_address_default is only sent with the user info, never at login.
 */
public class BeanResponseLogin extends BeanResponseBase {

    /**
     * This is a single object. getData() returns null when the answer carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is the session token as a String. It stays null if the answer lacks it.
         */
        private String token;
        private String name;
        private String tel;
        private String areacode;
        /**
         * This is an int with no mapping here. Turning the number into text for display is up to
         * the caller.
         */
        private int sex;
        /**
         * The birthday stays the String it came as. Nothing here parses it into a date.
         */
        private String birthday;
        private String image;
        private int level;
        /**
         * This and the two flags below are ints, not booleans. Callers compare the numbers
         * themselves, and a missing flag reads 0.
         */
        private int receive_all_message;
        private int receive_order_message;
        private int receive_activity_message;
        /**
         * This is an int status, as is new_coupon_status below. No getter here turns either into a
         * boolean.
         */
        private int new_order_status;
        private int new_coupon_status;
        /**
         * This is declared as a list, even though its name suggests one address, so callers must
         * handle null, empty or more than one entry.
         */
        private List<UserAddressDefaultBean> user_address_default;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getReceive_all_message() {
            return receive_all_message;
        }

        public void setReceive_all_message(int receive_all_message) {
            this.receive_all_message = receive_all_message;
        }

        public int getReceive_order_message() {
            return receive_order_message;
        }

        public void setReceive_order_message(int receive_order_message) {
            this.receive_order_message = receive_order_message;
        }

        public int getReceive_activity_message() {
            return receive_activity_message;
        }

        public void setReceive_activity_message(int receive_activity_message) {
            this.receive_activity_message = receive_activity_message;
        }

        public int getNew_order_status() {
            return new_order_status;
        }

        public void setNew_order_status(int new_order_status) {
            this.new_order_status = new_order_status;
        }

        public int getNew_coupon_status() {
            return new_coupon_status;
        }

        public void setNew_coupon_status(int new_coupon_status) {
            this.new_coupon_status = new_coupon_status;
        }

        public List<UserAddressDefaultBean> getUser_address_default() {
            return user_address_default;
        }

        public void setUser_address_default(List<UserAddressDefaultBean> user_address_default) {
            this.user_address_default = user_address_default;
        }

        /**
         * The user's default address, an address like those of the address list.
         */
        public static class UserAddressDefaultBean extends BeanResponseAddressManager.DataBean {
        }
    }
}
