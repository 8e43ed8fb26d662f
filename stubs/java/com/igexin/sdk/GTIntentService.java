// Plain stand-in for the push service SDK (com.igexin.sdk), written from the app's calls alone
// (atv/MainAtv, service/GTPushIntentService). No push server is talked to.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Base of the app's push receiver. PushManager starts it with what it has to tell, in the extras
 * below, and onStartCommand hands each to its callback.
 */
public abstract class GTIntentService extends Service {
    static final String EXTRA_PID = "pid";
    static final String EXTRA_CLIENT_ID = "clientid";
    static final String EXTRA_ONLINE = "online";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_CMD = "cmd";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(EXTRA_PID)) {
                onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
            }
            if (intent.hasExtra(EXTRA_CLIENT_ID)) {
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            }
            if (intent.hasExtra(EXTRA_ONLINE)) {
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
            }
            if (intent.hasExtra(EXTRA_MESSAGE)) {
                onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
            }
            if (intent.hasExtra(EXTRA_CMD)) {
                onReceiveCommandResult(this, (GTCmdMessage) intent.getSerializableExtra(EXTRA_CMD));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);
}
