/*
 * Shows a list of second-level store category beans as rows of an image plus a name, and opens a
 * single-category goods screen when a row is tapped. onCreateViewHolder inflates
 * items_fragshopping, and ShoppingViewHolder binds its views through ButterKnife. onBindViewHolder
 * fills the row from the bean at that position and attaches the tap listener. The list passed to
 * the constructor is stored as is and read on every count and bind.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanResponseGoodsTypeList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.shopping.SingleGoodsTypeActivity;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;

import java.util.List;

public class AdapterFragShopping extends RecyclerView.Adapter{
    private Context context;

    private List<BeanResponseGoodsTypeList.DataBean.WithStoreCategoryTwoBean> list;

    public AdapterFragShopping(List<BeanResponseGoodsTypeList.DataBean.WithStoreCategoryTwoBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //创建ViewHolder实例
        View view = LayoutInflater.from(context).inflate(R.layout.items_fragshopping, viewGroup, false);
        ShoppingViewHolder holder = new ShoppingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ShoppingViewHolder holder = (ShoppingViewHolder)viewHolder;
        //获取当前项的实例
        final BeanResponseGoodsTypeList.DataBean.WithStoreCategoryTwoBean bean = list.get(i);
        //对ViewHolder实例的元素进行赋值
        holder.text.setText(bean.getName());
        ImgLoadHelp.getInstance().loadNetImg(context.getApplicationContext(),holder.icon, bean.getApp_image());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.IntentBuild build = IntentHelp.getInstance().getIntentBuild();
                Intent intent = build.getIntent();
                // The extras carry the name, a fixed "normal" tag, the id and the whole bean.
                // Intent only accepts the bean as an extra if it is Serializable or Parcelable.
                intent.putExtra("name",bean.getName());
                intent.putExtra("tag","normal");
                intent.putExtra("id",bean.getId());
                intent.putExtra("data",bean);
                build.toOtherPage(context, SingleGoodsTypeActivity.class);
            }
        }
        );

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the row count is read straight from its size.
        return list.size();
    }

    static
    class ShoppingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.text)
        TextView text;

        /**
         * This field has the same name as RecyclerView.ViewHolder's itemView and is set to the
         * same view in the constructor.
         */
        View itemView;
        public ShoppingViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }

}
