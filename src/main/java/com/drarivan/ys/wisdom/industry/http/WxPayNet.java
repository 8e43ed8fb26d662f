/*
 * Posts an order id and status as a form to the WeChat Pay QR-code endpoint and hands the result
 * back through an Android Handler. The request runs asynchronously on OkHttp's thread. The failure
 * callback and the response callback each build a RequestInfo and send it as a Message carrying
 * the caller's what code. When the server reports success, the message object holds a WXPayInfo
 * parsed from the server's resp field.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.WXPayInfo;
import com.drarivan.ys.wisdom.industry.request.UserConstructor;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class WxPayNet {
    private final String WX_PAY_URL = App.HOST + "wxpay/qrcode";
    public static final int PAY_TYPE_SHOP = 1;
    public static final int PAY_TYPE_PLOTS = 2;

    /**
     * status is sent as its decimal string, so 2 becomes "2". msgWhat lets one Handler tell this
     * reply apart from its other messages.
     */
    public void getWxPayInfo(final Handler handler, final int msgWhat, String orderId, int status) {
        // A new client is built on every call, so calls share no connection pool.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final RequestBody formBody = new FormBody.Builder().add("orderId", orderId).add("status",String.valueOf(status)).build();
        LogUtil.LogD("微信支付url:" + WX_PAY_URL + "  orderId:" + orderId + "   status:" + String.valueOf(status));
        final Request request = new Request.Builder()
                .url(WX_PAY_URL).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("微信支付错误：" + e.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    // A failure to read the body goes through onFailure, so the caller gets the
                    // same failure message shape as for a network error.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("微信支付返回的数据：" + str);
                // Created here so the catch below has an object to mark as failed if parseBaseData
                // throws before assigning.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        Gson gson = new Gson();
                        // Only a JSON object in resp passes this cast. Any other resp value
                        // throws, and the catch below reports it as a data error.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        WXPayInfo wxPayInfo = gson.fromJson(object.toString(), WXPayInfo.class);
                        requestInfo.setObject(wxPayInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("微信支付返回的数据错误：" + e.toString());
                }

                // sendMessage moves the result from OkHttp's worker thread to the thread of the
                // Handler's Looper.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
