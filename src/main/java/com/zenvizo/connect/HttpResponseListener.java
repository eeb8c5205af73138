/*
 * Caller callbacks, run on the handler's thread after the dialog countdown and toasts.
 */
package com.zenvizo.connect;

public interface HttpResponseListener {
    void onSucess(BeanConnectHelp bean);

    void onFailure(BeanConnectHelp bean);
}
