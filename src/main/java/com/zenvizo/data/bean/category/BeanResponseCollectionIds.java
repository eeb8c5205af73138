package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * Ids of the products the user has collected.
 */
public class BeanResponseCollectionIds extends BeanResponseBase {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
