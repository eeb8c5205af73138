/*
 * Turns a list of BeanMsgCenter entries into message center rows. onCreateViewHolder inflates one
 * row layout into a MsgCenterViewHolder, and onBindViewHolder fills that holder from the entry at
 * the same position.
 */
package com.zenvizo.homefix.mainpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvizo.data.bean.mainpage.BeanMsgCenter;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;

import java.util.List;

/**
 * Rows of the message center: icon, title, and a red point while the row has unread messages.
 */
public class AdapterMessageCenter extends MyBaseAdapter {

    public AdapterMessageCenter(List<BeanMsgCenter> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with the parent's layout params but without attaching, so adding the row stays
        // with the parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_msgcenter, parent, false);
        return new MsgCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        // Both casts assume the holder came from onCreateViewHolder and the list holds
        // BeanMsgCenter. Anything else throws ClassCastException.
        MsgCenterViewHolder viewHolder = (MsgCenterViewHolder) holder;
        BeanMsgCenter bean = (BeanMsgCenter) getList().get(position);
        viewHolder.icon.setImageResource(bean.getIconId());
        viewHolder.title.setText(bean.getTitle());
        // Visibility is set in both branches, so each bind overwrites the holder's earlier state.
        // GONE also removes the point's space from the row.
        viewHolder.point.setVisibility(bean.isHasNewMsg() ? View.VISIBLE : View.GONE);
    }

    static class MsgCenterViewHolder extends MyBaseViewHolder {
        ImageView icon;
        TextView title;
        ImageView point;

        /**
         * Finds the three views once, so later binds reuse them without searching.
         */
        public MsgCenterViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            point = view.findViewById(R.id.point);
        }
    }
}
