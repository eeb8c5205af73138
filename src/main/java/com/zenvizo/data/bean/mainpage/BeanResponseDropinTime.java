/*
 * Response whose data is a list of ServicePeriodTimeBean items, reusing the nested type from
 * BeanResponseServiceOrderIncome, so any change to that type changes this response too.
 */
package com.zenvizo.data.bean.mainpage;

import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;

import java.util.List;

public class BeanResponseDropinTime extends BeanResponseBase{

    private List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> data;

    public List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> getData() {
        return data;
    }

    public void setData(List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> data) {
        this.data = data;
    }
}
