package com.zenvizo.data.bean.common;

/**
 * Terms or privacy page: data is the address of the page to show.
 */
public class BeanResponseLisense extends BeanResponseBase {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
