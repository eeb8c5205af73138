/*
 * Carries the customer service answer: a data object with the phone number as text and the hours
 * text, both null if the answer leaves them out.
 */
package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * Customer service phone number, and the service hours text shown under it.
 */
public class BeanResponseServiceTel extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text so leading zeros, plus signs and spaces survive unchanged.
         */
        private String phone;
        private String title;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
