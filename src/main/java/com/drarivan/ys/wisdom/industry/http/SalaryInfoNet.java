/*
 * Sends a salary-slip list request for one bank card and one page, then reports the outcome to the
 * caller's Handler as a Message. getSaralyInfoList builds a form POST and enqueues it on OkHttp,
 * so it returns at once and the result arrives later on OkHttp's background thread. Each path
 * through the callbacks ends by sending exactly one Message, whose what is the caller's msgWhat
 * and whose obj is a RequestInfo. On success that RequestInfo carries totalPage and a List of
 * SalaryInfo; otherwise success is false and msg holds the error text.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.SalaryInfo;
import com.drarivan.ys.wisdom.industry.request.UserConstructor;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalaryInfoNet {

    /**
     * The path is appended to App.HOST with no separator, so App.HOST has to supply the trailing
     * slash.
     */
    private final String SALARY_LIST_URL = App.HOST+"salary/list";

    /**
     *  获取工资条列表接口
     */
    public void getSaralyInfoList(final Handler handler, final int msgWhat, String bankCardNO, int pageNum, int pageSize){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // Every value is sent as a string; for example, bank card "X", pageNum 2 and pageSize 10
        // send bankCardNo=X, page=2 and limit=10.
        RequestBody formBody = new FormBody.Builder()
                .add("bankCardNo",bankCardNO)
                .add("page",String.valueOf(pageNum))
                .add("limit",String.valueOf(pageSize))
                .build();

        LogUtil.LogD("工资列表url:"+SALARY_LIST_URL+"  page:"+pageNum+"  limit:"+pageSize);

        Request request = new Request.Builder()
                .url(SALARY_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取工资列表错误："+e.toString()+"  "+call.toString());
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
                    // A failure while reading the body is passed to onFailure and the method
                    // returns, so the caller still gets one failure Message and never two.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取工资列表返回的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    // The HTTP status is not checked, so success depends only on what
                    // parseBaseData makes of the body. If parseBaseData throws, requestInfo stays
                    // the blank instance created above, and the catch marks it failed.
                    requestInfo = UserConstructor.parseBaseData(result);
                    if(requestInfo.isSuccess()){
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        // A missing totalPage or list key, or a payload that is not a JSONObject,
                        // throws into the catch. That way a half-filled result is never reported
                        // as success.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<SalaryInfo> salaryInfos = new ArrayList<SalaryInfo>();
                        SalaryInfo salaryInfo;

                        // An empty list array gives an empty List, which is still reported as
                        // success.
                        for(int i=0; i<array.length(); i++){
                            salaryInfo = gson.fromJson(array.getJSONObject(i).toString(), SalaryInfo.class);
                            salaryInfos.add(salaryInfo);
                        }

                        requestInfo.setObject(salaryInfos);
                    }


                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("工资列表数据错误："+e.toString());
                    LogUtil.LogE("解析工资列表返回的数据错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }
}
