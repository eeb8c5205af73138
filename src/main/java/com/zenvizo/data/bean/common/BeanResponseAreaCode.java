/*
 * Holds a list of country calling code entries. Each entry pairs a display name with its code
 * String, and fields missing from the answer read null.
 */
package com.zenvizo.data.bean.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Country calling codes. The code has no leading "+".
 */
public class BeanResponseAreaCode extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tw_name;
        /**
         * Gson fills codeX from the JSON key "code". The Java field can be renamed freely, but
         * this annotation's value must keep matching the key, or the field stays null.
         */
        @SerializedName("code")
        private String codeX;

        public String getTw_name() {
            return tw_name;
        }

        public void setTw_name(String tw_name) {
            this.tw_name = tw_name;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }
    }
}
