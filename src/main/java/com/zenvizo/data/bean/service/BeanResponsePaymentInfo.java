package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * What a payment needs: for Stripe the client secret, for WeChat a JSON text read as BeanResponseWX.
 */
public class BeanResponsePaymentInfo extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
