/*
 * Handles callbacks from the push SDK. Each pass-through message is first acknowledged, then
 * decoded and parsed into a GTPushInfo. When that info has type 3, it is shown as a system
 * notification that opens MainAtv. A client id issued by the SDK is sent to the server through
 * GTClientIdNet, but only while App.userInfo reports a logged-in user. The pid, online-state and
 * command-result callbacks do nothing.
 */
package com.drarivan.ys.wisdom.industry.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.atv.MainAtv;
import com.drarivan.ys.wisdom.industry.entry.GTPushInfo;
import com.drarivan.ys.wisdom.industry.entry.MsgInfo;
import com.drarivan.ys.wisdom.industry.http.GTClientIdNet;
import com.drarivan.ys.wisdom.industry.request.GTPushConstructor;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

public class GTPushIntentService extends GTIntentService {

    public NotificationManager mNotificationManager;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        String messageid = gtTransmitMessage.getMessageId();
        String payload_id = gtTransmitMessage.getPayloadId();
        String taskid = gtTransmitMessage.getTaskId();

        // Reports receipt of this task and message back through PushManager. The result is only
        // logged, and the message is processed whether or not the receipt succeeded.
        boolean isSuc = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtil.LogD("第三方回执接口调用" + (isSuc ? "成功" : "失败"));

        // Decodes the payload bytes with the platform default charset before handing the text to
        // GTPushConstructor.
        String data = new String(gtTransmitMessage.getPayload());

        LogUtil.LogD("个推透传消息：" + data);
        GTPushInfo pushInfo = GTPushConstructor.parseGTPushInfo(data);
        LogUtil.LogD("pushInfo:" + pushInfo.toString());
        // Only type 3 produces a notification, and its object is cast to MsgInfo, so for this type
        // the parser must store a MsgInfo.
        if (pushInfo.getType() == 3) {
            MsgInfo msgInfo = (MsgInfo) pushInfo.getObject();
            LogUtil.LogD("msgInfo:" + msgInfo.toString());

            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context);
            Intent nfIntent = new Intent(context, MainAtv.class);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent,
            // updating it in place rather than creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);

            builder.setContentTitle(msgInfo.getBusinessTypeName());
            builder.setContentText(msgInfo.getContent());
            builder.setTicker("您有新订单");
            builder.setOngoing(false);
            builder.setWhen(System.currentTimeMillis());

            builder.setSmallIcon(R.mipmap.ic_launcher);

            // The fixed id 0 means each new message replaces the previous notification instead of
            // stacking beside it.
            mNotificationManager.notify(0, builder.build());
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtil.LogD("个推clientid:" + clientId);
        // Skips the upload when no user is logged in or the id is null or empty; the null check
        // runs before equals so a null id cannot throw.
        if (App.userInfo.isLogin() && clientId != null && !clientId.equals("")) {
            GTClientIdNet net = new GTClientIdNet();
            net.submitClientId(clientId);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }
}
