/*
 * Adds a list of suggestion strings to the shared code and msg fields. data stays null until it is
 * set.
 */
package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * Search suggestions for the typed text.
 */
public class BeanResponseKeyword extends BeanResponseBase {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
