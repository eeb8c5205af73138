/*
 * Shows favourited products in a RecyclerView with cover image, name and price, and supports a
 * selection mode. Each ProductBean carries two flags: showSelect decides whether the check icon
 * appears, and selected is what the icon toggles. Tapping a row opens GoodsDetail2Activity with
 * the product id. Tapping the icon flips selected, rebinds every row and then reports the position
 * to the listener. The adapter reads and writes the caller's list directly.
 */
package com.zenvizo.homefix.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.mine.BeanResponseCollection2;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.GoodsDetail2Activity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;

import java.util.List;

public class AdapterMyCollection extends RecyclerView.Adapter {

    public interface CollectionClickListener{
        void CollectClickEvent(int position);
    }

    /**
     * This holds the caller's list itself, not a copy, so selection changes made here show up in
     * the caller's beans.
     */
    private List<BeanResponseCollection2.DataBean.ProductBean> list=null;
    private Context context;
    private  CollectionClickListener listener;

    public AdapterMyCollection(List<BeanResponseCollection2.DataBean.ProductBean> list,Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so root layout params apply
        // and RecyclerView can attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.items_mycollection, parent, false);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CollectViewHolder viewHolder = (CollectViewHolder) holder;

        String url = list.get(position).getCover_image();//图片
        // The image loader gets the application context, not the adapter's context.
        ImgLoadHelp.getInstance().loadNetImg(context.getApplicationContext(), viewHolder.goodsicon, url);

        viewHolder.goodsname.setText(list.get(position).getName());
        String price = list.get(position).getSelling_price();//价格
        // A null price is replaced with "" before it is passed to decimalFormat.
        if (price==null){
            price="";
        }
        viewHolder.goodsprice.setText("HK$ "+ BigDecimalHelp.decimalFormat(price));

        // Both visibility and image are set on every path, so a recycled holder cannot show a
        // stale check state.
        if (list.get(position).isShowSelect()){
            viewHolder.selecticon.setVisibility(View.VISIBLE);
            if (list.get(position).isSelected()){
                viewHolder.selecticon.setImageResource(R.mipmap.cart_img05);//选中
            }else{
                viewHolder.selecticon.setImageResource(R.mipmap.cart_img04);//没选中
            }
        }else{
            viewHolder.selecticon.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                // position is the value captured at bind time.
                intentBuild.getIntent().putExtra("id",list.get(position).getId());
                intentBuild.toOtherPage(context, GoodsDetail2Activity.class);
            }
        });

        viewHolder.selecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before notifyDataSetChanged, so the redraw shows the new
                // icon and the listener sees the updated state.
                list.get(position).setSelected(!list.get(position).isSelected());
                // This rebinds every row, not just the tapped one.
                notifyDataSetChanged();

                if (listener!=null){
                    listener.CollectClickEvent(position);
                }
            }
        });
    }

    /**
     * This replaces any earlier listener, and passing null stops callbacks.
     */
    public void setCollectionClickListener(CollectionClickListener listener){
        this.listener= listener;
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so after the caller changes that list the adapter
        // must be notified.
        return list.size();
    }

    static class CollectViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goodsicon)
        ImageView goodsicon;
        @BindView(R.id.selecticon)
        ImageView selecticon;
        @BindView(R.id.goodsname)
        TextView goodsname;
        @BindView(R.id.goodsprice)
        TextView goodsprice;

        public CollectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
