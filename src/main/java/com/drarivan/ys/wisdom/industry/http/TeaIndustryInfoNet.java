/*
 * Requests one page of tea-industry technology articles and returns them to the caller's Handler
 * as a List of TeaIndustryInfo. getTeaIndustryList posts page and limit as a form, enqueues the
 * call on OkHttp and returns at once. The callback, on OkHttp's background thread, sends exactly
 * one Message tagged with msgWhat whose obj is a RequestInfo. On success it also carries totalPage
 * for paging; on any network, read or parse error, success is false and msg holds the error text.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.TeaIndustryInfo;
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

public class TeaIndustryInfoNet {

    private final String TEA_INDUSTRY_LIST_URL = App.HOST+"adminteascience/list";

    /**
     *  获取茶业科技列表接口
     */
    public void getTeaIndustryList(final Handler handler, final int msgWhat, int pageNum, int pageSize){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The page number and size are sent as strings; for example, pageNum 3 and pageSize 15
        // send page=3 and limit=15, the same keys as the salary list.
        RequestBody formBody = new FormBody.Builder()
                .add("page",String.valueOf(pageNum))
                .add("limit",String.valueOf(pageSize))
                .build();

        // userId and orgId appear only in this log and are not in the form. Reading them still
        // needs a non-null App.userInfo, or this line throws before the request is built.
        LogUtil.LogD("茶业科技列表列表url:"+TEA_INDUSTRY_LIST_URL+"    userId:"+App.userInfo.getUserId()
                +"  orgId:"+App.userInfo.getOrgId()+"   page:"+String.valueOf(pageNum)+"   limit:"+String.valueOf(pageSize));

        Request request = new Request.Builder()
                .url(TEA_INDUSTRY_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("茶业科技列表错误："+e.toString()+"  "+call.toString());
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
                    // A body read failure is passed to onFailure and returns, keeping it to one
                    // Message per call.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("茶业科技列表返回的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    // The HTTP status is not checked, and parseBaseData alone decides success. If
                    // it throws, the blank RequestInfo above is the one marked failed.
                    requestInfo = UserConstructor.parseBaseData(result);
                    if(requestInfo.isSuccess()){
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        // A missing totalPage or list key, or a payload that is not a JSONObject,
                        // throws into the catch below, so the page is reported as failed.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        List<TeaIndustryInfo> teaIndustryInfos = new ArrayList<TeaIndustryInfo>();
                        Gson gson = new Gson();
                        // getJSONObject(i) throws on any element that is not an object, which
                        // fails the whole page instead of skipping that row. An empty array gives
                        // an empty list that still counts as success.
                        for(int i=0; i<array.length(); i++){
                            TeaIndustryInfo teaIndustryInfo = gson.fromJson(array.getJSONObject(i).toString(), TeaIndustryInfo.class);
                            teaIndustryInfos.add(teaIndustryInfo);
                        }

                        // The JSON payload is replaced by the typed list, so the handler casts obj
                        // to a List of TeaIndustryInfo.
                        requestInfo.setObject(teaIndustryInfos);
                    }


                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("解析获取茶业科技返回的数据错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }
}
