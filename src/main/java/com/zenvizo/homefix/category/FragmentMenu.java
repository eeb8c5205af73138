/*
 * Drives a filter panel made of a list of product attributes, two tag groups for designers and
 * brands, and a price range. Callers fill it through the three reset methods, which refill the
 * field lists in place so the adapters built in init keep seeing the same list objects. That means
 * init must have run before any reset call. Selection lives on the beans: tag clicks set their
 * selected flag, the reset button clears every flag, and the confirm button posts a close event
 * and hands the same lists plus the raw price text to the registered listener.
 */
package com.zenvizo.homefix.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvizo.basefile.BaseLazyFragment;
import com.zenvizo.basefile.BaseMvpPresenter;
import com.zenvizo.data.bean.category.ResponseFilterConfition;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.adapter.AdapterMenu;
import com.zenvizo.homefix.customerview.decoration.DecorationLinearLine;
import com.zenvizo.utils.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选属性
 */
public class FragmentMenu extends BaseLazyFragment {


    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.priceStart)
    EditText priceStart;

    @BindView(R.id.priceEnd)
    EditText priceEnd;

    @BindView(R.id.resetBtn)
    Button resetBtn;

    @BindView(R.id.sureBtn)
    Button sureBtn;

    @BindView(R.id.designer)
    TextView designer;

    @BindView(R.id.designerFlowlayout)
    TagFlowLayout designerFlowlayout;
    @BindView(R.id.designerLine)
    View designerLine;


    @BindView(R.id.brand)
    TextView brand;

    @BindView(R.id.brandFlowlayout)
    TagFlowLayout brandFlowlayout;
    @BindView(R.id.brandLine)
    View brandLine;


    /**
     * These lists are created once and never reassigned, because the adapters made in init hold
     * these exact references; updates must clear and refill them.
     */
    private List<ResponseFilterConfition.DataBean.ProductAttributeBean> list = new ArrayList<>();
    private List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> listDesigner = new ArrayList<>();
    private List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> listBrand = new ArrayList<>();

    //设置筛选列表
    public void resetAttributeList(List<ResponseFilterConfition.DataBean.ProductAttributeBean> list) {
        // Clearing and refilling keeps the adapter's reference valid; a null argument just leaves
        // the list empty.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        // Relies on init having set the adapter, otherwise getAdapter returns null here.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    //设置筛选列表-设计师
    public void resetDesignerList(List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> list) {
        this.listDesigner.clear();
        if (list != null) {
            this.listDesigner.addAll(list);
        }
        designerFlowlayout.getAdapter().notifyDataChanged();

        // The header and tag layout show only when at least one designer exists; an empty or null
        // input hides both.
        if (listDesigner.size() > 0) {
            designer.setVisibility(View.VISIBLE);
            designerFlowlayout.setVisibility(View.VISIBLE);
        } else {
            designer.setVisibility(View.GONE);
            designerFlowlayout.setVisibility(View.GONE);
        }
    }

    //设置筛选列表-品牌
    public void resetBrandList(List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> list) {
        this.listBrand.clear();
        if (list != null) {
            this.listBrand.addAll(list);
        }
        brandFlowlayout.getAdapter().notifyDataChanged();

        // Same rule as designers: zero brands hides the brand header and its tag layout.
        if (listBrand.size() > 0) {
            brand.setVisibility(View.VISIBLE);
            brandFlowlayout.setVisibility(View.VISIBLE);
        } else {
            brand.setVisibility(View.GONE);
            brandFlowlayout.setVisibility(View.GONE);
        }

    }


    @Override
    public void init(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the field list itself, so later in-place changes plus a notify are
        // enough to redraw it.
        recyclerView.setAdapter(new AdapterMenu(list, getActivity()));
        // The dp_1 dimension comes back in pixels as a float and is truncated to an int to serve
        // as the divider line height.
        final int h = (int) getResources().getDimension(R.dimen.dp_1);
        final int color = getResources().getColor(R.color.gray_E5E5E5);
        recyclerView.addItemDecoration(new DecorationLinearLine(h, 0, color));

        // Each tag layout gets its own adapter over its own list; designers and brands share one
        // rendering and selection scheme.
        designerFlowlayout.setAdapter(new DesignerAndBrandAdapter(listDesigner));

        brandFlowlayout.setAdapter(new DesignerAndBrandAdapter(listBrand));


    }

    @Override
    public void LazyInit() {

    }

    @Override
    public BaseMvpPresenter createPresenter() {
        // No presenter is used by this panel, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_menu;
    }

    @OnClick({R.id.close, R.id.resetBtn, R.id.sureBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close://关闭
                // Posts the close event with an empty payload; whatever subscribes to this tag
                // does the closing.
                RxBus.get().post("TAG_CLOSE_MENU", "");

                break;
            case R.id.resetBtn://重置
                resetInfo();
                break;
            case R.id.sureBtn://确定
                // The close event goes out before the listener runs. The listener receives the
                // field lists themselves, with choices marked by selected flags, and the price
                // boxes' raw text, which may be empty and is not parsed or checked here.
                RxBus.get().post("TAG_CLOSE_MENU", "");
                // Reading the field into a local keeps the null check and the call on the same
                // reference.
                SureBtnClickListener ll = listener;
                if (ll != null) {
                    ll.SureBtnClick(list, listDesigner, listBrand, priceStart.getText().toString(), priceEnd.getText().toString());
                }
                break;
        }
    }


    /**
     * Stays null until set; a confirm click then only posts the close event.
     */
    private SureBtnClickListener listener;

    public void setSureBtnClickListener(SureBtnClickListener listener) {
        this.listener = listener;
    }

    public interface SureBtnClickListener {
        void SureBtnClick(List<ResponseFilterConfition.DataBean.ProductAttributeBean> list, List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> list1, List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> list2, String startPrice, String endPrice);
    }


    /**
     * Clears the selected flag on every child of each attribute, skipping attributes whose
     * children are null, and on every designer and brand. It then notifies all three adapters so
     * the views redraw unselected, and empties both price boxes.
     */
    private void resetInfo() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChildren() != null) {
                for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                    list.get(i).getChildren().get(j).setSelected(false);
                }
            }
        }


        for (int i = 0; i < listDesigner.size(); i++) {
            listDesigner.get(i).setSelected(false);
        }
        for (int i = 0; i < listBrand.size(); i++) {
            listBrand.get(i).setSelected(false);
        }

        recyclerView.getAdapter().notifyDataSetChanged();
        designerFlowlayout.getAdapter().notifyDataChanged();
        brandFlowlayout.getAdapter().notifyDataChanged();
        priceStart.setText("");
        priceEnd.setText("");
    }


    /**
     * Tag adapter backed by one of the fragment's lists; it keeps its own reference so it can read
     * names and write selection back onto the beans.
     */
    private class DesignerAndBrandAdapter extends TagAdapter<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> {

        private List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> datas;

        public DesignerAndBrandAdapter(List<ResponseFilterConfition.DataBean.DesignerAndProductBrandBean> datas) {
            super(datas);
            this.datas = datas;
        }


        @Override
        public View getView(FlowLayout parent, int position, ResponseFilterConfition.DataBean.DesignerAndProductBrandBean defaultDataBean) {
            // Inflated with no parent, and the layout's root must be a TextView for this cast to
            // succeed.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.items_menu_flow_layout, null, false);
            tv.setText(datas.get(position).getName());
            return tv;
        }


        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            // The flag is written to the bean so a confirm click reports the choice and resetInfo
            // can clear it; the tag turns white text on black.
            datas.get(position).setSelected(true);

            TextView textView = (TextView) view;
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.black));
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // Clears the bean's flag and restores black text on the light gray background.
            datas.get(position).setSelected(false);

            TextView textView = (TextView) view;
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.gray_E8E8E8));
        }
    }

}
