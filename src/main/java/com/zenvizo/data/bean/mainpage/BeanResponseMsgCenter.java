/*
 * Holds two int message counts under one data object, one for activity messages and one for order
 * messages. Both read 0 when missing.
 */
package com.zenvizo.data.bean.mainpage;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * How many activity and order messages the user has.
 */
public class BeanResponseMsgCenter extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A missing count reads 0, so an absent value and a real zero look the same here.
         */
        private int activity_message;
        private int order_message;

        public int getActivity_message() {
            return activity_message;
        }

        public void setActivity_message(int activity_message) {
            this.activity_message = activity_message;
        }

        public int getOrder_message() {
            return order_message;
        }

        public void setOrder_message(int order_message) {
            this.order_message = order_message;
        }
    }
}
