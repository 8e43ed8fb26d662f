/*
 * Fetches one page of industry news and delivers it to a caller's Handler. The Message's what is
 * msgWhat and its obj is a RequestInfo. The request is enqueued, so the method returns at once and
 * the callback runs on an OkHttp thread. On success the parsed payload becomes a list of
 * IndustryNewsInfo and totalPage is recorded. A network or parse failure gives success false, with
 * the error text in msg.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.IndustryNewsInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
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

/**
 * 产业新闻
 */

public class IndustryNewsInfoNet {

    private final String INDUSTRY_NEWS_LIST_URL = App.HOST + "adminfun/list"; // 产业新闻列表url

    /**
     * 获取产业新闻列表
     * @param handler
     * @param msgWhat
     * @param pageNum 页码
     * @param pageSize 一页的数量
     */
    public void getIndustryNewsList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // A new client per call, as in the other network classes, so nothing is shared between
        // requests.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        // This log line reads the user and org ids from App.userInfo, so App.userInfo must be
        // non-null even though only page and limit are sent.
        LogUtil.LogD("产业新闻列表列表url:" + INDUSTRY_NEWS_LIST_URL + "    userId:" + App.userInfo.getUserId() + "  orgId:" + App.userInfo.getOrgId() + "   page:" + String.valueOf(pageNum) + "   limit:" + String.valueOf(pageSize));
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(INDUSTRY_NEWS_LIST_URL)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure path: the caller gets success false with the exception text, and
                // no list or totalPage.
                LogUtil.LogD("产业新闻列表错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A read that breaks off is handed to onFailure, which posts the Message.
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("产业新闻列表返回的数据：" + str);
                // Stays in place only if parseBaseData throws, in which case the catch marks it
                // failed.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // A missing totalPage throws JSONException, and the call ends as a failure
                        // with no list.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray listArray = object.getJSONArray("list");
                        List<IndustryNewsInfo> industryNewsInfos = new ArrayList<IndustryNewsInfo>();
                        Gson gson = new Gson();
                        for (int i = 0; i < listArray.length(); i++) {
                            // getJSONObject requires each element to be an object. A string or
                            // number element throws JSONException, so the caller gets no partial
                            // list.
                            IndustryNewsInfo industryNewsInfo = gson.fromJson(listArray.getJSONObject(i).toString(), IndustryNewsInfo.class);
                            industryNewsInfos.add(industryNewsInfo);
                        }
                        // The JSONObject payload is swapped for the typed list only once every
                        // element has parsed. An empty array gives an empty list, and success
                        // stays true.
                        requestInfo.setObject(industryNewsInfos);
                    }
                } catch (Exception e) {
                    // Catches JSONException, ClassCastException and Gson parse errors alike,
                    // replacing msg with the exception text.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取产业新闻返回的数据错误：" + e.toString());
                }
                // One Message per handled response, sent whether parsing succeeded or failed.
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }

}
