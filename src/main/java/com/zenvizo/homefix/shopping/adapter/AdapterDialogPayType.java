/*
 * Fills the rows of a payment-type list with each payment method's name and app image. It builds
 * on MyBaseAdapter, which holds the list and the context. onCreateViewHolder inflates a row and
 * binds its views, and onBindViewHolder writes the data for one position. Elements that are not
 * PaymentListBean are left unbound.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanResponseConfirmOrder;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

public class AdapterDialogPayType extends MyBaseAdapter {
    public AdapterDialogPayType(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the root layout's params are not resolved against a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_dialogpaytype, null, false);
        return new PayTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        PayTypeViewHolder viewHolder = (PayTypeViewHolder) holder;
        // Only PaymentListBean elements are bound; for any other element the views are left as
        // they were.
        if (getList().get(position) instanceof BeanResponseConfirmOrder.DataBean.PaymentListBean){
            BeanResponseConfirmOrder.DataBean.PaymentListBean bean = (BeanResponseConfirmOrder.DataBean.PaymentListBean) getList().get(position);
            // Joining with an empty string turns a null name into the text "null" instead of
            // passing null to setText.
            viewHolder.text.setText(""+bean.getName());
            ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(),viewHolder.icon,bean.getApp_image());
        }
    }

    static class PayTypeViewHolder extends MyBaseViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.text)
        TextView text;

        public PayTypeViewHolder(View view) {
            super(view);
            // Fills icon and text from the row view; without this call both fields stay null.
            ButterKnife.bind(this, view);
        }
    }
}
