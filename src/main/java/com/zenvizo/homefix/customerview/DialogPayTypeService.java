/*
 * A bottom sheet for choosing one service payment type in two steps. Tapping a row marks it as
 * selected, and the confirm button hands the chosen entry to a listener. The selection lives in
 * each entry's select flag, shared with the adapter through one list, so onItemClick and checkItem
 * must agree on it. Confirming with nothing marked shows a toast and keeps the sheet open. Close
 * dismisses without reporting.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.data.bean.service.BeanResponsePayTypeService;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.service.adapter.AdapterPayTypeService;

import java.util.ArrayList;
import java.util.List;

public class DialogPayTypeService extends BaseDialog implements AdapterView.OnItemClickListener {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.confirmbtn)
    TextView confirmbtn;
    @BindView(R.id.listview)
    ListView listview;


    /**
     * Shared with the adapter built in the constructor; setList refills it in place.
     */
    private List<BeanResponsePayTypeService.DataBean> list = new ArrayList<>();
    private AdapterPayTypeService adapter;

    public DialogPayTypeService(Context context) {
        super(context);
        ButterKnife.bind(this);
        adapter = new AdapterPayTypeService(list, context);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    public List<BeanResponsePayTypeService.DataBean> getList() {
        return list;
    }

    public void setList(List<BeanResponsePayTypeService.DataBean> beanList) {
        // Entries keep whatever select flags they arrive with, so a preselected entry can be
        // confirmed without any tap.
        list.clear();
        list.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_paytypeservice);
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.BOTTOM);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    /**
     * Returns the first marked index, or -1 if none is marked: flags false, true, true give 1, and
     * an empty list gives -1.
     */
    private int checkItem() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Leaves exactly one flag set: tapping row 2 of 4 makes only index 2 true and clears any
        // earlier mark.
        for (int j = 0; j < list.size(); j++) {
            if (j == i) {
                list.get(j).setSelect(true);
            } else {
                list.get(j).setSelect(false);
            }
        }
        // Needed because only the flags changed and not the list, so the rows must be redrawn to
        // move the mark.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.close, R.id.confirmbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.confirmbtn:
                int i = checkItem();
                // The sheet stays open, so the user can pick a row and confirm again.
                if (i == -1) {
                    ToastUtils.getInstance().makeText( "請選擇支付方式").show();
                } else {
                    if (confirmListener != null) {
                        confirmListener.SelectConfirmEvent(list.get(i));
                    }
                    // Dismisses after the callback, and also when no listener is set.
                    dismiss();
                }
                break;
        }
    }

    private SelectConfirmListener confirmListener;

    public interface SelectConfirmListener {
        void SelectConfirmEvent(BeanResponsePayTypeService.DataBean dataBean);
    }

    public void setSelectConfirmListener(SelectConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
