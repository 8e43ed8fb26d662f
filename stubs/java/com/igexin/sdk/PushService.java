// Plain stand-in for the push service SDK (com.igexin.sdk), written from the app's calls alone
// (atv/MainAtv, service/GTPushIntentService). No push server is talked to.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app hands to PushManager.initialize (its GTPushService extends this). It does
 * nothing itself.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
