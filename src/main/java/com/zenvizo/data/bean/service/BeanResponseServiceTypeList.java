package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * The service categories shown on the service tab.
 */
public class BeanResponseServiceTypeList extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A category with its second-level categories, as in the service order form.
     */
    public static class DataBean extends BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean {
    }
}
