/*
 * Handles callbacks from the Getui push SDK, mostly by logging them. For a transmission message it
 * sends a feedback receipt and decodes the payload to text. If that text parses as a JSON object
 * with a "type" field, it opens a screen: types "1" and "2" open OrderMsgActivity, and "3" opens
 * ActionMsgActivity and sends an in-app broadcast. Command results are routed by action code to
 * helpers that map the SDK result code to a string resource and log it. The static cnt counter is
 * the only shared state, and sendMessage only logs.
 */
package com.zenvizo.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.mainpage.ActionMsgActivity;
import com.zenvizo.homefix.mainpage.OrderMsgActivity;
import com.zenvizo.utils.IntentHelp;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推 推送服务
 **/
public class GeTuiPushService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Log.d("GetuiSdkDemo", "onReceiveServicePid -> " + i);
    }

    /**
     * Holds the same text as the "GetuiSdkDemo" literals used in some log calls, so all lines from
     * this service share one log tag.
     */
    private static final String TAG = "GetuiSdkDemo";
    /**
     * Static, so the count is shared by every instance of this service in the process; it starts
     * at 0 and grows only when a payload equals the push_transmission_data string.
     */
    private static int cnt;

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        // These message fields are read only for the feedback call and the log line below.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The receipt sent just above names this message's task id and message id and passes the
        // fixed value 90001; only whether the SDK reported the send as done is logged.
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // With no payload nothing is parsed or opened; only the error line and the divider below
        // are logged.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);

            // A payload equal to the resource text gets a running suffix: the first match becomes
            // "<text>-0", the next "<text>-1". The JSON parse below then sees the suffixed string.
            if (data.equals(getResources().getString(R.string.push_transmission_data))) {
                data = data + "-" + cnt;
                cnt++;
            }
            // sendMessage only writes a log line; what = 0 marks payload data, and
            // onReceiveClientId uses 1.
            sendMessage(data, 0);

            // data comes from new String, so it is never null here; the check only keeps an empty
            // payload out of the JSON parser.
            if(data != null && !data.equals("")){
                try {
                    // Text that is not a JSON object throws JSONException, which is caught below,
                    // so plain-text payloads are only logged.
                    JSONObject jsonObject = new JSONObject(data);
                    if(jsonObject.has("order_id")){
                        jsonObject.get("order_id").toString();
                    }
                    if(jsonObject.has("type")){
                        // get().toString() makes both a JSON number 1 and a JSON string "1" turn
                        // into "1", so either form matches the cases below.
                        String type = jsonObject.get("type").toString();
                        // Each message gets a new builder and Intent, so the extras and flags of
                        // one push do not carry over to the next.
                        IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                        // A Service is not an Activity context, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                        intentBuild.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentBuild.getIntent().putExtra("type",type);
                        // A type other than "1", "2" or "3" matches no case, so nothing is started
                        // and no broadcast is sent.
                        switch (type){
                            case "1":
                                // Types "1" and "2" open the same screen; the "type" extra set
                                // above is what lets OrderMsgActivity tell them apart.
                                intentBuild.toOtherPage(this,OrderMsgActivity.class);
                                break;
                            case "2":
                                intentBuild.toOtherPage(this,OrderMsgActivity.class);
                                break;
                            case "3":
                                intentBuild.toOtherPage(this,ActionMsgActivity.class);
                                // The broadcast goes out after the screen is started, and
                                // setPackage limits delivery to receivers in this app.
                                Intent intent = new Intent("repair.msg.actionmsg.subtract");
                                intent.setPackage(getPackageName());
                                sendBroadcast(intent);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, so the divider log below still runs for
                    // every message.
                    e.printStackTrace();
                }
            }

        }
        Log.d("GetuiSdkDemo", "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is logged at error level, so it shows even when debug logs are filtered
        // out, and then passed to sendMessage with what = 1, which also only logs it.
        Log.e("GetuiSdkDemo", "onReceiveClientId -> " + "clientid = " + clientid);
        sendMessage(clientid, 1);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
        Log.d(TAG, "onReceiveCommandResult -> " + msg);

        // Each branch casts msg to the subtype that its action code comes with: 10009 tag, 10010
        // bind alias, 10011 unbind alias, 10006 feedback. Any other code is only logged by the
        // line above.
        int action = msg.getAction();

        if (action == 10009) {
            setTagResult((SetTagCmdMessage) msg);
        } else if (action == 10010) {
            bindAliasResult((BindAliasCmdMessage) msg);
        } else if (action == 10011) {
            unbindAliasResult((UnBindAliasCmdMessage) msg);
        } else if ((action == 10006)) {
            feedbackResult((FeedbackCmdMessage) msg);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Arrived notifications are only logged; no screen is opened from here.
        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Clicks are only logged as well; screens are opened only from transmission payloads in
        // onReceiveMessageData.
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * Parses the string code and picks a string resource for it. A code that is not an integer
     * throws NumberFormatException out of this method, and any code not listed, such as 20007,
     * keeps the unknown-exception text.
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        int text = R.string.add_tag_unknown_exception;
        switch (Integer.parseInt(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;
            case 20001:
                text = R.string.add_tag_error_count;
                break;
            case 20002:
                text = R.string.add_tag_error_frequency;
                break;
            case 20003:
                text = R.string.add_tag_error_repeat;
                break;
            case 20004:
                text = R.string.add_tag_error_unbind;
                break;
            case 20005:
                text = R.string.add_tag_unknown_exception;
                break;
            case 20006:
                text = R.string.add_tag_error_null;
                break;
            case 20008:
                text = R.string.add_tag_error_not_online;
                break;
            case 20009:
                text = R.string.add_tag_error_black_list;
                break;
            case 20010:
                text = R.string.add_tag_error_exceed;
                break;
            default:
                break;
        }

        // The resource id is turned into text only to build this log line.
        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Integer.valueOf is unboxed for the switch, so it acts like parseInt. Codes without a case,
     * such as 30004, keep the unknown-exception text.
     */
    private void bindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {

        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;
        }

        Log.d(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Handles the same code set as bindAliasResult but picks the unbind_alias_* strings.
     */
    private void unbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {

        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.parseInt(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }

        Log.d(TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Only logs the feedback fields, under the onReceiveCommandResult label, since it is reached
     * only from that callback.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Writes a log line and nothing more; what tells the two callers apart (0 payload, 1 client
     * id).
     */
    private void sendMessage(String data, int what) {
        Log.d(TAG, "data = " + data + "  what  =  " + what );
    }

}
