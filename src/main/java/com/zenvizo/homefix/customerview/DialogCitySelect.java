/*
 * A bottom sheet with two linked wheels for choosing a city and then one of its towns. Showing it
 * fetches the city list over HTTP unless a successful response is already held. That response
 * fills the city wheel and the first city's towns. Turning the city wheel rebuilds the town list,
 * both wheel positions are tracked in fields, and confirm passes the chosen city and town beans to
 * the listener. While listTown holds only the single entry added in the constructor, no data has
 * loaded, and city turns and confirm are ignored.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseCitySelect;
import com.zenvizo.homefix.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DialogCitySelect extends BaseDialog implements HttpResponseListener {
    private BeanResponseCitySelect beanResponseCitySelect;
    private List<String> listTown = new ArrayList<>();
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * This is an index into the response's data list. The city wheel lists names in that same
     * order, so a wheel index maps straight to a data entry.
     */
    private int citySelectPosition = 0;
    /**
     * This is an index into the selected city's town list; it goes back to 0 whenever the city
     * changes.
     */
    private int townSelectPosition = 0;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.wheelcity)
    WheelView wheelcity;
    @BindView(R.id.wheeltown)
    WheelView wheeltown;
    private CitySelectOverListener listener;

    public DialogCitySelect(Context context) {
        super(context);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        httpProxyStrategy = new HttpProxyStrategy(getContext(),this);

        wheelcity.setCurrentItem(0);
        wheelcity.setCyclic(false);
        wheeltown.setCurrentItem(0);
        wheeltown.setCyclic(false);

        listTown.add("\u7121");
        // Both wheels start on the same one-entry list, so each shows that marker entry until data
        // arrives.
        wheelcity.setAdapter(new ArrayWheelAdapter(listTown));
        wheeltown.setAdapter(new ArrayWheelAdapter(listTown));

        wheelcity.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Rebuilding is skipped while only the marker is loaded, because
                // beanResponseCitySelect may still be null or a failed response then.
                if(listTown.size()==1&&listTown.get(0).equals("\u7121")){
                    return;
                }
                citySelectPosition = index;
                // Rebuilds the town wheel from the newly selected city's towns, at its first town.
                List<BeanResponseCitySelect.DataBean.WithCityBean> listT = beanResponseCitySelect.getData().get(index).getWith_city();
                listTown.clear();
                for(int x=0;x<listT.size();x++){
                    listTown.add(listT.get(x).getName());
                }
                wheeltown.setAdapter(new ArrayWheelAdapter(listTown));
                wheeltown.setCurrentItem(0);
                // This is kept in step with the wheel reset above. A stale index from a longer
                // town list could point past the end of the new one.
                townSelectPosition = 0;
            }
        });
        wheeltown.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                townSelectPosition = index;
            }
        });
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_cityselect);
    }

    @Override
    public void show() {
        super.show();
        // Reopening after a successful load reuses the held response and skips the request; a
        // missing or failed one is fetched again.
        if(beanResponseCitySelect==null||!beanResponseCitySelect.isSuccess()){
            httpProxyStrategy.createNewCall(new BeanConnectHelp()
                    .setWhat(1)
                    .setShowLodingDialog(true)
                    .setUrl(HttpUrl.cityList)
                    .setMap(HttpParamsHelp.getInstance().paramsCommon()));
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        this.setGravity(Gravity.BOTTOM);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // While only the marker is loaded, confirm just shows a toast, and returning here
                // also keeps the dialog open.
                if(listTown.size()==1&&listTown.get(0).equals("\u7121")){
                    ToastUtils.getInstance().makeText("\u8acb\u7372\u53d6\u57ce\u5e02\u4fe1\u606f").show();
                    return;
                }
                if(listener!=null){
                    // Both lookups use the tracked positions; for example, city 2 and town 1 give
                    // data[2] and data[2].with_city[1].
                    listener.CitySelectOver(beanResponseCitySelect.getData().get(citySelectPosition),
                            beanResponseCitySelect.getData().get(citySelectPosition).getWith_city().get(townSelectPosition));
                }
                break;
        }
        // Cancel has no case and comes straight here.
        this.dismiss();
    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        if(bean.getWhat() == 1){
            // Gson maps the raw result string into the response bean, which replaces any earlier
            // one even when it reports failure.
            beanResponseCitySelect = new Gson().fromJson(bean.getResult(),BeanResponseCitySelect.class);
            if(beanResponseCitySelect.isSuccess()){
                List<BeanResponseCitySelect.DataBean> list = beanResponseCitySelect.getData();
                List<String> citylist = new ArrayList<>();
                for(int x=0;x<list.size();x++){
                    citylist.add(list.get(x).getName());

                    // Towns are filled for the first city only, which matches both positions: they
                    // stay 0 until a successful load, because the city listener ignores turns
                    // while only the marker is loaded.
                    if(x==0){
                        List<BeanResponseCitySelect.DataBean.WithCityBean> listT = list.get(x).getWith_city();
                        listTown.clear();
                        for(int y=0;y<listT.size();y++){
                            listTown.add(listT.get(y).getName());
                        }
                    }
                }
                // The city wheel gets its own list here, so later clears of listTown affect only
                // the town wheel.
                wheelcity.setAdapter(new ArrayWheelAdapter(citylist));
                wheeltown.setAdapter(new ArrayWheelAdapter(listTown));
            }else{
                // On a reported failure the marker stays in listTown, so confirm keeps refusing
                // and the next show retries.
                ToastUtils.getInstance().makeText(beanResponseCitySelect.getMsg()).show();
            }
        }
    }

    @Override
    public void onFailure(BeanConnectHelp bean) {

    }

    public void setCitySelectOverListener(CitySelectOverListener listener){
        this.listener = listener;
    }

    public interface CitySelectOverListener{
        void CitySelectOver(BeanResponseCitySelect.DataBean CityBean,
                            BeanResponseCitySelect.DataBean.WithCityBean townBean);
    }
}
