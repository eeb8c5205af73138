package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.shopping.BeanResponseConfirmOrder;

import java.util.List;

/**
 * Payment methods offered for an order.
 */
public class BeanResponsePayTypeService extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A payment method, as in the confirm-order answer. select is set on this side.
     */
    public static class DataBean extends BeanResponseConfirmOrder.DataBean.PaymentListBean {

        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
