package com.zenvizo.data.bean.common;

/**
 * One form field of a request sent as a list, so that a key such as "status[]" can repeat.
 */
public class BeanRequestStract {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
