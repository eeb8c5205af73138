/*
 * Renders a list of shop orders. Each row shows the order number, an optional status line, the
 * action buttons that fit the order's status, and one child view per product in the order.
 * MyBaseAdapter holds the list and context. onCreateViewHolder inflates a row, whose holder binds
 * its views through ButterKnife, and onBindViewHolder fills it. Button taps go, with the row
 * position, to a ShoppingOrderEventInterface set by the caller, while a tap on the row itself
 * opens ShoppingOrderDetailActivity with the order id. The two setters only change fields read at
 * bind time, so they affect rows bound afterwards.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.shopping.BeanResponseShopOrderList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.homefix.shopping.ShoppingOrderDetailActivity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.ShoppingOrderEventInterface;

import java.util.List;

public class AdapterShoppingOrder extends MyBaseAdapter {
    /**
     * When true, the status text is shown on every row. When false it is hidden, though its text
     * is still set.
     */
    private boolean modeAll = true;
    /**
     * May stay null, in which case every button listener checks it and does nothing.
     */
    private ShoppingOrderEventInterface eventInterface;

    public void setEventInterface(ShoppingOrderEventInterface eventInterface) {
        this.eventInterface = eventInterface;
    }

    public void setModeAll(boolean modeAll) {
        this.modeAll = modeAll;
    }

    public AdapterShoppingOrder(List<BeanResponseShopOrderList.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent and not attached here. The holder's constructor then binds its
        // fields through ButterKnife.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_shoppingorder, null, false);

        return new OrderViewHolder(view);
    }

    /**
     * Appends one child view per entry in bean.getOrder_product() to parent, showing image, name,
     * option name, price and quantity. It never clears parent, so the caller must do that on reuse
     * or children pile up. An empty product list adds nothing, and a null list throws.
     */
    private void addChildItem(LinearLayout parent, BeanResponseShopOrderList.DataBean bean) {
        for (int i = 0; i < bean.getOrder_product().size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.items_shoppingorder_child, null, false);
            ImageView iconIv = view.findViewById(R.id.icon);
            TextView nameTv = view.findViewById(R.id.name);
            TextView servicetypeTv = view.findViewById(R.id.servicetype);
            TextView priceTv = view.findViewById(R.id.price);
            TextView numTv = view.findViewById(R.id.num);
            ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(), iconIv, bean.getOrder_product().get(i).getImage());
            nameTv.setText(bean.getOrder_product().get(i).getName());
            servicetypeTv.setText(bean.getOrder_product().get(i).getOptions_name().toString());
            // Price is prefixed with "HK$ " and quantity with "X", so 3 units show as X3.
            priceTv.setText("HK$ " + BigDecimalHelp.decimalFormat(bean.getOrder_product().get(i).getOptions_price()));
            numTv.setText("X" + bean.getOrder_product().get(i).getNumber());

            parent.addView(view);
        }

    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        // Elements of getList() must be DataBean instances, or this cast throws
        // ClassCastException.
        BeanResponseShopOrderList.DataBean bean = (BeanResponseShopOrderList.DataBean) getList().get(position);
        viewHolder.ordernumber.setText(getContext().getString(R.string.order_ordernumber) + bean.getStore_order_sn());
        // Visibility follows modeAll, but the status text below is set in both modes.
        if (modeAll) {
            viewHolder.orderstate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderstate.setVisibility(View.GONE);
        }
        // All six buttons are hidden first because a recycled holder may still show the buttons of
        // the order it last displayed. The switch then reveals only those for this status.
        viewHolder.confirmtopay.setVisibility(View.GONE);
        viewHolder.cancelorder.setVisibility(View.GONE);
        viewHolder.confirmreceive.setVisibility(View.GONE);
        viewHolder.deleteorder.setVisibility(View.GONE);
        viewHolder.commentnow.setVisibility(View.GONE);
        viewHolder.seecomment.setVisibility(View.GONE);
        /*订单状态（0待支付1待收货2待评价3已完成5已取消）*/
        switch (bean.getStatus()) {
            // Status 4 and any value not listed fall to default, which shows the unknown-status
            // text with no buttons. Status 5 also reveals no buttons.
            case 0:
                viewHolder.orderstate.setText(getContext().getString(R.string.order_waitforpay2));
                viewHolder.cancelorder.setVisibility(View.VISIBLE);
                viewHolder.confirmtopay.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.orderstate.setText(getContext().getString(R.string.order_waitforreceive));
                viewHolder.confirmreceive.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.orderstate.setText(getContext().getString(R.string.order_waitforcomment));
                viewHolder.commentnow.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.orderstate.setText(getContext().getString(R.string.order_over));
                viewHolder.seecomment.setVisibility(View.VISIBLE);
                viewHolder.deleteorder.setVisibility(View.VISIBLE);
                break;
            case 5:
                viewHolder.orderstate.setText(getContext().getString(R.string.order_canceled));
                break;
            default:
                viewHolder.orderstate.setText(getContext().getString(R.string.order_unknowstatus));
                break;
        }


        // Clearing first matters because addChildItem only appends. Without it a reused row would
        // keep the previous order's product views.
        viewHolder.childlay.removeAllViews();
        addChildItem(viewHolder.childlay, bean);

        // The order id is sent as a string extra under the key "id", so id 42 becomes "42".
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                intentBuild.getIntent().putExtra("id", bean.getId() + "");
                intentBuild.toOtherPage(getContext(), ShoppingOrderDetailActivity.class);
            }
        });

        // Each listener below forwards the position given to this bind call. Hidden buttons still
        // get listeners but cannot be tapped while GONE. Rebinding replaces them, so the latest
        // position wins.
        viewHolder.seecomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventInterface != null) {
                    eventInterface.EventSeeComment(position);
                }
            }
        });
        viewHolder.deleteorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventInterface != null) {
                    eventInterface.EventDeleteOrder(position);
                }
            }
        });
        viewHolder.commentnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventInterface != null) {
                    eventInterface.EventCommentRightNow(position);
                }
            }
        });
        viewHolder.confirmreceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventInterface != null) {
                    eventInterface.EventConfirmReceive(position);
                }

            }
        });
        viewHolder.cancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventInterface != null) {
                    eventInterface.EventCancleOrder(position);
                }
            }
        });
        viewHolder.confirmtopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventInterface != null) {
                    eventInterface.EventPayRightNow(position);
                }
            }
        });


    }

    static class OrderViewHolder extends MyBaseViewHolder {
        @BindView(R.id.ordernumber)
        TextView ordernumber;
        @BindView(R.id.orderstate)
        TextView orderstate;
        @BindView(R.id.confirmtopay)
        Button confirmtopay;
        @BindView(R.id.cancelorder)
        Button cancelorder;
        @BindView(R.id.deleteorder)
        Button deleteorder;
        @BindView(R.id.commentnow)
        Button commentnow;
        @BindView(R.id.seecomment)
        Button seecomment;
        @BindView(R.id.confirmreceive)
        Button confirmreceive;
        @BindView(R.id.childlay)
        LinearLayout childlay;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
