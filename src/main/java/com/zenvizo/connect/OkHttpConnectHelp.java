/*
 * Singleton that builds and enqueues OkHttp requests from a BeanConnectHelp. initOk must run
 * before any request, because okHttpClient stays null until then. Each call writes its body text
 * or IOException back into the bean on OkHttp's callback thread and posts the bean to the given
 * CustomerHandler, so all later processing runs on that handler's thread. GET puts params into the
 * query string; POST sends a multipart form.
 */
package com.zenvizo.connect;

import android.os.Message;

import com.zenvizo.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpConnectHelp {

    /**
     * Connect timeout in seconds; read and write timeouts use REQD_WRITE_TIME_OUT, 60 seconds.
     */
    public final static int CONNECT_TIME_OUT = 30;
    public final static int REQD_WRITE_TIME_OUT = 60;
    private OkHttpClient okHttpClient = null;

    private OkHttpConnectHelp() {

    }

    /**
     * Holder idiom: class initialization creates the single instance on the first getInstance
     * call.
     */
    private static class SingleFactory {
        private static OkHttpConnectHelp instance = new OkHttpConnectHelp();
    }

    public static OkHttpConnectHelp getInstance() {
        return SingleFactory.instance;

    }

    public void initOk() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The list allows modern and compatible TLS plus CLEARTEXT, so the client also accepts
        // plain http URLs.
        List<ConnectionSpec> connectionSpecList = new ArrayList<>();
        connectionSpecList.add(ConnectionSpec.MODERN_TLS);
        connectionSpecList.add(ConnectionSpec.COMPATIBLE_TLS);
        connectionSpecList.add(ConnectionSpec.CLEARTEXT);
        builder.connectionSpecs(connectionSpecList);

        okHttpClient = builder
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(REQD_WRITE_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(REQD_WRITE_TIME_OUT, TimeUnit.SECONDS).build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Entries are added rather than replaced, so a header also set elsewhere gets a second value;
     * a null key or value throws NullPointerException at toString.
     */
    private void addHeaders(Request.Builder builder, Map<String, String> map) {

        if (map == null) {
            return;
        }

        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> en = it.next();
            String key = en.getKey().toString();
            String value = en.getValue().toString();
            builder.addHeader(key, value);
            LogUtils.d(key + "=" + value);

        }
    }

    private String getRealUrl(Map<String, String> map, String url) {

        if (map == null) {
            return url;
        }

        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("?");
        while (it.hasNext()) {
            Map.Entry<String, String> en = it.next();
            String key = en.getKey().toString();
            String value = en.getValue().toString();
            stringBuffer.append(key);
            stringBuffer.append("=");
            stringBuffer.append(value);
            stringBuffer.append("&");
            LogUtils.d(key + "=" + value);
        }

        // Removes the trailing "&"; with an empty map only "?" remains, so the URL ends in "?".
        if (stringBuffer.length() > 1) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return url + stringBuffer.toString();
    }

    /**
     * Enqueues asynchronously and returns the call at once so the caller can cancel it; the
     * outcome comes back as a message to the handler.
     */
    protected Call createRequestGet(final BeanConnectHelp bean, final CustomerHandler handler) {

        Request.Builder builder = new Request.Builder();
        String newurl = getRealUrl(bean.getMap(), bean.getUrl());
        LogUtils.d("======url======" + newurl);
        builder.url(newurl);
        addHeaders(builder, bean.getHeaders());
        Request request;
        request = builder.get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(e.getMessage());
                bean.setException(e);
                bean.setConnectScuuess(false);
                bean.setCall(call);
                // obtainMessage targets this handler, so sendToTarget hands the bean to
                // handleMessage on the handler's looper thread.
                Message message = handler.obtainMessage();
                message.obj = bean;
                message.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) {
                String rs = null;
                try {
                    // The body is read whatever the HTTP status, so an error page still counts as
                    // a connection success and is judged only by its JSON shape.
                    rs = response.body().string();
                    LogUtils.d(rs);
                    bean.setResult(rs);
                    bean.setConnectScuuess(true);
                    bean.setCall(call);
                    Message message = handler.obtainMessage();
                    message.obj = bean;
                    message.sendToTarget();
                } catch (IOException e) {
                    // A body-read failure goes to onFailure, so the bean then carries the
                    // exception and connectScuuess false.
                    onFailure(call, e);
                }
            }
        });

        return call;

    }

    protected Call createRequestPost(final BeanConnectHelp bean, final CustomerHandler handler) {

        Request request;
        Request.Builder builder = new Request.Builder();
        builder.url(bean.getUrl());
        addHeaders(builder, bean.getHeaders());
        RequestBody requestBody;

        // Files are attached only inside jointParams, so files alone also go through it.
        if (bean.getMap() != null && !bean.getMap().isEmpty()) {
            requestBody = jointParams(bean).build();
        } else if (bean.isListParams() || (bean.getFiles() != null && bean.getFiles().length > 0)) {
            requestBody = jointParams(bean).build();
        } else {
            // With none of these, the body is the empty value of a form part, so the POST sends an
            // empty body.
            requestBody = MultipartBody.Part.createFormData("", "").body();
        }
        request = builder.post(requestBody).build();
        LogUtils.d(bean.getUrl());
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            String rs = null;

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(e.getMessage());
                bean.setException(e);
                bean.setConnectScuuess(false);
                bean.setCall(call);
                Message message = handler.obtainMessage();
                message.obj = bean;
                message.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    rs = response.body().string();
                    LogUtils.d(rs);
                    bean.setResult(rs);
                    bean.setConnectScuuess(true);
                    bean.setCall(call);
                    Message message = handler.obtainMessage();
                    message.obj = bean;
                    message.sendToTarget();
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

        });
        return call;
    }

    /**
     * Fields come from the list when listParams is true and otherwise from map, and files are
     * appended after either. The result needs at least one field or file, because
     * MultipartBody.Builder.build throws when it has no parts.
     */
    private MultipartBody.Builder jointParams(BeanConnectHelp bean) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (bean.isListParams()) {
            LogUtils.d("---------------bean.isListParams-----------------------");
            if (bean.getBeanRequestParams() != null && bean.getBeanRequestParams().getList() != null) {
                LogUtils.d("---------------bean.  judge-----------------------");

                for (int i = 0; i < bean.getBeanRequestParams().getList().size(); i++) {
                    String key = bean.getBeanRequestParams().getList().get(i).getKey();
                    String value = bean.getBeanRequestParams().getList().get(i).getValue();
                    builder.addFormDataPart(key, value);
                    LogUtils.d(key + "=" + value);
                }
            }

        } else if (bean.getMap() != null && !bean.getMap().isEmpty()) {
            Iterator<Map.Entry<String, String>> it = bean.getMap().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> en = it.next();
                String key = en.getKey().toString();
                String value = en.getValue().toString();
                builder.addFormDataPart(key, value);
                LogUtils.d(key + "=" + value);
            }
        }


        if (bean.getFiles() != null) {

            for (int i = 0; i < bean.getFiles().length; i++) {
                String name = bean.getFiles()[i].getName();
                // Example: "photo.JPG" gives "JPG"; a name without a dot gives the whole name,
                // because lastIndexOf returns -1.
                String subffix = name.substring(name.lastIndexOf(".") + 1);
                // Anything not recognised as an image is labelled video, so "a.pdf" goes out as
                // "video/pdf".
                String startFile = isImage(subffix) ? "image" : "video";
                RequestBody fileBody = RequestBody.create(bean.getFiles()[i], MediaType.parse(startFile + "/" + subffix));
                // The part uses the file's own name as its filename.
                builder.addFormDataPart(bean.isArrayFiles() ? "file[]" : "file", bean.getFiles()[i].getName(), fileBody);
            }
        }
        return builder;
    }

    /**
     * Matching lowercases the suffix and uses contains, so "JPEG" and "xpng" both count as images.
     */
    private boolean isImage(String subffix) {
        if (subffix.toLowerCase().contains("jpg") ||
                subffix.toLowerCase().contains("jpeg") ||
                subffix.toLowerCase().contains("png") ||
                subffix.toLowerCase().contains("gif") ||
                subffix.toLowerCase().contains("webp") ||
                subffix.toLowerCase().contains("bmp")) {
            return true;
        }

        return false;
    }
}
