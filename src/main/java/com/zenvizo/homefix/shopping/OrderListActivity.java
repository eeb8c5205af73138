package com.zenvizo.homefix.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvizo.data.bean.service.BeanServiceOrderTab;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.service.adapter.AdapterServiceOrderTab;
import com.zenvizo.homefix.service.serviceorder.FragServiceOrder;
import com.zenvizo.homefix.shopping.adapter.AdapterFragViewPager;
import com.zenvizo.homefix.shopping.shoppingorder.FragShoppingChild;
import com.zenvizo.utils.IntentHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: the shop orders in five tabs (FragShoppingChild modes 0 to 4) and, behind the switch
 * in the top bar, the service orders (FragServiceOrder). This screen sets no result of its own: a
 * child's RESULT_OK (the empty list's order button) reaches the caller as set, and so does the
 * RESULT_OK of the pay-success page (request 106), after which this screen closes too. A shop
 * order paid by card (request 1004) opens that page, as the order detail does.
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, AdapterServiceOrderTab.ItemClickListener {

    private TextView shoppingorder;
    private TextView serviceorder;
    private RecyclerView recycleview;
    private ViewPager viewpager;
    private List<Fragment> listFrag = new ArrayList<>();
    private List<BeanServiceOrderTab> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        shoppingorder = findViewById(R.id.shoppingorder);
        serviceorder = findViewById(R.id.serviceorder);
        recycleview = findViewById(R.id.recycleview);
        viewpager = findViewById(R.id.orderviewpager);
        findViewById(R.id.back).setOnClickListener(this);
        shoppingorder.setOnClickListener(this);
        serviceorder.setOnClickListener(this);

        // Tab i shows mode i: MODE_ALL, MODE_WAITFORPAY, MODE_WAITFORRECEIVE, MODE_WAITFORCOMMENT,
        // MODE_OVER.
        int kinds[] = {R.string.all, R.string.order_waitforpay2, R.string.order_waitforreceive,
                R.string.order_waitforcomment, R.string.order_over};
        for (int i = 0; i < kinds.length; i++) {
            listFrag.add(new FragShoppingChild().setCurrMode(i));
            BeanServiceOrderTab tab = new BeanServiceOrderTab();
            tab.setText(getString(kinds[i]));
            tab.setSelected(i == 0);
            list.add(tab);
        }
        AdapterServiceOrderTab adapter = new AdapterServiceOrderTab(list, this);
        adapter.setItemClickListener(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleview.setAdapter(adapter);
        // Every tab is kept alive, since each one follows the order broadcasts of the others.
        viewpager.setOffscreenPageLimit(listFrag.size());
        viewpager.setAdapter(new AdapterFragViewPager(getSupportFragmentManager(), listFrag));
        viewpager.addOnPageChangeListener(this);

        // After recreation the fragment manager has put the service orders back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.servicelay, new FragServiceOrder()).commit();
        }
        showShoppingOrders(true);
    }

    private void showShoppingOrders(boolean isShopping) {
        findViewById(R.id.shoppinglay).setVisibility(isShopping ? View.VISIBLE : View.GONE);
        findViewById(R.id.servicelay).setVisibility(isShopping ? View.GONE : View.VISIBLE);
        shoppingorder.setTextColor(getResources().getColor(isShopping ? R.color.colorPrimary : R.color.black));
        serviceorder.setTextColor(getResources().getColor(isShopping ? R.color.black : R.color.colorPrimary));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shoppingorder:
                showShoppingOrders(true);
                break;
            case R.id.serviceorder:
                showShoppingOrders(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1004 && resultCode == RESULT_OK && findViewById(R.id.shoppinglay).getVisibility() == View.VISIBLE) {
            IntentHelp.getInstance().getIntentBuild().toOtherPage(this, PaySuccessActivity.class, 106);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        viewpager.setCurrentItem(position, true);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(position == i);
        }
        recycleview.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
