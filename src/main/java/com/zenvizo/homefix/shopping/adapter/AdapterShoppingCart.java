/*
 * Shows cart entries as swipeable rows with a select icon, picture, name, chosen attribute text,
 * price, quantity and add, subtract and delete controls. For each row, getAttr turns the SKU id
 * stored in the cart info into readable attribute text and that SKU's price, and onBindViewHolder
 * fills the views from it and wires the clicks. Selection and swipe state are written back onto
 * the bean, so a recycled holder shows the right state when rebound. Quantity, attribute,
 * selection and delete taps go to optional listeners by position, and tapping the row opens the
 * goods detail page.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.category.BeanProductAttribute;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.GoodsDetail2Activity;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class AdapterShoppingCart extends MyBaseAdapter {
    public AdapterShoppingCart(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // With a null parent the root's layout_* attributes are not applied to the inflated row.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.items_shoppingcart,null,false);
        return new ViewHolder(view);
    }

    /**
     * One manager shared by every row; each row's swipe listener forwards open changes and
     * close-all requests to it so rows are handled together.
     */
    private SlideManager manager=new SlideManager();

    /**
     * Builds the "name:value,name:value" text for the selected SKU and returns it together with its price.
     */
    private String[] getAttr(final ResponseGoodsDetail2.DataBean bean){
        // If no entry in product_sku has this id, price stays at the product's selling price and
        // attributes stays null, so the text comes out empty.
        int id=bean.getCart_info().getStore_options_id();
        StringBuffer stringBuffer=new StringBuffer();
        String price=bean.getSelling_price();
        int[][] attributes=null;
        for (int i=0;i<bean.getProduct_sku().size();i++){
            if (bean.getProduct_sku().get(i).getId()==id){
                price=bean.getProduct_sku().get(i).getSelling_price();
                int length=bean.getProduct_sku().get(i).getProduct_sku_attribute_related().size();
                // A SKU with no related attributes leaves the array null, giving empty text while
                // still using the SKU's price.
                if (length>0) {
                    attributes = new int[length][2];
                }
                for(int j=0;j<length;j++){
                    int optionId = bean.getProduct_sku().get(i).getProduct_sku_attribute_related().get(j).getProduct_attribute_option_id();
                    int valueId=bean.getProduct_sku().get(i).getProduct_sku_attribute_related().get(j).getProduct_attribute_option_value_id();
                    attributes[j][0]=optionId;
                    attributes[j][1]=valueId;
                }
                break;
            }
        }
        // Text follows the order of product_attribute, not the SKU's list, and each attribute adds
        // at most one pair; e.g. SKU pairs (3,10) and (5,21) with option 3 "Color" holding value
        // 10 "Red" and option 5 "Size" holding value 21 "L" build "Color:Red,Size:L,".
        for (int i=0;i<bean.getProduct_attribute().size();i++){
            if (attributes!=null){
                for (int j=0;j<attributes.length;j++){
                    if(bean.getProduct_attribute().get(i).getProduct_attribute_option_id()==attributes[j][0]){
                        for(int k=0;k<bean.getProduct_attribute().get(i).getData().size();k++){
                            if (bean.getProduct_attribute().get(i).getData().get(k).getProduct_attribute_option_value_id()==attributes[j][1]){
                                stringBuffer.append(bean.getProduct_attribute().get(i).getName());
                                stringBuffer.append(":");
                                stringBuffer.append(bean.getProduct_attribute().get(i).getData().get(k).getProduct_attribute_option_value());
                                stringBuffer.append(",");
                                break;
                            }
                        }
                        // Stops at the first attribute entry whose option id matches, even when
                        // none of its values matched, so that attribute then adds nothing.
                        break;
                    }
                }
            }
        }
        // Drops the trailing comma, e.g. "Color:Red,Size:L," becomes "Color:Red,Size:L"; an empty
        // buffer is left as it is.
        if (stringBuffer.length()>0){
            stringBuffer.deleteCharAt(stringBuffer.length()-1);
        }
        // Index 0 is the attribute text and index 1 the price string used by onBindViewHolder.
        return new String[]{stringBuffer.toString(),price};
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, final int position) {
        final ViewHolder viewHolder=(ViewHolder)holder;
        // Assumes every list item is a goods detail DataBean; any other type fails this cast.
        final ResponseGoodsDetail2.DataBean bean=(ResponseGoodsDetail2.DataBean)getList().get(position);

        viewHolder.name.setText(bean.getName());
        String[] str=getAttr(bean);
        viewHolder.attr.setText(str[0]);
        viewHolder.price.setText("HK$ "+ BigDecimalHelp.decimalFormat(str[1]));
        // INVISIBLE rather than GONE keeps the attribute line's space, so rows with and without
        // attributes keep the same layout.
        if (TextUtils.isEmpty(str[0])){
            viewHolder.attr.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.attr.setVisibility(View.VISIBLE);
        }
        // Concatenating with "" makes a string; passing the int directly to setText would be read
        // as a string resource id.
        viewHolder.num.setText(""+bean.getCart_info().getNumber());
        ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(),viewHolder.godsicon,bean.getCover_image());

        // Both branches set an image so a recycled holder never keeps the previous row's icon.
        if (bean.isSelected()){
            viewHolder.selecticon.setImageResource(R.mipmap.cart_img05);
        }else{
            viewHolder.selecticon.setImageResource(R.mipmap.cart_img04);
        }
        // Restores the swipe state saved on the bean, so a recycled holder does not show another
        // row as open.
        viewHolder.slidelayout.setOpen(bean.isOpen(),false);
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's open flag is cleared before closing so a later rebind does not reopen
                // the row.
                if (bean.isOpen()) {
                    bean.setOpen( false);
                }
                viewHolder.slidelayout.close();
                if(listener!=null){
                    // Passes the position captured at bind time; this adapter does not remove the
                    // item itself.
                    listener.DeleteItemClickEvent(position);
                }
            }
        });
        viewHolder.selecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is flipped before the full refresh and before the listener runs, so
                // both see the new selection state.
                bean.setSelected( !bean.isSelected());
                notifyDataSetChanged();
                if (pressListener!=null){
                    pressListener.SelectIconPressEvent(position);
                }
            }
        });
        viewHolder.slidelayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean open) {
                // Saving the state on the bean is what lets setOpen restore it on the next bind.
                bean.setOpen( open);
                manager.onChange(slideLayout,open);
            }

            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                return manager.closeAll(slideLayout);
            }
        });

        // Attribute taps are switched off only when both text and price are empty; a product with
        // a price but no attributes still gets a listener.
        if(TextUtils.isEmpty(str[0])&&TextUtils.isEmpty(str[1])){
            viewHolder.attr.setOnClickListener(null);
        }else{
            viewHolder.attr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attributePressListener!=null){
                        attributePressListener.AttributePressEvent(position);
                    }
                }
            });
        }
        viewHolder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true means add and false subtract; the adapter does not change the quantity
                // itself, so the listener must update the data and refresh.
                if (numCalculateListener!=null){
                    numCalculateListener.NumCalculateEvent(position,true);
                }
            }
        });
        viewHolder.subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numCalculateListener!=null){
                    numCalculateListener.NumCalculateEvent(position,false);
                }
            }
        });
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.IntentBuild intentBuild= IntentHelp.getInstance().getIntentBuild();
                // The detail page receives the product id under the extra key "id".
                intentBuild.getIntent().putExtra("id",bean.getId());
                intentBuild.toOtherPage(getContext(), GoodsDetail2Activity.class);
            }
        });
    }
    public void setNumCalculateListener(NumCalculateListener numCalculateListener) {
        this.numCalculateListener = numCalculateListener;
    }
    /**
     * Each listener below is optional; while it is null the matching tap is ignored.
     */
    private NumCalculateListener numCalculateListener;
    public interface NumCalculateListener{
        void NumCalculateEvent(int index,boolean isAdd);
    }
    private AttributePressListener attributePressListener;
    public void setAttributePressListener(AttributePressListener attributePressListener) {
        this.attributePressListener = attributePressListener;
    }
    public interface AttributePressListener{
        void AttributePressEvent(int index);
    }
    private SelectIconPressListener pressListener;
    public void setSelectIconPressListener(SelectIconPressListener pressListener) {
        this.pressListener = pressListener;
    }
    public interface SelectIconPressListener{
        void SelectIconPressEvent(int index);
    }
    public void setDeleteItemClickListener(DeleteItemClickListener listener) {
        this.listener = listener;
    }
    private DeleteItemClickListener listener;
    public interface DeleteItemClickListener{
        void DeleteItemClickEvent(int index);
    }
    /**
     * Fields are package-private so the binding class can assign them when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder extends MyBaseViewHolder{
        @BindView(R.id.selecticon)
        ImageView selecticon;
        @BindView(R.id.godsicon)
        ImageView godsicon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.attr)
        TextView attr;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.slidelayout)
        SlideLayout slidelayout;
        @BindView(R.id.subtract)
        TextView subtract;
        @BindView(R.id.add)
        TextView add;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
