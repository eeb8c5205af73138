package com.zenvizo.homefix.service.adapter;

import android.content.Context;

import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;

import java.util.List;

/**
 * Service type drawer: the service tab's rows, with one tag in the whole list selected at a time;
 * the selection lives in the beans and is reported by position.
 */
public class AdapterRepairMenu extends AdapterService {

    private ItemSelectListener itemSelectListener;

    public AdapterRepairMenu(List<BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean> list, Context context) {
        super(list, context);
    }

    @Override
    void tagClick(int position, int childPosition) {
        for (Object o : getList()) {
            for (BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean.WithServiceCategoryTwoBean child
                    : ((BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean) o).getWith_service_category_two()) {
                child.setSelected(false);
            }
        }
        ((BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean) getList().get(position)).getWith_service_category_two().get(childPosition).setSelected(true);
        notifyDataSetChanged();
        if (itemSelectListener != null) {
            itemSelectListener.ItemSelectEvent(position, childPosition);
        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface ItemSelectListener {
        void ItemSelectEvent(int outsidePosition, int insidePosition);
    }
}
