/*
 * Handler that sorts a finished request's bean, which arrives as msg.obj, into success or failure
 * on the handler's thread. Success needs the connect-success flag and a non-empty body that parses
 * as a JSON object. An empty body sets resultNull, any other text clears jsonFormat, and both
 * cases go to onFailure.
 */
package com.zenvizo.connect;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public abstract class CustomerHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BeanConnectHelp bean = (BeanConnectHelp) msg.obj;
        if (bean.isConnectScuuess()) {
            String jsonStr = bean.getResult();
            if (jsonStr == null || jsonStr.equals("")) {
                bean.setResultNull(true);
                onFailure(bean);
            } else {
                if (isJsonFormat(jsonStr)) {
                    onSucess(bean);
                } else {
                    bean.setJsonFormat(false);
                    onFailure(bean);
                }
            }

        } else {
            onFailure(bean);
        }
    }

    /**
     * Only a JSON object passes: "[1]" and "5" parse but return false, and malformed text returns
     * false through the catch.
     */
    public static boolean isJsonFormat(String str) {
        JsonElement jsonElement;
        try {
            jsonElement = new JsonParser().parse(str);
        } catch (Exception e) {
            return false;
        }
        if (null == jsonElement) {
            return false;
        }
        if (!jsonElement.isJsonObject()) {
            return false;
        }
        return true;
    }

    protected abstract void onSucess(BeanConnectHelp bean);

    protected abstract void onFailure(BeanConnectHelp bean);

}
