// Plain stand-in for the push service SDK (com.igexin.sdk), written from the app's calls alone
// (atv/MainAtv, service/GTPushIntentService). No push server is talked to.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The push client. initialize starts the app's push service and gives this install a client id;
 * the registered intent service is started with the client id once both are known, and with each
 * message handed to deliverMessage.
 */
public class PushManager {
    private static PushManager instance;

    private String clientId;
    private Class<?> intentServiceClass;
    /** Receipts sent by sendFeedbackMessage: "taskId/messageId/actionId". */
    private List<String> feedbacks = new ArrayList<String>();

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<?> userPushService) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        context.startService(new Intent(context, userPushService));
        sendClientId(context);
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        intentServiceClass = intentService;
        sendClientId(context);
    }

    /** The client id, or null before initialize. */
    public String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedbacks.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    /**
     * For the host, when a push arrives: hands the message to the registered intent
     * service by starting it, as the push service does.
     */
    public void deliverMessage(Context context, GTTransmitMessage message) {
        if (intentServiceClass != null) {
            context.startService(new Intent(context, intentServiceClass).putExtra(GTIntentService.EXTRA_MESSAGE, message));
        }
    }

    private void sendClientId(Context context) {
        if (intentServiceClass != null && clientId != null) {
            context.startService(new Intent(context, intentServiceClass)
                    .putExtra(GTIntentService.EXTRA_PID, Process.myPid())
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId)
                    .putExtra(GTIntentService.EXTRA_ONLINE, true));
        }
    }
}
