/*
 * Shows three notification switches (all, order and activity messages) whose on/off icons mirror
 * flags kept in SpfHelp, and changes a flag only after the server confirms. A tap sends a request
 * tagged with a what code of 1, 2 or 3. onSucess uses that code to pick which flag to flip, then
 * redraws every icon through initValues. The master switch also overwrites the other two flags and
 * turns the push SDK on or off, while the order and activity switches change only their own flag.
 */
package com.zenvizo.homefix.mainpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.LogUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

public class MsgSetActivity extends BaseActivity implements HttpResponseListener {

    /**
     * Type values sent to the server for the master, order and activity switches; messageSet pairs
     * each one with the matching what code 1, 2 or 3 that onSucess checks.
     */
    private static final String MSG_ALL = "1";
    private static final String MSG_ORDER = "2";
    private static final String MSG_ACTION = "3";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topbarlay)
    RelativeLayout topbarlay;
    @BindView(R.id.switch_allmsg)
    ImageView switchAllmsg;
    @BindView(R.id.switch_ordermsg)
    ImageView switchOrdermsg;
    @BindView(R.id.switch_actionmsg)
    ImageView switchActionmsg;
    /**
     * Drawable resource ids for the on and off icons; init must set them before initValues uses
     * them.
     */
    private int open, close;

    private HttpProxyStrategy httpProxyStrategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_set);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        title.setText(getString(R.string.msgset_title));
        open = R.mipmap.news_setting_img01;
        close = R.mipmap.news_setting_img02;

        httpProxyStrategy = new HttpProxyStrategy(this, this);

        initValues();
    }


    /**
     * A flag counts as on only when it parses to exactly 1, so "1" or "1.0" shows the open icon
     * and "0" the closed one; a null or non-numeric stored value makes Double.parseDouble throw.
     */
    private void initValues() {
        LogUtils.d("receive_all_message  =  " + SpfHelp.getInstnce().getReceive_all_message());
        if (Double.parseDouble(SpfHelp.getInstnce().getReceive_all_message()) == 1.0) {
            switchAllmsg.setImageResource(open);
        }else {
            switchAllmsg.setImageResource(close);
        }

        if (Double.parseDouble(SpfHelp.getInstnce().getReceive_order_message()) == 1.0) {
            switchOrdermsg.setImageResource(open);
        }else {
            switchOrdermsg.setImageResource(close);
        }

        if (Double.parseDouble(SpfHelp.getInstnce().getReceive_activity_message()) == 1.0) {
            switchActionmsg.setImageResource(open);
        }else {
            switchActionmsg.setImageResource(close);
        }
    }

    @OnClick({R.id.back, R.id.switch_allmsg, R.id.switch_ordermsg, R.id.switch_actionmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.switch_allmsg:
                messageSet(MSG_ALL, 1);
                break;
            case R.id.switch_ordermsg:
                messageSet(MSG_ORDER, 2);
                break;
            case R.id.switch_actionmsg:
                messageSet(MSG_ACTION, 3);
                break;
        }
    }

    /**
     * The request only asks the server to change the setting; nothing is stored locally until
     * onSucess sees a success response carrying the same what code.
     */
    private void messageSet(String type, int socketWhat) {
        httpProxyStrategy.createNewCall(new BeanConnectHelp()
                .setWhat(socketWhat)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.pushMsgSet)
                .setMap(HttpParamsHelp.getInstance().paramsPushMsgSet(type)));
    }

    /**
     * Nothing is stored or redrawn here, so after a failed request the icons keep showing the
     * previous flags.
     */
    @Override
    public void onFailure(BeanConnectHelp bean) {

    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        // Responses with any other what code are ignored.
        if (bean.getWhat() == 1 || bean.getWhat() == 2 || bean.getWhat() == 3){
            BeanResponseBase brb = new Gson().fromJson(bean.getResult(), BeanResponseBase.class);
            if (brb.isSuccess()){
                if (bean.getWhat() == 1){
                    // Flips the master flag from its stored value. If it was 1, all three flags
                    // become "0" and push is turned off; otherwise all three become "1" and push
                    // is turned on. A mixed state such as order on and activity off is overwritten
                    // either way.
                    if (Double.parseDouble(SpfHelp.getInstnce().getReceive_all_message()) == 1.0){
                        SpfHelp.getInstnce().setReceive_all_message("0");
                        SpfHelp.getInstnce().setReceive_order_message("0");
                        SpfHelp.getInstnce().setReceive_activity_message("0");

                        PushManager.getInstance().turnOffPush(this);
                    }else {
                        SpfHelp.getInstnce().setReceive_all_message("1");
                        SpfHelp.getInstnce().setReceive_order_message("1");
                        SpfHelp.getInstnce().setReceive_activity_message("1");
                        PushManager.getInstance().turnOnPush(this);
                    }
                }else if (bean.getWhat() == 2){
                    // Order and activity toggles flip only their own flag and leave the master
                    // flag and the push SDK state untouched.
                    if (Double.parseDouble(SpfHelp.getInstnce().getReceive_order_message()) == 1.0){
                        SpfHelp.getInstnce().setReceive_order_message("0");
                    }else {
                        SpfHelp.getInstnce().setReceive_order_message("1");
                    }
                }else if (bean.getWhat() == 3){
                    if (Double.parseDouble(SpfHelp.getInstnce().getReceive_activity_message()) == 1.0){
                        SpfHelp.getInstnce().setReceive_activity_message("0");
                    }else {
                        SpfHelp.getInstnce().setReceive_activity_message("1");
                    }
                }

                // Redraws all three icons from storage, which is needed because the master toggle
                // also changed the other two flags.
                initValues();
            }else {
                // When the server reports failure, the flags stay as they were and the server's
                // message is shown.
                ToastUtils.getInstance().makeText(brb.getMsg()).show();
            }
        }
    }
}
