/*
 * Fetches contact details: it posts an empty form to the merchant list endpoint and maps the
 * reply's payload object to a ContactInfo. The request runs asynchronously through OkHttp. The
 * callback, on OkHttp's background thread, sends one Message with the caller's msgWhat and a
 * RequestInfo to the given Handler. That RequestInfo carries the ContactInfo on success, or
 * success false with an error text otherwise.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.ContactInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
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

public class SetNet {

    private final String CONTACT_US_URL = App.HOST+"merchant/list";

    /**
     *  获取联系我们接口
     */
    public void getContantUsInfo(final Handler handler, final int msgWhat){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The form has no fields, so the call is still a POST but sends an identical, empty body
        // every time; no user or page is identified.
        RequestBody formBody = new FormBody.Builder()
                .build();

        LogUtil.LogD("联系我们url:"+CONTACT_US_URL);

        Request request = new Request.Builder()
                .url(CONTACT_US_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("联系我们错误："+e.toString());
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
                String result;
                try {
                    // A read failure is handed to onFailure and returns, so the Handler gets one
                    // failure Message only.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("联系我们返回的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    // The status code is ignored, and only parseBaseData's result decides success.
                    // If it throws, the blank instance above is the one marked failed.
                    requestInfo = UserConstructor.parseBaseData(result);
                    if(requestInfo.isSuccess()){
                        Gson gson = new Gson();
                        JSONObject object = (JSONObject)requestInfo.getObject();

                        // The payload is read as a single JSON object, not a list, despite the
                        // endpoint path. A payload that is not an object fails the cast and is
                        // reported as failure.
                        ContactInfo contactInfo = gson.fromJson(object.toString(), ContactInfo.class);
                        requestInfo.setObject(contactInfo);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("联系我们返回的数据错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }

}
