/*
 * Starts POST or GET requests through the OkHttpConnectHelp singleton, shows one shared loading
 * dialog while they run, and turns each outcome into toasts before passing it to the caller's
 * HttpResponseListener. Results arrive on the inner handler, which counts down connectSize to
 * decide when to dismiss the dialog and then skips the listener entirely if the context has been
 * collected. A back press on the dialog is forwarded to the optional cancel listener.
 */
package com.zenvizo.connect;

import android.content.Context;

import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogLoading;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.ExitLoginOpeartion;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import okhttp3.Call;

public class HttpProxyStrategy implements DialogLoading.BackPressdClickListener {
    /**
     * Only setConnectSize sets it, and each finished request that showed the dialog decrements it.
     * With 0, the first finished request dismisses the dialog. After setConnectSize(2), the second
     * finished request dismisses it, success or failure.
     */
    private int connectSize = 0;
    private DialogLoading dialogLoading;
    private boolean dialogCancelable = false;
    private WeakMemaryHandle handle;
    private LoadingDialodCancelListener listener;

    public HttpProxyStrategy(Context context, HttpResponseListener httpResponseListener) {
        createLoadingDialog(context);
        // The handler binds to the looper of the constructing thread, so results are delivered on
        // that thread; constructing this on a thread without a looper throws.
        handle = new WeakMemaryHandle(context, httpResponseListener);
    }

    private void createLoadingDialog(Context context) {
        dialogLoading = new DialogLoading(context);
        dialogLoading.setCancelable(dialogCancelable);
        dialogLoading.setBackPressdClickListener(this);
    }

    public void setDialogCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
        dialogLoading.setCancelable(dialogCancelable);
    }

    public Call createNewCall(BeanConnectHelp bean) {
        // A null bean starts nothing and returns null, so no dialog is shown and connectSize is
        // left unchanged.
        if (bean == null) {
            return null;
        }
        if (bean.isShowLodingDialog()) {
            // Overlapping requests share the dialog; show is skipped when it is already visible.
            if (!dialogLoading.isShowing()) {
                dialogLoading.show();
            }
        }

        return OkHttpConnectHelp.getInstance().createRequestPost(bean, handle);
    }

    public Call createNewCallGet(BeanConnectHelp bean) {
        if (bean == null) {
            return null;
        }
        if (bean.isShowLodingDialog()) {
            if (!dialogLoading.isShowing()) {
                dialogLoading.show();
            }
        }

        return OkHttpConnectHelp.getInstance().createRequestGet(bean, handle);
    }

    public Call createNewCallPost(BeanConnectHelp bean) {
        return createNewCall(bean);
    }

    /**
     * Set this before starting several dialog-showing requests so the dialog stays up until the
     * last one finishes. Nothing resets it, and after a batch it sits at zero or below, so call it
     * again before the next batch.
     */
    public void setConnectSize(int connectSize) {
        this.connectSize = connectSize;
    }

    @Override
    public void LoadingDialodBackPressEvent() {
        if (listener != null) {
            listener.LoadingDialodCancelEvent();
        }
    }

    public void setLoadingDialodCancelListener(LoadingDialodCancelListener listener) {
        this.listener = listener;
    }

    private void dismissDialog() {
        if (dialogLoading != null) {
            if (dialogLoading.isShowing()) {
                dialogLoading.dismiss();
            }
        }
    }

    /**
     * Being an inner class lets it decrement connectSize and dismiss the outer dialog; it holds
     * the context weakly and the listener directly.
     */
    private class WeakMemaryHandle extends CustomerHandler {

        private WeakReference<Context> weakReference;
        private HttpResponseListener listener;

        public WeakMemaryHandle(Context context, HttpResponseListener listener) {
            weakReference = new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        protected void onSucess(BeanConnectHelp bean) {
            // The countdown runs before the context check, so the dialog is still dismissed after
            // the context is gone.
            if (bean.isShowLodingDialog()) {
                connectSize--;
                if (connectSize <= 0) {
                    dismissDialog();
                }
            }

            Context context = weakReference.get();
            if (context == null) {
                return;
            }

            // The body has already been checked to be a JSON object. A business failure shows its
            // message and, if flagged, opens the login page, yet the listener still receives
            // onSucess.
            BeanResponseBase responseBase = new Gson().fromJson(bean.getResult(), BeanResponseBase.class);
            if (!responseBase.isSuccess()) {
                ToastUtils.getInstance().makeText(responseBase.getMsg()).show();
                if (responseBase.isExitLogin()) {
                    ExitLoginOpeartion.ToLoginPage(context);
                }
            }
            listener.onSucess(bean);
        }

        @Override
        protected void onFailure(BeanConnectHelp bean) {
            if (bean.isShowLodingDialog()) {
                connectSize--;
                if (connectSize <= 0) {
                    dismissDialog();
                }
            }
            Context context = weakReference.get();
            if (context == null) {
                return;
            }

            // No exception means the handler rejected the body, so the toasts report a non-JSON or
            // an empty result.
            if (bean.getException() == null) {
                if (!bean.isJsonFormat()) {
                    ToastUtils.getInstance().makeText(context.getResources().getString(R.string.badjson)).show();
                }
                if (bean.isResultNull()) {
                    ToastUtils.getInstance().makeText(context.getResources().getString(R.string.result_null)).show();
                }

            } else {
                // A cancelled call gets no toast, and among other IO errors only a timeout gets
                // one; the listener is told either way.
                if (!(bean.getCall() != null && bean.getCall().isCanceled())) {
                    if (bean.getException() instanceof SocketTimeoutException) {
                        ToastUtils.getInstance().makeText(context.getResources().getString(R.string.connect_time_out)).show();
                    }
                }
            }

            listener.onFailure(bean);
        }
    }

    /**
     * Callback for a back press on the loading dialog.
     */
    public interface LoadingDialodCancelListener {
        void LoadingDialodCancelEvent();
    }
}
