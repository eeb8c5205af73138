/*
 * Shows the cart in a pull-to-refresh list, lets the user select items, change quantity or
 * attributes and delete items, and sends the selected items on to order confirmation. Each server
 * request goes through httpProxyStrategy tagged with a "what" code (1 list, 3 delete, 4 attribute
 * change, 5 quantity change), and onSucess branches on that code. A row event first stores its row
 * in deletePosition or attrPosition, and the reply handler reads that field back, so it relies on
 * the list keeping its order until the reply arrives. Selection lives in each item's isSelected
 * flag; selectAllMode and the select-all icon mirror whether every item is selected, and
 * calculateTotalPriceOfSelect rebuilds the footer total after each change.
 */
package com.zenvizo.homefix.shopping;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.shopping.BeanResponseShoppingCartList2;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogAttrSelect;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.adapter.AdapterShoppingCart;
import com.zenvizo.utils.BigDecimalHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.SizeConversion;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every callback lands on this one instance: adapter row events, both dialogs, the HTTP replies
 * and the refresh layout.
 */
public class ShoppingCartActivity extends BaseActivity implements AdapterShoppingCart.DeleteItemClickListener, DialogShowMessage.RightBtnClickListener, HttpResponseListener, OnRefreshListener, AdapterShoppingCart.SelectIconPressListener, AdapterView.OnItemLongClickListener, AdapterShoppingCart.AttributePressListener, AdapterShoppingCart.NumCalculateListener, DialogAttrSelect.AttrSelectListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnadd)
    Button btnadd;
    @BindView(R.id.nogoodslay)
    LinearLayout nogoodslay;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.selectall)
    TextView selectall;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.confirmtopay)
    Button confirmtopay;
    /**
     * True only while the select-all icon shows the selected drawable; a fresh list reply sets it
     * back to false.
     */
    private boolean selectAllMode = false;
    private AdapterShoppingCart adapter;
    private DialogShowMessage dialogShowMessage;
    private DialogAttrSelect dialogAttrSelect;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * The same list object is handed to the adapter, so changing it and calling
     * notifyDataSetChanged redraws the rows.
     */
    private List<ResponseGoodsDetail2.DataBean> list = new ArrayList<>();
    /**
     * Bounds are set once in init because setCompoundDrawables draws a drawable at its bounds, and
     * without them it would not show.
     */
    private Drawable selected, noselect;
    /**
     * -1 means no row has been picked for deletion; DeleteGoods returns early in that case.
     */
    private int deletePosition = -1;

    /**
     * Row targeted by the attribute dialog or the quantity buttons; changeAttrAndNum and the what
     * 5 reply both read it.
     */
    private int attrPosition = -1;
    /**
     * Quantity written into the row locally once a what 5 reply succeeds, so the row changes only
     * after the server accepts it.
     */
    private int modifyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.shoppingcart_title));
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        selected = getResources().getDrawable(R.mipmap.cart_img05);
        selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
        noselect = getResources().getDrawable(R.mipmap.cart_img04);
        noselect.setBounds(0, 0, noselect.getMinimumWidth(), noselect.getMinimumHeight());
        adapter = new AdapterShoppingCart(list, this);
        adapter.setDeleteItemClickListener(this);
        adapter.setSelectIconPressListener(this);
        adapter.setAttributePressListener(this);
        adapter.setNumCalculateListener(this);
        listview.setAdapter(adapter);
        listview.setDivider(getResources().getDrawable(R.color.transparency));
        listview.setDividerHeight(SizeConversion.dip2px(this, 10));
        listview.setOnItemLongClickListener(this);
        dialogAttrSelect = new DialogAttrSelect(this);
        dialogAttrSelect.setBtnText(getString(R.string.confirm));
        dialogAttrSelect.setAttrSelectListener(this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.sureDeleteProduct));
        dialogShowMessage.setRightBtnClickListener(this);
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(this);
        // Triggers onRefresh, which calls getData, so the first load goes through the same path as
        // a pull-to-refresh.
        smartrefresh.autoRefresh();
        // Sent each time the cart opens, limited to this app's own package by setPackage.
        Intent intent = new Intent("repair.shopping.deletepoint");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }


    @OnClick({R.id.back, R.id.btnadd, R.id.selectall, R.id.confirmtopay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnadd:
                // Returns RESULT_OK to the caller before closing, which tells it apart from the
                // back button.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.selectall:
                ChangeSelectMode();
                break;
            case R.id.confirmtopay:
                // An empty cart and an empty selection each get their own toast, and neither opens
                // the order page.
                if (list.size() == 0) {
                    ToastUtils.getInstance().makeText(getString(R.string.noProductToPay)).show();
                    return;
                }
                final List<ResponseGoodsDetail2.DataBean> selectList = getSelectList();
                if (selectList.size() == 0) {
                    ToastUtils.getInstance().makeText(getString(R.string.pleaseSelectProductToPay)).show();
                    return;
                }
                IntentHelp.IntentBuild toOtherPage = IntentHelp.getInstance().getIntentBuild();
                // The ArrayList from getSelectList is passed as Serializable; request code 203 is
                // matched again in onActivityResult.
                toOtherPage.getIntent().putExtra("isFromCart", true).putExtra("data", (Serializable) selectList);
                toOtherPage.toOtherPage(ShoppingCartActivity.this, ConfirmOrderActivity.class, 203);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the order page reloads the cart; any other result leaves the list
        // as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 203:
                    smartrefresh.autoRefresh();
                    break;
            }
        }
    }

    /**
     * The local list shadows the field, so this.list is used to read the cart.
     */
    private List<ResponseGoodsDetail2.DataBean> getSelectList() {
        List<ResponseGoodsDetail2.DataBean> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isSelected()) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    /**
     * If every item is already selected, every flag is cleared; otherwise every flag is set. Then
     * the mode flips. Example: 3 items with 1 selected and mode false gives all 3 selected and
     * mode true.
     */
    private void ChangeSelectMode() {
        for (int i = 0; i < list.size(); i++) {
            if (selectAllMode) {
                list.get(i).setSelected(false);
            } else {
                list.get(i).setSelected(true);
            }
        }
        selectAllMode = !selectAllMode;
        adapter.notifyDataSetChanged();

        if (selectAllMode) {
            selectall.setCompoundDrawables(selected, null, null, null);
        } else {
            selectall.setCompoundDrawables(noselect, null, null, null);
        }
        calculateTotalPriceOfSelect();
    }

    /**
     * For each selected item the unit price comes from the SKU whose id equals cart_info's
     * store_options_id, or from the item's own selling price when it has no SKUs; that price times
     * the quantity is added to the total. If no SKU id matches, the item adds nothing. Example:
     * 12.50 x 3 plus 5 x 2 gives 47.50, rounded half-up to 2 places and passed through
     * BigDecimalHelp.decimalFormat before the HK$ prefix is added.
     */
    private void calculateTotalPriceOfSelect() {
        BigDecimal totalprice = new BigDecimal("0");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                final int store_options_id = list.get(i).getCart_info().getStore_options_id();
                final int number = list.get(i).getCart_info().getNumber();
                // BigDecimal is built from a string so the exact integer is kept.
                BigDecimal quantity = new BigDecimal("" + number);
                if (list.get(i).getProduct_sku() != null && list.get(i).getProduct_sku().size() > 0) {
                    for (int m = 0; m < list.get(i).getProduct_sku().size(); m++) {
                        if (list.get(i).getProduct_sku().get(m).getId() == store_options_id) {
                            String sellingPriceString = list.get(i).getProduct_sku().get(m).getSelling_price();
                            // A price string that isn't a decimal number makes this constructor
                            // throw.
                            BigDecimal sellingPrice = new BigDecimal(sellingPriceString);
                            BigDecimal currentPrices = sellingPrice.multiply(quantity);
                            totalprice = totalprice.add(currentPrices);
                            break;
                        }
                    }
                } else {
                    final String selling_pricestring = list.get(i).getSelling_price();
                    BigDecimal selling_price = new BigDecimal(selling_pricestring);
                    BigDecimal currentPrices = selling_price.multiply(quantity);
                    totalprice = totalprice.add(currentPrices);
                }

            }
        }
        String totalPricestr = totalprice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        totalPricestr = BigDecimalHelp.decimalFormat(totalPricestr);
        total.setText("HK$ " + totalPricestr);
    }

    @Override
    public void DeleteItemClickEvent(int position) {
        // The delete icon and a long press both end here: the row is kept until the user confirms
        // in the dialog.
        deletePosition = position;
        dialogShowMessage.show();
    }

    @Override
    public void RightBtnClickEnent(View view) {
        // The dialog's right button is the delete confirmation.
        DeleteGoods();
    }

    private void DeleteGoods() {
        if (deletePosition == -1)
            return;
        final String CartID = list.get(deletePosition).getCart_info().getId() + "";
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(3)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.deleteCartGoods)
                .setMap(HttpParamsHelp.getInstance().paramsDeleteCartGoods(CartID)));

    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        // Only a failed list request needs handling, to close the refresh header; other failures
        // leave the state unchanged.
        if (help.getWhat() == 1)
            smartrefresh.finishRefresh();
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
            // A successful list reply replaces the whole list, sets the footer to 0.00 and turns
            // select-all off without recomputing the total.
            final BeanResponseShoppingCartList2 bean = new Gson().fromJson(help.getResult(), BeanResponseShoppingCartList2.class);
            if (bean.isSuccess()) {
                this.list.clear();
                if (bean.getData().getStore_product_cart_list() != null)
                    this.list.addAll(bean.getData().getStore_product_cart_list());
                adapter.notifyDataSetChanged();
                total.setText("HK$ 0.00");
                selectAllMode = false;
                selectall.setCompoundDrawables(noselect, null, null, null);
            } else {
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
            }
            // The empty placeholder follows the list size, even after a failed reply that kept the
            // old list.
            if (list.size() > 0) {
                nogoodslay.setVisibility(View.GONE);
            } else {
                nogoodslay.setVisibility(View.VISIBLE);
            }
        } else if (help.getWhat() == 3) {
            final BeanResponseBase bean = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
            if (bean.isSuccess()) {
                // The selected flag is read before remove, since after removal the index points at
                // a different item.
                boolean isDeleteItemSelected = true;
                if (list.get(deletePosition).isSelected())
                    isDeleteItemSelected = true;
                else
                    isDeleteItemSelected = false;
                list.remove(deletePosition);
                adapter.notifyDataSetChanged();
                // If a selected item was removed, the select-all state is kept as it was. If an
                // unselected item was removed, the rest may now all be selected, so it is
                // rechecked. Example: [selected, unselected, selected] after deleting index 1
                // leaves two selected items, so select-all turns on. Starting from list.size() > 0
                // keeps an empty list from counting as all selected.
                if (!isDeleteItemSelected) {
                    boolean allselectmode = list.size() > 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelected()) {
                            allselectmode = false;
                            break;
                        }
                    }
                    if (allselectmode) {
                        selectAllMode = true;
                        selectall.setCompoundDrawables(selected, null, null, null);
                    } else {
                        selectAllMode = false;
                        selectall.setCompoundDrawables(noselect, null, null, null);
                    }
                }
                calculateTotalPriceOfSelect();
                nogoodslay.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
            }
        } else if (help.getWhat() == 4 || help.getWhat() == 5) {
            final BeanResponseBase bean = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
            if (bean.isSuccess()) {
                if (help.getWhat() == 5) {
                    list.get(attrPosition).getCart_info().setNumber(modifyNum);
                    adapter.notifyDataSetChanged();
                    calculateTotalPriceOfSelect();
                } else {
                    smartrefresh.autoRefresh();
                }

            } else {
                ToastUtils.getInstance().makeText(bean.getMsg()).show();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads without the loading dialog; onSucess and onFailure close the refresh header.
        getData();
    }

    private void getData() {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(false)
                .setUrl(HttpUrl.shoppingCastList)
                .setMap(HttpParamsHelp.getInstance().paramsCommon()));
    }

    @Override
    public void SelectIconPressEvent(int position) {
        // Reads the row's current flag: if it is now selected, select-all turns on only when every
        // item is selected; if it is now unselected, select-all is switched off when it was on.
        if (list.get(position).isSelected()) {
            boolean allselectmode = true;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected()) {
                    allselectmode = false;
                    break;
                }
            }
            if (allselectmode) {
                selectAllMode = true;
                selectall.setCompoundDrawables(selected, null, null, null);
            } else {
                selectAllMode = false;
                selectall.setCompoundDrawables(noselect, null, null, null);
            }
        } else {
            if (selectAllMode) {
                selectall.setCompoundDrawables(noselect, null, null, null);
                selectAllMode = !selectAllMode;
            }
        }
        calculateTotalPriceOfSelect();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        deletePosition = position;
        dialogShowMessage.show();
        return true;
    }

    @Override
    public void AttributePressEvent(int position) {
        attrPosition = position;
        // Clears the option flags so the dialog opens with no option chosen; it is also given the
        // row's current quantity.
        resetSelect(position);
        dialogAttrSelect.resetNum(list.get(position).getCart_info().getNumber());
        dialogAttrSelect.resetData(list.get(position));
        dialogAttrSelect.show();
    }

    private void resetSelect(int position) {
        // Loops over every attribute group and every option in each group.
        for (int i = 0; i < list.get(position).getProduct_attribute().size(); i++) {
            for (int n = 0; n < list.get(position).getProduct_attribute().get(i).getData().size(); n++) {
                list.get(position).getProduct_attribute().get(i).getData().get(n).setSelected(false);
            }
        }

    }

    @Override
    public void AttrSelectOver(int number, int selected_pro_id, String data) {
        // The dialog's choice is sent as an attribute change (what 4) with the chosen option id
        // and quantity.
        changeAttrAndNum(selected_pro_id + "", number + "", false);
    }

    /**
     * Both kinds of change post to the add-to-cart URL with the attrPosition row's product id and
     * cart id; the flag picks reply code 5 for a quantity change or 4 for an attribute change.
     */
    private void changeAttrAndNum(String StoreOptionID, String Number, boolean is_number_modify) {
        int what = 0;
        if (is_number_modify) {
            what = 5;
        } else {
            what = 4;
        }
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(what)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.addToCart)
                .setMap(HttpParamsHelp.getInstance().paramsAddToCart(StoreOptionID, list.get(attrPosition).getId() + "", list.get(attrPosition).getCart_info().getId() + "", Number)));
    }

    @Override
    public void NumCalculateEvent(int position, boolean caltype) {
        // caltype true means increment. A request is sent only when the number really changed, so
        // pressing at a limit sends nothing.
        attrPosition = position;
        int oldNum = list.get(position).getCart_info().getNumber();
        int newNum = calculate(position, caltype);
        modifyNum = newNum;
        if (oldNum != newNum) {
            changeAttrAndNum(list.get(position).getCart_info().getStore_options_id() + "", newNum + "", true);
        }
    }

    /**
     * Keeps the quantity between 1 and 99999 and shows a toast at either limit. Example: 99999
     * with increment stays 99999 and shows the max toast; 5 with decrement gives 4.
     */
    private int calculate(int position, boolean caltype) {
        int cartNum = list.get(position).getCart_info().getNumber();
        if (caltype) {
            if (cartNum >= 99999) {
                ToastUtils.getInstance().makeText(getString(R.string.ismax)).show();
                cartNum = 99999;
            } else {
                cartNum++;
            }
        } else {
            if (cartNum <= 1) {
                ToastUtils.getInstance().makeText(getString(R.string.ismin)).show();
                cartNum = 1;
            } else {
                cartNum--;
            }
        }
        return cartNum;
    }
}
