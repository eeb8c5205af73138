/*
 * Gives ListView-style BaseAdapter subclasses a holder pattern like RecyclerView's. getView asks
 * onCreateViewHolder for a holder only when there is no view to reuse and keeps it in that view's
 * tag. On reuse it reads the holder back from the tag, and in both cases it then calls
 * onBindViewHolder with the position.
 */
package com.zenvizo.homefix.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 自制BaseAdapter,仿RecycleView
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    private List<?> list;
    private Context context;

    public MyBaseAdapter(List<?> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<?> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBaseViewHolder holder = null;
        View v;
        if (convertView == null) {
            holder = onCreateViewHolder(parent);
            v = holder.getItemView();
            // The tag is the only link from a reused row back to its holder.
            v.setTag(holder);
        } else {
            holder = (MyBaseViewHolder) convertView.getTag();
            v = convertView;
        }
        // Binding runs for new and reused rows alike, so onBindViewHolder must set every field it
        // shows.
        onBindViewHolder(holder, position);
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public abstract MyBaseViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(MyBaseViewHolder viewHolder, int position);
}
