/*
 * Shows BeanResponseOrderMsg.DataBean entries as rows. onCreateViewHolder inflates items_ordermsg
 * into an OrderMsgViewHolder, and onBindViewHolder copies the entry's content, creation time and
 * read state into it.
 */
package com.zenvizo.homefix.mainpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvizo.data.bean.mainpage.BeanResponseOrderMsg;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;

import java.util.List;

/**
 * Order messages: text and time, with a red point until the message is read.
 */
public class AdapterOrderMsg extends MyBaseAdapter {

    public AdapterOrderMsg(List<BeanResponseOrderMsg.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated against the parent but not attached to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_ordermsg, parent, false);
        return new OrderMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        OrderMsgViewHolder viewHolder = (OrderMsgViewHolder) holder;
        // The list must hold BeanResponseOrderMsg.DataBean items, and the holder must be an
        // OrderMsgViewHolder, or a cast throws.
        BeanResponseOrderMsg.DataBean bean = (BeanResponseOrderMsg.DataBean) getList().get(position);
        viewHolder.content.setText(bean.getContent());
        viewHolder.time.setText(bean.getCreated_at());
        // The point shows while isReadOver is false and is GONE once it is true. Both branches are
        // set, so the state left by an earlier bind never carries over.
        viewHolder.point.setVisibility(bean.isReadOver() ? View.GONE : View.VISIBLE);
    }

    /**
     * Also holds the rows of the activity messages, which share this row layout.
     */
    public static class OrderMsgViewHolder extends MyBaseViewHolder {
        /**
         * Public so code outside this adapter can fill the same row views directly.
         */
        public TextView content;
        public TextView time;
        public ImageView point;

        public OrderMsgViewHolder(View view) {
            super(view);
            // Finds each view once per holder, so later binds reuse the stored references.
            content = view.findViewById(R.id.content);
            time = view.findViewById(R.id.time);
            point = view.findViewById(R.id.point);
        }
    }
}
