/*
 * Shows a list of image strings as rows that each hold one ImageView. onCreateViewHolder inflates
 * items_goodsdetailimglist, ImgListViewHolder binds the icon through ButterKnife, and
 * onBindViewHolder hands the string at that position to the image loader.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.homefix.R;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

public class AdapterGoodsDetailImgList extends RecyclerView.Adapter {
    private Context context;
    private List<String> list;

    public AdapterGoodsDetailImgList(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder实例
        View view = LayoutInflater.from(context).inflate(R.layout.items_goodsdetailimglist, viewGroup, false);
        ImgListViewHolder holder = new ImgListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ImgListViewHolder holder = (ImgListViewHolder)viewHolder;
        //获取当前项的实例
        final String bean = list.get(i);
        //对ViewHolder实例的元素进行赋值
        ImgLoadHelp.getInstance().loadNetImg(context,holder.icon,bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static
    class ImgListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;

        public ImgListViewHolder(View view) {
            super(view);
            // itemView is the superclass field, which super(view) has already set to view, so
            // binding against it finds the same child views.
            ButterKnife.bind(this,itemView);
        }
    }

}
