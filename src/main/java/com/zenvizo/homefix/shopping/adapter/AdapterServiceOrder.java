/*
 * Lists service orders as rows that show the order number, status text, a thumbnail, address,
 * service type, visit time and description, plus action buttons that depend on the order status.
 * It extends MyBaseAdapter, which supplies the list and context through getList and getContext.
 * onCreateViewHolder inflates items_serviceorder, and OrderViewHolder binds the views through
 * ButterKnife. Button taps are passed on as row positions to an optional
 * ServiceOrderEventInterface registered with setEventInterface. A tap elsewhere on the row opens
 * ServiceOrderDetailActivity with the order id.
 */
package com.zenvizo.homefix.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.service.BeanResponseServiceOrder;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.homefix.service.ServiceOrderDetailActivity;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.ServiceOrderEventInterface;

import java.util.List;

public class AdapterServiceOrder extends MyBaseAdapter {

    private String currMode="";

    /**
     * This stays null until setEventInterface is called. Every button listener checks for null, so
     * taps made before then, or with no interface set, do nothing.
     */
    private ServiceOrderEventInterface eventInterface;

    /**
     * The list is handed to MyBaseAdapter and read back through getList, which is why
     * onBindViewHolder casts each element to DataBean.
     */
    public AdapterServiceOrder(List<BeanResponseServiceOrder.DataBean> list, Context context, String mode) {
        super(list, context);
        currMode = mode;
    }

