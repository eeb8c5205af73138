package com.zenvizo.homefix.service.adapter;

import android.content.Context;

import com.zenvizo.data.bean.service.BeanResponsePayTypeService;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.homefix.shopping.adapter.AdapterDialogPayType;

import java.util.List;

/**
 * Payment methods of the pay dialog: the shop's pay rows (icon and name), the selected row framed
 * in green.
 */
public class AdapterPayTypeService extends AdapterDialogPayType {

    public AdapterPayTypeService(List<BeanResponsePayTypeService.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BeanResponsePayTypeService.DataBean bean = (BeanResponsePayTypeService.DataBean) getList().get(position);
        holder.getItemView().setBackgroundResource(bean.isSelect() ? R.drawable.layout_nocorner_white_greenborder_shape : R.color.white);
    }
}
