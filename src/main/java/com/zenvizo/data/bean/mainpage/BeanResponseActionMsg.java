/*
 * Holds a page of activity messages as a list. Each message has a content String and a created_at
 * String, and both read null when missing.
 */
package com.zenvizo.data.bean.mainpage;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One page of activity (promotion) messages.
 */
public class BeanResponseActionMsg extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one message. Both of its fields stay as the Strings received.
     */
    public static class DataBean {

        private String content;
        /**
         * The time stays a String and is not parsed here. Sorting or formatting it needs a parse
         * by the caller.
         */
        private String created_at;

        public String getContent() {
            // The content stays the String as received. Nothing here changes or checks it.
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
    }
}
