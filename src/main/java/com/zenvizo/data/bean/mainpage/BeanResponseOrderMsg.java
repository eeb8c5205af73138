/*
 * Holds a page of order messages as a list. Each message carries int fields for its order id,
 * type, own message id and read status, plus content and created_at Strings. isReadOver turns
 * message_status into a boolean. Every other value is returned as stored.
 */
package com.zenvizo.data.bean.mainpage;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One page of order messages. type 1 is about a shop order, any other type about a service order;
 * id is that order's id. message_status 1 means read.
 */
public class BeanResponseOrderMsg extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one order message. It links to an order through id and type.
     */
    public static class DataBean {

        /**
         * This is the id of the order the message points to. The message itself is identified by
         * order_message_id.
         */
        private int id;
        private int type;
        /**
         * This is the message's own id, kept apart from the order's id above.
         */
        private int order_message_id;
        /**
         * This is an int read status. isReadOver is the only check on it here.
         */
        private int message_status;
        private String content;
        private String created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOrder_message_id() {
            return order_message_id;
        }

        public void setOrder_message_id(int order_message_id) {
            this.order_message_id = order_message_id;
        }

        public int getMessage_status() {
            return message_status;
        }

        public void setMessage_status(int message_status) {
            this.message_status = message_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * This is true only for exactly 1. For example, 1 returns true, while 0, 2 and the default
         * 0 of a missing field all return false.
         */
        public boolean isReadOver() {
            return message_status == 1;
        }
    }
}
