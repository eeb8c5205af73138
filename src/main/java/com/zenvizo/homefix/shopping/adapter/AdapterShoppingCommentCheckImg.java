/*
 * Shows a comment's photos from a list of URLs, one image per row, loaded through ImgLoadHelp.
 * Rows reuse the comment-photo item layout with its delete control hidden, so no photo can be
 * removed here. A tap on an image passes the bound position to the ItemClickListener, if one is
 * set. The list is read directly on every call, with no copy.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

/**
 * Photos of a submitted comment, by URL, read only. A tap reports the photo's position.
 */
public class AdapterShoppingCommentCheckImg extends RecyclerView.Adapter {
    private List<String> list;
    private Context context;
    private ItemClickListener listener;

    public AdapterShoppingCommentCheckImg(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_shoppingcomment_img, parent, false);
        // Hidden once when the view is created; no bind ever shows it again, so recycled rows stay
        // without it.
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageView icon = holder.itemView.findViewById(R.id.icon);
        ImgLoadHelp.getInstance().loadNetImg(context.getApplicationContext(), icon, list.get(position));
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; the position is the one captured at this bind.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ItemClickEvent(position);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void ItemClickEvent(int position);
    }

    @Override
    public int getItemCount() {
        // Reads the passed list on each call, so changes to that list show only after the adapter
        // is notified.
        return list.size();
    }
}
