/*
 * Simulates WeChat returning a payment or share response to the app and checks what the receiving
 * activity does. wechatStarts packs the response into a Bundle, sends it through MMessageActV2
 * from a context posing as WeChat, takes the activity intent that send started, and builds that
 * activity with Robolectric. listen registers a local receiver that records each broadcast as
 * "action=code" in received, so one list shows both what was broadcast and its result code.
 */
package com.drarivan.ys.wisdom.industry.wxapi;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's callbacks: WeChat starts the wxapi activity with its response; the
 * activity broadcasts the result code locally and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WxCallbackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver from listen, in broadcast order.
     */
    private final List<String> received = new ArrayList<>();

    @Test
    public void payResultIsBroadcastAndScreenCloses() {
        listen(WXPayEntryActivity.BROADCAST_MSG_WX_PAY_RESULT);
        PayResp pay = new PayResp();
        // -2 is copied into the broadcast, so the expected entry ends in "=-2".
        pay.errCode = -2;
        Activity activity = wechatStarts(WXPayEntryActivity.class, pay);
        assertEquals(Arrays.asList(WXPayEntryActivity.BROADCAST_MSG_WX_PAY_RESULT + "=-2"), received);
        assertTrue(activity.isFinishing());

        // a response that is not a payment only closes the screen
        received.clear();
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = 0;
        // The share response goes to the pay activity, which must not broadcast a pay result for
        // it.
        activity = wechatStarts(WXPayEntryActivity.class, share);
        assertEquals(Collections.emptyList(), received);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareResultIsBroadcastAndScreenCloses() {
        listen(WXEntryActivity.BROADCAST_MSG_WX_SHARE_RESULT);
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = -2;
        Activity activity = wechatStarts(WXEntryActivity.class, share);
        assertEquals(Arrays.asList(WXEntryActivity.BROADCAST_MSG_WX_SHARE_RESULT + "=-2"), received);
        assertTrue(activity.isFinishing());
    }

    private void listen(String action) {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both actions carry the code in "wx_pay_result"; 99 marks a missing extra, so a
                // broadcast without it would record "=99".
                received.add(intent.getAction() + "=" + intent.getIntExtra("wx_pay_result", 99));
            }
        }, new IntentFilter(action));
    }

    /** WeChat sends its response to the app's wxapi activity; that activity is built with the intent, as Android would. */
    private <T extends Activity> T wechatStarts(Class<T> cls, BaseResp resp) {
        // Reporting WeChat's package name makes the send appear to come from WeChat.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = cls.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Besides the response fields that toBundle wrote, the token marks the bundle as a WeChat
        // message.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Returns true once send has started an activity.
        assertTrue(MMessageActV2.send(wechat, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The intent must target the requested wxapi activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, which is where it handles
        // the response and finishes.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
