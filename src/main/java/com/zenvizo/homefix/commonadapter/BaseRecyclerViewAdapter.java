/*
 * Base RecyclerView adapter that holds the data list and context and maps the BaseAdapterInit
 * steps onto RecyclerView calls. onCreateViewHolder inflates getLayoutId and hands the view to
 * getViewHolder, and onBindViewHolder passes straight to refreshView. Subclasses read items
 * through getList and fire clickEvent themselves.
 */
package com.zenvizo.homefix.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter implements BaseAdapterInit {

    private List<?> list;
    private Context context;
    /**
     * Null until setItemClickListener is called, so subclasses must check it before calling it.
     */
    public BaseRecyclerViewItemClickEvent clickEvent;

    public BaseRecyclerViewAdapter(List<?> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        refreshView(holder, position);
    }

    public void setItemClickListener(BaseRecyclerViewItemClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<?> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }


}
