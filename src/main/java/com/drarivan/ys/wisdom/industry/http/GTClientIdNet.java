/*
 * Registers a push client id for the current user with the server. The call is fire-and-forget:
 * the result and any failure are only logged, and nothing is reported back to the caller.
 */
package com.drarivan.ys.wisdom.industry.http;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 提交推送的客户端id
 */
public class GTClientIdNet {
    private final String SUBMIT_CLIENTID_URL = App.HOST+"adminClient/save"; // 提交客户端id

    /**
     * 提交推送的客户端id
     * @param clientId id
     */
    public void submitClientId(String clientId) {
        // App.userInfo must be set before this is called. It is read on the caller's thread to
        // build the form, and a null value throws NullPointerException before any request is made.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("clientId", clientId)
                .build();

        LogUtil.LogD("提交clientId url:" + SUBMIT_CLIENTID_URL + "    userId:" + App.userInfo.getUserId() + "    clientId：" + clientId);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(SUBMIT_CLIENTID_URL)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures, including a body read that breaks off in onResponse, are only logged,
                // and the request is not retried.
                LogUtil.LogD("提交clientId错误：" + e.toString() + "  " + call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // The server's reply is logged but not parsed, so a rejected registration looks
                // the same to the app as an accepted one.
                LogUtil.LogD("提交clientId返回的数据：" + str);
            }
        });
    }
}
