/*
 * Builds a profile page with the user's avatar, name and level, markers for new orders and new
 * coupons, a service phone entry, and links to other screens. All network results come from one
 * HttpProxyStrategy and are told apart in onSucess and onFailure by the what tag: 1 is user info,
 * 2 is a service-phone request made by a tap, and 3 is the silent one sent from init. User info
 * loads the first time the fragment is shown, on every pull-to-refresh, and whenever the
 * repair.personalset.updateinfo broadcast arrives. Each successful load also copies the top-level
 * fields into SpfHelp.
 */
package com.zenvizo.homefix.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.common.BeanResponseLogin;
import com.zenvizo.data.bean.mine.BeanResponseServiceTel;
import com.zenvizo.homefix.LicenseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.OrderListActivity;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class FragMine extends Fragment implements
        DialogShowMessage.RightBtnClickListener, HttpResponseListener, OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.usericon)
    ImageView usericon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.vipimg)
    TextView vipimg;

    @BindView(R.id.orderlay)
    FrameLayout orderlay;
    @BindView(R.id.couponlay)
    FrameLayout couponlay;
    @BindView(R.id.servicetellay)
    LinearLayout servicetellay;
    @BindView(R.id.set)
    TextView set;
    @BindView(R.id.serviceTime)
    TextView serviceTime;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    @BindView(R.id.orderpoint)
    ImageView orderpoint;
    @BindView(R.id.couponpoint)
    ImageView couponpoint;

    @BindView(R.id.termsOfService)
    TextView termsOfService;
    @BindView(R.id.provicyPolicy)
    TextView provicyPolicy;
    @BindView(R.id.mycollect)
    TextView mycollect;
    private DialogShowMessage dialogShowMessage;
    private HttpProxyStrategy httpProxyStrategy;

    /**
     * Makes the automatic refresh happen only the first time onHiddenChanged reports the fragment
     * as shown; later shows keep the loaded data.
     */
    private boolean isFirstSee = true;
    /**
     * Holds the last known default address as one string and is passed to the settings screens as
     * the addr extra. It stays empty until a user-info response carries a default address.
     */
    private String address = "";
    private UpdateInfoListener updateInfoListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.frag_mine, null, false);

        unbinder = ButterKnife.bind(this, view);

        init();
        return view;
    }

    private void init() {

        // The receiver is registered here and unregistered in onDestroyView, so it lives exactly
        // as long as the view. Each broadcast triggers a request whose response updates these
        // views.
        updateInfoListener = new UpdateInfoListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("repair.personalset.updateinfo");
        getActivity().registerReceiver(updateInfoListener, intentFilter);

        // The content starts as a string resource; a tag-2 response replaces it with the fetched
        // number just before showing the dialog.
        dialogShowMessage = new DialogShowMessage(getActivity());
        dialogShowMessage.setContent(getString(R.string.service_phone));
        dialogShowMessage.setLeftBtnText(getString(R.string.cancel));
        dialogShowMessage.setRightBtnText(getString(R.string.call));
        dialogShowMessage.setRightBtnClickListener(this);
        httpProxyStrategy = new HttpProxyStrategy(getActivity(), this);
        smartrefresh.setOnRefreshListener(this);

        // Uses tag 3 with no loading dialog, so at start-up only the serviceTime label is filled
        // and no dialog opens.
        getServiceTel(3, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the first transition to visible starts autoRefresh, which then calls onRefresh to
        // load user info.
        if (!hidden) {
            if (isFirstSee) {
                smartrefresh.autoRefresh();
                isFirstSee = false;
            }
        }
    }

    @Override
    public void onFailure(BeanConnectHelp help) {
        // Only the user-info request drives the refresh header, so only its failure needs to stop
        // it.
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
        }
    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        if (help.getWhat() == 1) {
            smartrefresh.finishRefresh();
            Gson gson = new Gson();
            BeanResponseLogin beanResponseLogin = gson.fromJson(help.getResult(), BeanResponseLogin.class);
            if (beanResponseLogin.isSuccess()) {
                // Joins the first default address from province, city and detail with no
                // separator; for example, "A", "B" and "12 Road" give "AB12 Road". When the list
                // is null or empty, the previous address is kept.
                if (beanResponseLogin.getData().getUser_address_default() != null && beanResponseLogin.getData().getUser_address_default().size()>0){
                    BeanResponseLogin.DataBean.UserAddressDefaultBean addressBean = beanResponseLogin.getData().getUser_address_default().get(0);
                    address = addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getAddress_info();
                }
                // Converting the data to JSON and back into a map turns each serialized top-level
                // field into a key for SpfHelp. Gson reads JSON numbers into a map as Double, so a
                // level of 3 is stored as "3.0". Gson also leaves null fields out by default, so
                // those keys keep their earlier stored values.
                String result = gson.toJson(beanResponseLogin.getData());
                LogUtils.d(result);

                Map<String,Object> map = gson.fromJson(result,new TypeToken<HashMap<String,Object>>(){}.getType());
                for (Map.Entry<String,Object> entry: map.entrySet()){
                    String key = entry.getKey();
                    String value = "";
                    if (entry.getValue() != null){
                        value +=entry.getValue().toString();
                    }
                    SpfHelp.getInstnce().insertValues(key,value);
                }

                updateUI(beanResponseLogin.getData());
            } else {
                ToastUtils.getInstance().makeText(beanResponseLogin.getMsg()).show();
            }
        } else if (help.getWhat() == 2 || help.getWhat() == 3) {
            Gson gson = new Gson();
            BeanResponseServiceTel beanResponseServiceTel = gson.fromJson(help.getResult(), BeanResponseServiceTel.class);
            if (beanResponseServiceTel.isSuccess()) {

                // A success without a usable phone shows this toast for both tags, so even the
                // silent start-up request can produce a message.
                if (beanResponseServiceTel.getData() == null || beanResponseServiceTel.getData().getPhone() == null || beanResponseServiceTel.getData().getPhone().equals("")) {
                    ToastUtils.getInstance().makeText(getString(R.string.cannotGetServiceTel)).show();
                } else {
                    String tel = beanResponseServiceTel.getData().getPhone();
                    serviceTime.setText(beanResponseServiceTel.getData().getTitle());
                    // Both tags update the serviceTime label with the title. Only tag 2, which
                    // comes from a tap, also puts the number into the dialog and opens it.
                    if (help.getWhat() == 2) {
                        dialogShowMessage.setContent("" + tel);
                        dialogShowMessage.show();
                    }
                }
            } else {
                ToastUtils.getInstance().makeText(beanResponseServiceTel.getMsg()).show();
            }
        }

    }

    /**
     * Each marker dot shows only for a status above zero; for example, a new-order status of 2
     * shows the order dot and 0 hides it. The level text is the level string resource followed by
     * the raw value.
     */
    private void updateUI(BeanResponseLogin.DataBean data) {
        ImgLoadHelp.getInstance().loadCircleAvatarImg(getActivity().getApplicationContext(), usericon, data.getImage());
        username.setText(data.getName());

        vipimg.setText(getString(R.string.level) + data.getLevel());

        if (data.getNew_order_status() > 0) {
            orderpoint.setVisibility(View.VISIBLE);
        } else {
            orderpoint.setVisibility(View.GONE);
        }

        if (data.getNew_coupon_status() > 0) {
            couponpoint.setVisibility(View.VISIBLE);
        } else {
            couponpoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPersonalInfo(false);
    }

    /**
     * Tag 1 sends the response to the user-info branch of onSucess. isShowLoading is false for
     * pull-to-refresh, where the header shows progress, and true for the broadcast path.
     */
    private void getPersonalInfo(boolean isShowLoading) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(isShowLoading)
                .setUrl(HttpUrl.userInfo)
                .setMap(HttpParamsHelp.getInstance().paramsCommon())
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver in init. Without it the receiver would stay registered
        // and keep sending requests for a fragment that no longer has views.
        getActivity().unregisterReceiver(updateInfoListener);
    }

    @OnClick({R.id.orderlay, R.id.couponlay, R.id.servicetellay, R.id.set, R.id.usericon, R.id.termsOfService, R.id.provicyPolicy,R.id.mycollect, R.id.vipimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderlay:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(getActivity(), OrderListActivity.class, 109);
                break;
            case R.id.couponlay:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(getActivity(), DiscountCouponActivity.class, 108);
                break;
            case R.id.servicetellay:
                // The phone number is fetched again on every tap, with tag 2 and a loading dialog,
                // rather than reusing the start-up result.
                getServiceTel(2, true);
                break;
            case R.id.set:
                IntentHelp.IntentBuild intentBuildSet = IntentHelp.getInstance().getIntentBuild();
                // The address from the last user-info load goes to both settings screens as the
                // addr extra.
                intentBuildSet.getIntent().putExtra("addr", address);
                intentBuildSet.toOtherPage(getActivity(), SetActivity.class);
                break;
            case R.id.usericon:
                IntentHelp.IntentBuild intentBuildPersonSet = IntentHelp.getInstance().getIntentBuild();
                intentBuildPersonSet.getIntent().putExtra("addr", address);
                intentBuildPersonSet.toOtherPage(getActivity(), PersonalSetActivity.class, 101);
                break;
            case R.id.termsOfService:
                IntentHelp.getInstance().getIntentBuild()
                        .toOtherPage(getActivity(), LicenseActivity.class);
                break;
            case R.id.provicyPolicy:
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                // Terms and privacy open the same activity; privacy differs only by putting
                // isTerms set to false.
                intentBuild.getIntent().putExtra("isTerms", false);
                intentBuild.toOtherPage(getActivity(), LicenseActivity.class);
                break;
            case R.id.mycollect:
                IntentHelp.getInstance().getIntentBuild()
                        .toOtherPage(getActivity(), MyCollectionActivity.class);
                break;
        }
    }

    private class UpdateInfoListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the same action the filter registered, so only that broadcast reloads the
            // profile, and it does so with a loading dialog.
            if (intent.getAction().equals("repair.personalset.updateinfo")) {
                getPersonalInfo(true);
            }
        }
    }

    /**
     * The caller's tag decides what the response does: 2 fills and opens the dial dialog, and 3
     * only updates the label. The request always sends an empty parameter map.
     */
    private void getServiceTel(int wht, boolean isShowLoading) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(wht)
                .setShowLodingDialog(isShowLoading)
                .setUrl(HttpUrl.serviceTel)
                .setMap(new HashMap<>())
        );
    }

    @Override
    public void RightBtnClickEnent(View dialogLayoutView) {
        try {
            // ACTION_DIAL opens the dialer with the dialog's number filled in but does not place
            // the call. If starting it throws, for example because no app handles the intent, the
            // user sees a toast instead.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialogShowMessage.getContextTextView().getText()));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.getInstance().makeText(getString(R.string.plsToCallPage)).show();
            e.printStackTrace();
        }
    }
}