    public void setEventInterface(ServiceOrderEventInterface eventInterface) {
        this.eventInterface = eventInterface;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        //创建ViewHolder实例
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_serviceorder,null,false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, final int position) {
        OrderViewHolder viewHolder = (OrderViewHolder)holder;
        final BeanResponseServiceOrder.DataBean bean = (BeanResponseServiceOrder.DataBean)getList().get(position);
        //初始化
        viewHolder.offer.setText("");
        viewHolder.offer.setVisibility(View.GONE);
        viewHolder.cancelorder.setVisibility(View.GONE);
        viewHolder.checkcomment.setVisibility(View.GONE);
        viewHolder.commentnow.setVisibility(View.GONE);
        viewHolder.confirmfee.setVisibility(View.GONE);
        viewHolder.deleteorder.setVisibility(View.GONE);
        viewHolder.feenotright.setVisibility(View.GONE);
        viewHolder.reallocation.setVisibility(View.GONE);
        viewHolder.viewBill.setVisibility(View.GONE);
        //订单号
        viewHolder.ordernumber.setText(getContext().getString(R.string.order_ordernumber)+bean.getService_order_sn());
        //状态
        switch (bean.getStatus()) {
            case 0:
                viewHolder.orderstate.setText(getContext().getString(R.string.waitForAllot));
                viewHolder.cancelorder.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.orderstate.setText(getContext().getString(R.string.alloted));
                viewHolder.offer.setText(getContext().getString(R.string.after_received_text));
                viewHolder.cancelorder.setVisibility(View.VISIBLE);
                // When is_contact is 0, the reallocation button and the after-received offer text
                // are shown. Any other value keeps both hidden.
                if (bean.getIs_contact() == 0) {
                    viewHolder.reallocation.setVisibility(View.VISIBLE);
                    viewHolder.offer.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.reallocation.setVisibility(View.GONE);
                    viewHolder.offer.setVisibility(View.GONE);
                }
                break;
            case 2:
                viewHolder.orderstate.setText(getContext().getString(R.string.waitForPay));
                // The price line joins two string resources, a full-width colon and the price
                // formatted by BigDecimalHelp.decimalFormat.
                viewHolder.offer.setText(getContext().getString(R.string.masterGather)+getContext().getString(R.string.repaircheck_moneytag)+"："+BigDecimalHelp.decimalFormat(bean.getService_order_price()));
                viewHolder.offer.setVisibility(View.VISIBLE);
                viewHolder.feenotright.setVisibility(View.VISIBLE);
                viewHolder.confirmfee.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.orderstate.setText(getContext().getString(R.string.waitForEvaluate));
                viewHolder.commentnow.setVisibility(View.VISIBLE);
                viewHolder.viewBill.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.orderstate.setText(getContext().getString(R.string.over));
                viewHolder.deleteorder.setVisibility(View.VISIBLE);
                viewHolder.checkcomment.setVisibility(View.VISIBLE);
                viewHolder.viewBill.setVisibility(View.VISIBLE);
                break;
            case 5:
                viewHolder.orderstate.setText(getContext().getString(R.string.canceled));
                break;
            case 6:
                viewHolder.orderstate.setText(getContext().getString(R.string.refusePrice));
                viewHolder.offer.setText(getContext().getString(R.string.waitForResetPrice));
                viewHolder.offer.setVisibility(View.VISIBLE);
                break;
        }
        //图片
        if ( bean.getFiles()==null ||  bean.getFiles().equals("") || bean.getFiles().size() == 0 ) {
            ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(),viewHolder.icon,"");
            viewHolder.videoplay.setVisibility(View.GONE);
        } else if (bean.getFiles() != null && !bean.getFiles().equals("") && bean.getFiles().size()>0) {
            // An image file is loaded directly. Anything else, such as "clip.mp4", is treated as a
            // video: a frame is loaded as the thumbnail with the argument 100, and the play
            // overlay is shown.
            if (isImage(bean.getFiles().get(0))) {
                ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(),viewHolder.icon,bean.getFiles().get(0));
                viewHolder.videoplay.setVisibility(View.GONE);
            } else {
                ImgLoadHelp.getInstance().loadVideoScreenshot(getContext().getApplicationContext(),viewHolder.icon,bean.getFiles().get(0),100);
                viewHolder.videoplay.setVisibility(View.VISIBLE);
            }
        } else {
            ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(),viewHolder.icon,"");
            viewHolder.videoplay.setVisibility(View.GONE);
        }
        //地址
        viewHolder.address.setText(getContext().getString(R.string.serviceorder_dropinaddr)+bean.getAddress());
        //服务类型
        viewHolder.servicetype.setText(getContext().getString(R.string.serviceorder_servicetype)+bean.getCategory());
        //上门时间
        viewHolder.dropintime.setText(getContext().getString(R.string.serviceorder_dropintime)+bean.getVisit_time()+bean.getPeriod_time());
        //问题描述
        viewHolder.description.setText(bean.getOptions());

        //事件
        viewHolder.reallocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventReallocation(position);
                }
            }
        });
        viewHolder.cancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventCancelOrder(position);
                }
            }
        });
        viewHolder.checkcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventCheckComment(position);
                }
            }
        });
        viewHolder.commentnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventCommentRightNow(position);
                }
            }
        });
        viewHolder.confirmfee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventConfirmFee(position);
                }
            }
        });
        viewHolder.deleteorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventDeleteOrder(position);
                }
            }
        });
        viewHolder.feenotright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventFeeNotRight(position);
                }
            }
        });
        viewHolder.viewBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventInterface!=null) {
                    eventInterface.EventViewBill(position);
                }
            }
        });

        // The row tap does not go through eventInterface. It builds an intent that carries only
        // the order id and opens ServiceOrderDetailActivity directly.
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelp.IntentBuild build = IntentHelp.getInstance().getIntentBuild();
                Intent intent = build.getIntent();
                intent.putExtra("id",bean.getId());
                build.toOtherPage(getContext(),ServiceOrderDetailActivity.class);
            }
        });
    }

    /**
     * Checks the text from the last dot onward, lowercased, for a known image extension. For
     * example "a.PNG" gives ".png", which is true, and "b.mp4" gives false. Because contains is
     * used, ".jpg2" also counts as an image. A name with no dot has no extension, so it is no
     * image.
     */
    private boolean isImage(String filename) {
        //获取扩展名
        String extension = filename.lastIndexOf(".") == -1 ? "" : filename.substring(filename.lastIndexOf("."));
        // The last dot is searched over the whole string, so a name like "dir.v2/file" gives the
        // extension ".v2/file" and is not counted as an image.
        if (extension.toLowerCase().contains("jpg") || extension.toLowerCase().contains("jpeg") || extension.toLowerCase().contains("png") || extension.toLowerCase().contains("gif") || extension.toLowerCase().contains("webp")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds one row's views so they can be reused across binds. ButterKnife.bind in the
     * constructor fills every annotated field from the view and throws if any id is absent.
     */
    static
    class OrderViewHolder extends MyBaseViewHolder {
        @BindView(R.id.ordernumber)
        TextView ordernumber;
        @BindView(R.id.orderstate)
        TextView orderstate;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.servicetype)
        TextView servicetype;
        @BindView(R.id.dropintime)
        TextView dropintime;
        @BindView(R.id.description)
        TextView description;
        /**
         * Statuses 1, 2 and 6 each use this view for a different message, which is why binding
         * clears its text as well as hiding it.
         */
        @BindView(R.id.offer)
        TextView offer;
        @BindView(R.id.deleteorder)
        Button deleteorder;
        @BindView(R.id.checkcomment)
        Button checkcomment;
        @BindView(R.id.cancelorder)
        Button cancelorder;
        @BindView(R.id.feenotright)
        Button feenotright;
        @BindView(R.id.confirmfee)
        Button confirmfee;
        @BindView(R.id.commentnow)
        Button commentnow;
        @BindView(R.id.reallocation)
        Button reallocation;
        @BindView(R.id.viewBill)
        Button viewBill;
        /**
         * The play overlay, shown only when the first file is not recognized as an image.
         */
        @BindView(R.id.videoplay)
        ImageView videoplay;
        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
