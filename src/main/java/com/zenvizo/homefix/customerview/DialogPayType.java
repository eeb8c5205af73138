/*
 * A bottom sheet listing the payment options from a confirmed-order response. setList copies
 * entries into the one list the adapter has held since construction, so the adapter sees the
 * change after notifyDataSetChanged. Tapping a row reports its position to the listener and closes
 * the sheet. The close icon only closes it.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.data.bean.shopping.BeanResponseConfirmOrder;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.shopping.adapter.AdapterDialogPayType;

import java.util.ArrayList;
import java.util.List;

public class DialogPayType extends BaseDialog  implements AdapterView.OnItemClickListener {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * The adapter is built on this same list object, so it must be changed in place, never
     * reassigned.
     */
    private List<BeanResponseConfirmOrder.DataBean.PaymentListBean> list = new ArrayList<>();
    private AdapterDialogPayType adapter;

    public DialogPayType(Context context) {
        super(context);
        ButterKnife.bind(this);
        adapter = new AdapterDialogPayType(list, getContext());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.BOTTOM);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_paytype);
    }


    public void setList(List<BeanResponseConfirmOrder.DataBean.PaymentListBean> beanList) {
        // Clears and then copies the elements, so later changes to beanList do not reach the
        // sheet; a null beanList throws from addAll.
        list.clear();
        list.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it show only after the adapter is notified.
     */
    public List<BeanResponseConfirmOrder.DataBean.PaymentListBean> getList() {
        return list;
    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                break;
        }
        dismiss();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the row position is passed, so the receiver maps it back through getList; with no
        // listener set, a tap just closes the sheet.
        if (listener != null) {
            listener.selectPayType(i);
        }
        dismiss();
    }

    private PayTypeSelectListener listener;

    public interface PayTypeSelectListener {
        void selectPayType(int i);
    }

    public void setPayTypeSelectListener(PayTypeSelectListener listener) {
        this.listener = listener;
    }
}
