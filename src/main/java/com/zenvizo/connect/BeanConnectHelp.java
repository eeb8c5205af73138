/*
 * Mutable carrier for one HTTP request and its outcome. Callers fill in the url, params, headers
 * and files through chaining setters; OkHttpConnectHelp reads them to build the request and writes
 * the body, exception, call and success flag back on the network callback thread; CustomerHandler
 * then sets the result-null and JSON flags on the handler thread before the listener reads them.
 * Because the outcome fields are overwritten, each request needs its own instance.
 */
package com.zenvizo.connect;

import com.zenvizo.data.bean.common.BeanRequestParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public class BeanConnectHelp {

    /**
     * Query parameters for GET, or form fields for POST; POST ignores them when listParams is
     * true.
     */
    private Map<String, String> map;
    private Map<String, String> headers;
    private String url;
    private int what;
    /**
     * Defaults to true, so a request shows the loading dialog unless it is switched off; it also
     * decides whether the finished request counts down the dialog counter.
     */
    private boolean showLodingDialog = true;
    private String result;
    /**
     * Defaults to true; only a transport or body-read failure sets it to false, which sends the
     * bean to onFailure.
     */
    private boolean connectScuuess = true;
    private IOException exception;
    private Call call;
    /**
     * jsonFormat stays true unless the body is not a JSON object; resultNull is set only when the
     * body is null or empty.
     */
    private boolean jsonFormat = true;
    private boolean resultNull = false;
    /**
     * Each file goes out as a multipart part named "file", or "file[]" when isArrayFiles is true,
     * with a MIME type taken from its extension.
     */
    private File[] files;
    private boolean isArrayFiles = false;
    /**
     * When true, POST fields come from the list in beanRequestParams instead of from map, even
     * when map is not empty.
     */
    private boolean listParams = false;
    private BeanRequestParams beanRequestParams;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public BeanConnectHelp setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public File[] getFiles() {
        return files;
    }

    public BeanConnectHelp setFiles(File[] files) {
        this.files = files;
        return this;
    }

    public boolean isListParams() {
        return listParams;
    }

    public BeanConnectHelp setListParams(boolean listParams) {
        this.listParams = listParams;
        return this;
    }

    public BeanRequestParams getBeanRequestParams() {
        return beanRequestParams;
    }

    public BeanConnectHelp setBeanRequestParams(BeanRequestParams beanRequestParams) {
        this.beanRequestParams = beanRequestParams;
        return this;
    }

    public boolean isArrayFiles() {
        return isArrayFiles;
    }

    public void setArrayFiles(boolean arrayFiles) {
        isArrayFiles = arrayFiles;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isConnectScuuess() {
        return connectScuuess;
    }

    public void setConnectScuuess(boolean connectScuuess) {
        this.connectScuuess = connectScuuess;
    }

    public IOException getException() {
        return exception;
    }

    public void setException(IOException exception) {
        this.exception = exception;
    }

    public boolean isResultNull() {
        return resultNull;
    }

    public void setResultNull(boolean resultNull) {
        this.resultNull = resultNull;
    }

    public boolean isJsonFormat() {
        return jsonFormat;
    }

    public void setJsonFormat(boolean jsonFormat) {
        this.jsonFormat = jsonFormat;
    }

    public String getUrl() {
        return url;
    }

    public BeanConnectHelp setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public BeanConnectHelp setMap(Map<String, String> map) {
        this.map = map;
        return this;
    }

    public int getWhat() {
        return what;
    }

    public BeanConnectHelp setWhat(int what) {
        this.what = what;
        return this;
    }

    public boolean isShowLodingDialog() {
        return showLodingDialog;
    }

    public BeanConnectHelp setShowLodingDialog(boolean showLodingDialog) {
        this.showLodingDialog = showLodingDialog;
        return this;
    }
}
