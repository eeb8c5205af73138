// Stand-in for the push SDK's PushManager (not served here; the push service is not rebuilt): keeps the client
// id, the on/off state, the privacy choice and the app's intent service, and hands a pushed message to it.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private boolean pushOn = true;
    private boolean privacyAgreed = true;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Gives this install its client id, unless the user has refused push in the privacy choice. */
    public void initialize(Context context, Class<? extends PushService> service) {
        if (privacyAgreed && clientId == null) clientId = UUID.randomUUID().toString().replace("-", "");
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /** Null until initialize has run. */
    public String getClientid(Context context) {
        return clientId;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public void setPrivacyPolicyStrategy(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    /** The receipt for a message; it can be sent only from an initialized client. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return clientId != null;
    }

    /**
     * How a pushed message arrives: hands the payload to the registered intent service's onReceiveMessageData.
     * Nothing arrives while push is off, refused, not initialized or without a registered service.
     */
    public boolean deliver(Context context, String payload) {
        if (!pushOn || !privacyAgreed || clientId == null || intentService == null) return false;
        GTIntentService service;
        try {
            service = intentService.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.receive(context, new GTTransmitMessage(null, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                payload.getBytes(), context.getPackageName(), clientId));
        return true;
    }
}
