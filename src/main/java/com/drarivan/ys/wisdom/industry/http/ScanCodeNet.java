/*
 * Looks up trace results for a batch number: it posts batchNum as a form field and parses the
 * reply into a TraceResultsInfo. The call is enqueued on OkHttp and the method returns at once.
 * From OkHttp's background thread, exactly one Message reaches the Handler, with the caller's
 * msgWhat and a RequestInfo as obj. On success that RequestInfo holds the TraceResultsInfo; on a
 * network, read or parse failure, success is false and msg holds the error text.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.TraceResultsInfo;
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

public class ScanCodeNet {

    private final String GET_TRACE_RESULTS_INFO = App.HOST+"batchnumber/retrospect";

    /**
     *  获取追溯信息接口
     */
    public void getTraceResultsInfo(final Handler handler, final int msgWhat, String batchNum){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // batchNum is the only field sent, and the log below shows the URL only, not the batch
        // number.
        RequestBody formBody = new FormBody.Builder()
                .add("batchNum",batchNum)
                .build();

        LogUtil.LogD("获取追溯信息url:"+GET_TRACE_RESULTS_INFO);

        Request request = new Request.Builder()
                .url(GET_TRACE_RESULTS_INFO)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取追溯信息错误："+e.toString());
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
                    // A read failure goes through onFailure and returns, so the caller never gets
                    // a second Message.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("追溯信息返回的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    // The HTTP status is not checked, so success is whatever parseBaseData decides
                    // from the body. If it throws, the blank RequestInfo above is marked failed in
                    // the catch.
                    requestInfo = UserConstructor.parseBaseData(result);
                    if(requestInfo.isSuccess()){
                        Gson gson = new Gson();
                        JSONObject object = (JSONObject)requestInfo.getObject();

                        // The whole payload object is mapped to one TraceResultsInfo; a payload
                        // that is not a JSONObject fails the cast above and is reported as a
                        // failure.
                        TraceResultsInfo resultsInfo = gson.fromJson(object.toString(), TraceResultsInfo.class);

                        LogUtil.LogD("resultsInfo:"+resultsInfo.toString());

                        // The JSON payload is swapped for the typed object, so the handler casts
                        // obj to TraceResultsInfo.
                        requestInfo.setObject(resultsInfo);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("追溯信息返回的数据错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }

}
