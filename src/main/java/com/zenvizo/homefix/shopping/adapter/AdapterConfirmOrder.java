/*
 * Shows the goods of an order being confirmed, one row per product, with the cover image, name,
 * chosen attribute values, quantity and price. onBindViewHolder asks getAttr to match the cart
 * entry's store option id against the product's SKUs. getAttr then maps that SKU's option and
 * value id pairs onto the product's attribute names and value labels. If a SKU matches, its
 * selling price replaces the product's price. The currency tag is read from resources once and put
 * in front of every price.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.category.BeanProductAttribute;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;

import java.util.List;

public class AdapterConfirmOrder extends RecyclerView.Adapter {
    private List<ResponseGoodsDetail2.DataBean> list;
    private Context context;
    /**
     * Currency prefix from the repaircheck_moneytag string resource, read once in the constructor.
     */
    private String moneyTag;

    public AdapterConfirmOrder(Context context, List<?> list) {
        this.context = context;
        // Unchecked cast: the list must hold ResponseGoodsDetail2.DataBean items, or binding a row
        // throws ClassCastException.
        this.list = (List<ResponseGoodsDetail2.DataBean>) list;
        moneyTag = context.getString(R.string.repaircheck_moneytag);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_confirmorder, parent, false);
        return new ConfirmOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfirmOrderViewHolder viewHolder = (ConfirmOrderViewHolder) holder;
        ResponseGoodsDetail2.DataBean bean = list.get(position);
        ImgLoadHelp.getInstance().loadNetImg(context.getApplicationContext(), viewHolder.godsicon, bean.getCover_image());
        viewHolder.name.setText(bean.getName());
        // strings[0] is the attribute text. strings[1] is the matched SKU's selling price, or the
        // product's own price if no SKU matched.
        String[] strings = getAttr(bean);
        viewHolder.attr.setText(strings[0]);
        // The quantity is shown as X followed by the cart number, for example X2.
        viewHolder.num.setText("X" + bean.getCart_info().getNumber());
        // The price is shown as getAttr returns it, without multiplying by the cart quantity.
        viewHolder.price.setText(moneyTag + " " + BigDecimalHelp.decimalFormat(strings[1]));
    }

    private String getPrice(String price, String num) {
        double p = Double.parseDouble(price);
        double n = Double.parseDouble(num);
        return BigDecimalHelp.numberFormat(p * n);
    }

    /**
     * Returns {attribute text, price}. Example: store option id 7 matches the SKU with id 7, whose
     * pairs are (3, 12) and (5, 20). If attribute 3 is Color with value 12 labelled Red, and
     * attribute 5 is Size with value 20 labelled L, the text is "Color:Red,Size:L".
     */
    private String[] getAttr(ResponseGoodsDetail2.DataBean bean) {
        String[] strings = new String[2];
        int store_options_id = bean.getCart_info().getStore_options_id();
        StringBuffer sb = new StringBuffer();
        String price = bean.getSelling_price();
        // Stays null when no SKU matches or the matched SKU has no pairs; in both cases the
        // attribute text comes out empty.
        int[][] ss = null;
        for (int i = 0; i < bean.getProduct_sku().size(); i++) {
            if (bean.getProduct_sku().get(i).getId() == store_options_id) {
                price = bean.getProduct_sku().get(i).getSelling_price();
                int relateds = bean.getProduct_sku().get(i).getProduct_sku_attribute_related().size();
                // The array is created only for a non-empty pair list. With zero pairs the inner
                // loop never runs, so ss is never indexed while null.
                if (relateds>0){
                    ss = new int[relateds][2];
                }
                for (int j = 0; j < relateds; j++) {
                    int a = bean.getProduct_sku().get(i).getProduct_sku_attribute_related().get(j).getProduct_attribute_option_id();
                    int b = bean.getProduct_sku().get(i).getProduct_sku_attribute_related().get(j).getProduct_attribute_option_value_id();
                    ss[j][0] = a;
                    ss[j][1] = b;
                }
                // The first SKU whose id matches wins; the rest are not checked.
                break;
            }
        }
        // The text follows the order of product_attribute, not the order of the SKU's pairs.
        for (int i = 0; i < bean.getProduct_attribute().size(); i++) {
            if (ss!=null){
                for (int j = 0; j < ss.length; j++) {
                    if (bean.getProduct_attribute().get(i).getProduct_attribute_option_id()==ss[j][0]){
                        for (int k = 0; k < bean.getProduct_attribute().get(i).getData().size(); k++) {
                            if (bean.getProduct_attribute().get(i).getData().get(k).getProduct_attribute_option_value_id()==ss[j][1]){
                                sb.append(bean.getProduct_attribute().get(i).getName());
                                sb.append(":");
                                sb.append(bean.getProduct_attribute().get(i).getData().get(k).getProduct_attribute_option_value());
                                sb.append(",");
                                break;
                            }
                        }
                        // Once an attribute's option id matches a pair, no more pairs are checked
                        // for that attribute, even if none of its values matched.
                        break;
                    }
                }
            }
        }
        // Drops the trailing comma left after the last appended pair.
        if (sb.length()>0){
            sb.deleteCharAt(sb.length()-1);
        }
        strings[0] = sb.toString();
        strings[1] = price;
        return strings;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ConfirmOrderViewHolder extends RecyclerView.ViewHolder {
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

        public ConfirmOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
