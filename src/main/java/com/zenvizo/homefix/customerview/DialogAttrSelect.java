/*
 * A bottom-anchored, full-width dialog where the customer picks one option for each product
 * attribute and a quantity, then confirms. resetData loads a goods-detail bean into the views and
 * into the attribute list shared with AdapterAttrSelect. Each option tap makes the adapter call
 * AttrValueSelectEvent, which collects the chosen option ids and finds the first SKU whose related
 * option ids are all among them. It then shows that SKU's image and prices and records its id and
 * option text. On confirm, check validates quantity, selections and SKU match before the listener
 * gets quantity, sku_id and sku_text, and the dialog dismisses either way. resetData must run
 * before icon or confirm is tapped, since both read bean.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.data.bean.category.BeanProductAttribute;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.decoration.DecorationLinearVertical;
import com.zenvizo.homefix.shopping.adapter.AdapterAttrSelect;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.PriceFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogAttrSelect extends BaseDialog implements AdapterAttrSelect.AttrValueSelectListener {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.priceNow)
    TextView priceNow;
    @BindView(R.id.priceOrignal)
    TextView priceOrignal;
    @BindView(R.id.priceLocal)
    TextView priceLocal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.subtract)
    TextView subtract;
    @BindView(R.id.numEditable)
    EditText numEditable;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.editNumLay)
    LinearLayout editNumLay;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    /**
     * URL currently shown in icon: the cover image, or the matched SKU's image when it has one.
     */
    private String showImgPath;
    /**
     * Id of the last SKU matched in AttrValueSelectEvent; it keeps its old value, 0 at first, when
     * no SKU matches, and is passed to the listener as is.
     */
    private int sku_id;
    /**
     * Selling price last passed to resetPrice.
     */
    private String realPrice;
    /**
     * Selected option values, each followed by a comma, e.g. "Red" and "L" give "Red,L,"; rebuilt
     * on every selection event.
     */
    private String sku_text="";
    /**
     * The same instance is handed to the adapter in init, so resetData changes it in place and
     * notifies rather than replacing it.
     */
    private List<BeanProductAttribute> list=new ArrayList<>();

    private AttrSelectListener listener;
    /**
     * Set by resetData and null before it.
     */
    private ResponseGoodsDetail2.DataBean bean;

    public DialogAttrSelect(Context context) {
        super(context, R.style.dialogStyleWhite);
        // Binding must come before init, which uses recyclerView.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dialog registers itself so each option tap in the adapter calls
        // AttrValueSelectEvent.
        AdapterAttrSelect adapterAttrSelect=new AdapterAttrSelect(list, getContext());
        adapterAttrSelect.setAttrValueSelectListener(this);
        recyclerView.setAdapter(adapterAttrSelect);

        // Dimensions are read in pixels and truncated by the int cast; note that the decoration
        // takes them in the order left, right, top.
        int left = (int) getContext().getResources().getDimension(R.dimen.dp_15);
        int top = (int) getContext().getResources().getDimension(R.dimen.dp_20);
        int right = (int) getContext().getResources().getDimension(R.dimen.dp_42);
        recyclerView.addItemDecoration(new DecorationLinearVertical(left, right, top));

    }

    /**
     * 重新设置商品数量
     * @param num
     */
    public void resetNum(int num){
        // Shows num unchanged; the 1 to 99999 clamp only applies in NumOperation.
        numEditable.setText(num+"");
    }
    /**
     * 重新请求商品数据后，重载弹框
     * @param dataBean
     */
    public void resetData(ResponseGoodsDetail2.DataBean dataBean){
        this.bean =dataBean;
        //属性
        List<BeanProductAttribute> product_attribute = dataBean.getProduct_attribute();
        // A null attribute list leaves list empty, which hides the recycler below.
        list.clear();
        if(product_attribute!=null)
            list.addAll(product_attribute);
        // Needed because the adapter holds this same list object and only redraws when told.
        recyclerView.getAdapter().notifyDataSetChanged();
        if (list.size()<1){
            this.recyclerView.setVisibility(View.GONE);
        }else {
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        //商品名
        name.setText(dataBean.getName());

        //折扣
        discount.setText(dataBean.getDiscount_text());
        // The text is set either way, but it is shown only when status is 1 and the text is
        // non-empty.
        if (dataBean.getDiscount_status()==1 && !TextUtils.isEmpty(dataBean.getDiscount_text())){
            this.discount.setVisibility(View.VISIBLE);
        }else {
            this.discount.setVisibility(View.GONE);
        }

        //图片
        showImgPath = dataBean.getCover_image();
        // AttrValueSelectEvent may later swap this for a SKU image.
        ImgLoadHelp.getInstance().loadNetImg(getContext(), icon, showImgPath);

        //金额显示
        resetPrice(dataBean.getLocal_price(),dataBean.getSelling_price(),dataBean.getOriginal_price());
    }

    //显示按钮正文
    public void setBtnText(String text){
        confirmBtn.setText(text);
    }
    //金额显示
    private void resetPrice(String local_price,String selling_price,String original_price) {

        String moneyTag = getContext().getString(R.string.repaircheck_moneytag);
        realPrice =selling_price;
        priceNow.setText(moneyTag+ PriceFormatUtil.getPrice(selling_price));

        //是否显示本地价
        if (TextUtils.isEmpty(local_price) || (Double.parseDouble(local_price)==0d)){
            priceLocal.setVisibility(View.GONE);
        }else {
            priceLocal.setVisibility(View.VISIBLE);
            priceLocal.setText("(" + getContext().getString(R.string.localPrice) + moneyTag + PriceFormatUtil.getPrice(local_price) + ")");
        }
        //是否显示原价
        priceOrignal.setText(moneyTag+ PriceFormatUtil.getPrice(original_price));
        if (TextUtils.isEmpty(original_price) || (Double.parseDouble(original_price) <= 0d)){
            priceOrignal.setVisibility(View.GONE);
        }else {
            // Here original_price is already non-empty and positive, so it becomes visible before
            // the comparison below may hide it again.
            if (!TextUtils.isEmpty(original_price))
                priceOrignal.setVisibility(View.VISIBLE);
            else
                priceOrignal.setVisibility(View.GONE);

            // An empty selling price counts as 0, so any positive original price is then shown.
            double sellPrice = Double.parseDouble(TextUtils.isEmpty(selling_price)?"0":selling_price);
            double origPrice=Double.parseDouble(TextUtils.isEmpty(original_price)?"0":original_price);
            if (sellPrice>=origPrice)
                priceOrignal.setVisibility(View.GONE);
        }
        // setFlags replaces all paint flags with these two, so the strike-through is reapplied on
        // every call.
        priceOrignal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_attr_select);
    }

    @Override
    public void initParams() {
        super.initParams();
        // Full width, anchored to the bottom and using the bottom slide animation.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.BOTTOM);
        setCurrentAnimation(BaseDialog.BOTTOM_WINDOW_ANIMATION);
    }

    @OnClick({R.id.close, R.id.confirmBtn,R.id.subtract,R.id.add,R.id.icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.confirmBtn:
                // check has already rejected blank or zero quantity before this parse.
                if (check()){
                    if (listener!=null)
                        listener.AttrSelectOver(Integer.parseInt(numEditable.getText().toString()),sku_id,sku_text);
                }
                // Dismisses whether or not check passed.
                dismiss();
                break;
            case R.id.subtract:
                NumOperation(false);
                break;
            case R.id.add:
                NumOperation(true);
                break;
            case R.id.icon:
                toCheckImgPage();
                break;
        }
    }

    //转至检视细节图片页面
    private void toCheckImgPage() {
        // Only the product cover is sent, not the selected SKU's image; ArrayList satisfies the
        // Serializable cast.
        List<String> imgPaths = new ArrayList<>();
        imgPaths.add(bean.getCover_image());
        IntentHelp.IntentBuild help = IntentHelp.getInstance().getIntentBuild();
        help.getIntent().putExtra("img",(Serializable) imgPaths);
        help.toOtherPage(getContext(), CheckImgActivity.class);
    }

    /**
     * Validates in order: quantity non-blank and non-zero, then one selected option per attribute,
     * counting only the first selected option in each, then a matching SKU. Each failure toasts
     * its message and returns false. With no SKU list, or an empty one, the SKU step is skipped. A
     * SKU matches when every related option id is among the selected ones, e.g. selected [5,9]
     * matches [5,9] but not [5,7]. A SKU with a null related list is skipped, while an empty one
     * always matches.
     */
    private boolean check() {
        if (TextUtils.isEmpty(numEditable.getText())||Integer.parseInt(numEditable.getText().toString())==0){
            ToastUtils.getInstance().makeText(getContext().getString(R.string.pleaseInputNum)).show();
            return false;
        }
        List<Integer> list1=new ArrayList<>();
        boolean checkAgents =true;
        for (int i = 0; i <list.size() ; i++) {
            boolean isSelectAttr=false;
            for (int i1 = 0; i1 < list.get(i).getData().size(); i1++) {
                if (list.get(i).getData().get(i1).isSelected()){
                    isSelectAttr=true;
                    list1.add(list.get(i).getData().get(i1).getProduct_attribute_option_value_id());
                    break;
                }
            }
            if (!isSelectAttr){
                checkAgents=false;
                break;
            }
        }
        if (!checkAgents){
            ToastUtils.getInstance().makeText(getContext().getString(R.string.pleaseSelectAttr)).show();
            return false;
        }

        //所有属性都选中后，检查当前skuId
        if (bean.getProduct_sku() != null && bean.getProduct_sku().size() > 0) {
            //找到符合条件的skuId 跳出循环
            boolean isCheck = false;
            for (int j = 0; j < bean.getProduct_sku().size(); j++) {
                if (bean.getProduct_sku().get(j).getProduct_sku_attribute_related() != null) {
                    boolean find = true;
                    for (int k = 0; k < bean.getProduct_sku().get(j).getProduct_sku_attribute_related().size(); k++) {
                        if (!list1.contains(bean.getProduct_sku().get(j).getProduct_sku_attribute_related().get(k).getProduct_attribute_option_value_id())) {
                            find = false;
                            break;
                        }
                    }
                    if (find) {
                        isCheck = true;
                        break;
                    }
                }
            }
            if (!isCheck) {
                ToastUtils.getInstance().makeText(getContext().getString(R.string.noProductAttr)).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 数量增减操作
     * @param isAddOpt 是否增加操作
     */
    private void NumOperation(boolean isAddOpt) {
        // A blank or zero quantity is first reset to 1, so "0" plus add gives 2.
        if (TextUtils.isEmpty(numEditable.getText()) || Integer.parseInt(numEditable.getText().toString()) == 0) {
            numEditable.setText(1 + "");
        }
        int num = Integer.parseInt(numEditable.getText().toString());
        if (isAddOpt) {
            // Add stops at 99999 and subtract stops at 1.
            if (num >= 99999) {
                num = 99999;
            } else {
                num++;
            }
        } else {
            if (num > 1) {
                num--;
            } else {
                num = 1;
            }
        }
        numEditable.setText(num + "");
    }

    @Override
    public void AttrValueSelectEvent() {
        // Uses the same matching rule as check, but if any attribute lacks a selection or no SKU
        // matches, it returns silently. The previous sku_id, image and prices then stay on screen.
        sku_text = "";
        List<Integer> list1=new ArrayList<>();
        boolean checkAgents =true;
        for (int i = 0; i <list.size() ; i++) {
            boolean isSelectAttr=false;
            for (int i1 = 0; i1 < list.get(i).getData().size(); i1++) {
                if (list.get(i).getData().get(i1).isSelected()){
                    sku_text+=list.get(i).getData().get(i1).getProduct_attribute_option_value();
                    sku_text+=",";
                    isSelectAttr=true;
                    list1.add(list.get(i).getData().get(i1).getProduct_attribute_option_value_id());
                    break;
                }
            }
            if (!isSelectAttr){
                checkAgents=false;
                break;
            }
        }

        if (checkAgents){
            //所有属性都选中后，检查当前skuId
            if (bean.getProduct_sku() != null) {
                //找到符合条件的skuId 跳出循环
                for (int j = 0; j < bean.getProduct_sku().size(); j++) {
                    if (bean.getProduct_sku().get(j).getProduct_sku_attribute_related() != null) {
                        boolean find = true;
                        for (int k = 0; k < bean.getProduct_sku().get(j).getProduct_sku_attribute_related().size(); k++) {
                            if (!list1.contains(bean.getProduct_sku().get(j).getProduct_sku_attribute_related().get(k).getProduct_attribute_option_value_id())) {
                                find = false;
                                break;
                            }
                        }
                        if (find) {
                            //显示图片
                            showImgPath=bean.getProduct_sku().get(j).getImage();
                            if (TextUtils.isEmpty(showImgPath))
                                showImgPath=bean.getCover_image();
                            ImgLoadHelp.getInstance().loadNetImg(getContext(), icon, showImgPath);
                            sku_id = bean.getProduct_sku().get(j).getId();
                            //金额显示
                            String ls1 = bean.getProduct_sku().get(j).getLocal_price();
                            String ls2 = bean.getProduct_sku().get(j).getSelling_price();
                            String ls3 = bean.getProduct_sku().get(j).getOriginal_price();
                            // The SKU's prices replace the product-level ones, and return stops at
                            // this first matching SKU.
                            resetPrice(ls1,ls2,ls3);
                            return;
                        }
                    }
                }
            }
        }
    }

    public void setAttrSelectListener(AttrSelectListener attrSelectListener){
        // Holds one listener; a later call replaces it.
        this.listener=attrSelectListener;
    }
    public interface AttrSelectListener{
        /**
         * Receives the quantity, the matched SKU id and the comma-joined option text.
         */
        void AttrSelectOver(int num,int sku_id,String sku_text);
    }
}
