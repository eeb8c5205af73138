/*
 * Wraps a single list of BeanRequestStract items; setList keeps the given reference, not a copy.
 */
package com.zenvizo.data.bean.common;

import java.util.List;

public class BeanRequestParams {

    private List<BeanRequestStract> list;

    public List<BeanRequestStract> getList() {
        return list;
    }

    public void setList(List<BeanRequestStract> list) {
        this.list = list;
    }
}
