package com.zenvizo.homefix.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvizo.data.bean.service.BeanResponsePayTypeService;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

/**
 * Payment methods of the pay dialog: icon and name, the selected row framed in green.
 */
public class AdapterPayTypeService extends MyBaseAdapter {

    public AdapterPayTypeService(List<BeanResponsePayTypeService.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_dialogpaytype, parent, false);
        return new PayTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        PayTypeViewHolder viewHolder = (PayTypeViewHolder) holder;
        BeanResponsePayTypeService.DataBean bean = (BeanResponsePayTypeService.DataBean) getList().get(position);
        viewHolder.text.setText("" + bean.getName());
        ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(), viewHolder.icon, bean.getApp_image());
        viewHolder.itemView.setBackgroundResource(bean.isSelect() ? R.drawable.layout_nocorner_white_greenborder_shape : R.color.white);
    }

    static class PayTypeViewHolder extends MyBaseViewHolder {
        ImageView icon;
        TextView text;

        public PayTypeViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            text = view.findViewById(R.id.text);
        }
    }
}
