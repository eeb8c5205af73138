/*
 * Shows the chosen comment images plus an add tile in a RecyclerView. Items of type 2 show a fixed
 * placeholder image with no delete button; other items load the image file at their path and can
 * be deleted. Deleting edits the shared list in place and refreshes all rows, and tapping any
 * icon, the add tile included, reports its position to an optional listener.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanShoppingCommentImg;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

public class AdapterShoppingCommentImg extends RecyclerView.Adapter{
    private List<BeanShoppingCommentImg> list;
    private Context context;

    public AdapterShoppingCommentImg(List<BeanShoppingCommentImg> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, since the
        // RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.items_shoppingcomment_img,parent,false);
        return new ImgViewHolder(view);
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        final ImgViewHolder imgViewHolder=(ImgViewHolder)holder;
        final BeanShoppingCommentImg bean=list.get(position);
        // Type 2 marks the add tile; it is also the type appended after a deletion from a full
        // list.
        if(bean.getType()==2){
            imgViewHolder.delete.setVisibility(View.GONE);
            ImgLoadHelp.getInstance().loadResourceImg(context.getApplicationContext(),imgViewHolder.icon,R.mipmap.service_img05);
        }else{
            imgViewHolder.delete.setVisibility(View.VISIBLE);
            ImgLoadHelp.getInstance().loadFileImg(context,imgViewHolder.icon,bean.getPath());
        }
        imgViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full list has no "add" item, so one is appended again after removing an image
                if (list.size()==9&&list.get(list.size()-1).getType()!=2){
                    // E.g. nine images and no tile: one is removed and a tile appended, leaving
                    // eight images plus the tile; eight images plus a tile also has size nine but
                    // ends in type 2, so it takes the plain removal.
                    list.remove(position);
                    BeanShoppingCommentImg img=new BeanShoppingCommentImg();
                    img.setType(2);
                    img.setIconId(R.mipmap.service_img05);
                    list.add(img);
                }else{
                    list.remove(position);
                }
                // A full refresh is needed because every later item's position shifts and the
                // listeners hold positions captured at bind time.
                notifyDataSetChanged();
            }
        });
        imgViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.ItemClickEvent(position);
                }
            }
        });
    }
    private ItemClickListener listener;
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    public interface ItemClickListener{
        void ItemClickEvent(int index);
    }
    @Override
    public int getItemCount() {
        // Counts the add tile as an item when it is present.
        return list.size();
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.delete)
        ImageView delete;

        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
