/*
 * Bottom sheet for adding a product to the cart. It shows the product's image, name and price,
 * lets the user pick one option from a tag list, and sets a quantity with plus and minus buttons.
 * Either setData overload fills the views and refills the option list that the tag adapter reads,
 * then refreshes the tags. Confirm checks the selection and quantity before handing both to the
 * listener and closing.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.data.bean.shopping.BeanResponseGoodsDetail;
import com.zenvizo.data.bean.shopping.BeanResponseShoppingCartList;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogAddToCart extends BaseDialog implements TagFlowLayout.OnTagClickListener {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.attrbute)
    TextView attrbute;
    @BindView(R.id.tagflow)
    TagFlowLayout tagflow;
    @BindView(R.id.subtract)
    Button subtract;
    @BindView(R.id.numberedit)
    EditText numberedit;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.confirmbtn)
    Button confirmbtn;

    public interface ConfirmClickListener {
        void ConfirmClickEvent(List<BeanResponseGoodsDetail.DataBean.OptionsBean> listdata, String number);
    }

    /**
     * Without a listener, confirm runs its checks but neither reports nor closes.
     */
    private ConfirmClickListener listener;

    /**
     * Path shown in the image viewer when the icon is tapped; it is empty until setData runs.
     */
    private String imgPath = "";

    public DialogAddToCart(@NonNull Context context) {
        super(context);
        // Binding must come after super, because the BaseDialog constructor sets the content view
        // through initContent.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // getView reads the dialog's list field directly, and that field is already an empty
        // ArrayList here, so refilling it and calling notifyDataChanged redraws the tags.
        tagflow.setAdapter(new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.items_addtocartgrid, parent, false);
                textView.setText(list.get(position).getOptions_name().toString());
                if (list.get(position).isSelected()) {
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.gray_838383));
                    textView.setBackgroundResource(R.drawable.layout_nocorner_nocolor_grayborder_shape);
                }

                return textView;
            }
        });
        tagflow.setOnTagClickListener(this);
        // With focus off, the quantity text comes only from calculate and setData.
        numberedit.setFocusable(false);//不可编辑

    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Single selection: the tapped option is marked, every other one is cleared, and the price
        // switches to the tapped option's price.
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).setSelected(true);
                price.setText("HK$ " + BigDecimalHelp.decimalFormat(list.get(i).getOptions_price()));
            } else {
                list.get(i).setSelected(false);
            }
        }
        tagflow.getAdapter().notifyDataChanged();
        return false;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Runs inside the BaseDialog constructor before the window is set up, so bottom gravity,
        // full width and the bottom animation all reach init.
        setGravity(Gravity.BOTTOM);
        setWidth(MATCH_PARENT);
        setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_addtocart);
    }

    public void setData(BeanResponseGoodsDetail.DataBean dataBean) {
        // The product must carry at least one image, since the first one is read without a check.
        imgPath = dataBean.getImage().get(0);

        ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(), icon, dataBean.getImage().get(0));

        name.setText(dataBean.getName());
        // Here the price is the product's own price, not an option's, and the quantity field keeps
        // its earlier text.
        price.setText("HK$ " + BigDecimalHelp.decimalFormat(dataBean.getPrice()));
        if (dataBean.getOptions() != null) {
            attrbute.setVisibility(View.VISIBLE);
            list.clear();
            // Only references are copied, so tag taps set the selection flag on the caller's
            // option objects too.
            list.addAll(dataBean.getOptions());
        } else {
            attrbute.setVisibility(View.GONE);
            list.clear();
        }

        tagflow.getAdapter().notifyDataChanged();

    }

    public void setData(BeanResponseShoppingCartList.DataBean.StoreProductCartListBean beanResponseShoppingCartList) {
        imgPath = beanResponseShoppingCartList.getImage();

        ImgLoadHelp.getInstance().loadNetImg(getContext().getApplicationContext(), icon, beanResponseShoppingCartList.getImage());

        name.setText(beanResponseShoppingCartList.getName());
        // The cart entry's quantity is shown as it is, and with options the price is that of the
        // option already marked selected.
        numberedit.setText(beanResponseShoppingCartList.getNumber() + "");
        if (beanResponseShoppingCartList.getOptions() != null) {
            price.setText("HK$ " + BigDecimalHelp.decimalFormat(getSelectPrice(beanResponseShoppingCartList.getOptions())));
            attrbute.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(beanResponseShoppingCartList.getOptions());
        } else {
            price.setText("HK$ " + BigDecimalHelp.decimalFormat(beanResponseShoppingCartList.getPrice()));
            attrbute.setVisibility(View.GONE);
            list.clear();
        }

        tagflow.getAdapter().notifyDataChanged();
    }

    private String getSelectPrice(List<BeanResponseGoodsDetail.DataBean.OptionsBean> options) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected()) {
                return options.get(i).getOptions_price();
            }
        }
        // With no selected option, an empty string is what reaches decimalFormat.
        return "";
    }

    private List<BeanResponseGoodsDetail.DataBean.OptionsBean> list = new ArrayList<>();

    @OnClick({R.id.close, R.id.subtract, R.id.add, R.id.confirmbtn, R.id.icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.subtract:
                calculate(2);
                break;
            case R.id.add:
                calculate(1);
                break;
            case R.id.confirmbtn:
                // Checks run in order: an option must be chosen when any exist, then the quantity
                // must be present and at least 1; each failure shows a toast and keeps the dialog
                // open.
                if (!check()) return;

                String number = numberedit.getText().toString();
                if (number.equals("")) {
                    ToastUtils.getInstance().makeText("請選擇數量").show();
                    return;
                }
                if (Integer.parseInt(number) <= 0) {
                    ToastUtils.getInstance().makeText("最少選擇一件").show();
                    return;
                }
                if (listener != null) {
                    // The listener gets the option list with its selection flags, plus the
                    // quantity as text.
                    listener.ConfirmClickEvent(list, number);
                    dismiss();
                }
                break;
            case R.id.icon:
                List<String> images = new ArrayList<>();
                images.add(imgPath);
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                // The viewer gets a one-item list holding the current image path under the extra
                // "img".
                intentBuild.getIntent().putExtra("img", (Serializable) images);
                intentBuild.toOtherPage(getContext(), CheckImgActivity.class);
                break;
        }
    }

    // With no options there is nothing to select, so the check passes
    private boolean check() {

        boolean isSelected = true;
        if (list.size() > 0) {
            isSelected = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    isSelected = true;
                    break;
                }
            }
        }
        if (!isSelected) {
            ToastUtils.getInstance().makeText("請選擇商品屬性").show();
        }
        return isSelected;
    }


    public void setConfirmClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    private void calculate(int type) {
        // type 1 adds one and any other value subtracts one; the click handler passes 2 for
        // subtract.
        if (type == 1) {
            if (TextUtils.isEmpty(numberedit.getText())) {
                // An empty field counts as 0 when adding, so the first tap gives 1.
                numberedit.setText("0");
            }
            int number = Integer.parseInt(numberedit.getText().toString());

            // 9999999 is the ceiling: from 9999998 a tap gives 9999999, and the next tap only
            // shows the ismax message.
            if (number >= 9999999) {
                ToastUtils.getInstance().makeText(getContext().getString(R.string.ismax)).show();
                return;
            }
            numberedit.setText((number + 1) + "");
        } else {
            if (TextUtils.isEmpty(numberedit.getText())) {
                // An empty field becomes 1 before subtracting and stays 1, because the check below
                // then refuses.
                numberedit.setText("1");
            }
            int num = Integer.parseInt(numberedit.getText().toString());

            // 1 is the floor: from 3, taps give 2 and then 1, and a further tap only shows the
            // ismin message.
            if (num <= 1) {
                ToastUtils.getInstance().makeText(getContext().getString(R.string.ismin)).show();
                return;
            }
            num -= 1;
            numberedit.setText(num + "");
        }

    }
}
