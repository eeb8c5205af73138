// Stand-in for the push SDK's PushService (not served here; the push service is not rebuilt): the service the
// app names when it starts push; it does no work of its own.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
