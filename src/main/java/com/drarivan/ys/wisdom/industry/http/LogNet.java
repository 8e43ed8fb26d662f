/*
 * Talks to the server's log endpoints: fetching a page of log entries, fetching one entry by id,
 * and saving a new entry. Each public method builds a form POST, queues it with OkHttp and returns
 * at once. The callback packs the outcome into a RequestInfo and delivers it as a Message whose
 * what is the caller's msgWhat. Transport, body-reading and parsing failures all arrive as a
 * RequestInfo with success false and the exception text as its message, so the receiving Handler
 * checks isSuccess before reading the object. The methods share no state beyond the three endpoint
 * strings.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.LogInfo;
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

public class LogNet {
    /**
     * List, detail and save endpoints all hang off App.HOST; the detail one gets the id appended
     * as a path segment.
     */
    private final String LOG_LIST_URL = App.HOST + "centerlog/list";
    private final String LOG_DETAIL_URL = App.HOST + "centerlog/info";
    private final String SUBMIT_LOG_URL = App.HOST + "centerlog/save";

    /**
     * 网络获取我的日志数据
     *
     * @param handler
     * @param msgWhat
     */
    public void getLogList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {

        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Paging goes as form fields, e.g. pageNum 1 and pageSize 20 send page=1&limit=20; no
        // range check is done here.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("我的日志url:" + LOG_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        final Request request = new Request.Builder()
                .url(LOG_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // These callbacks do not run on the caller's thread, which is why every outcome is handed
        // over through the Handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("我的日志错误：" + e.toString() + "  " + call.toString());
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
                    // A body read error is forwarded to onFailure, keeping one failure format for
                    // the handler.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("我的日志返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    // Only a successful envelope is unpacked; otherwise the RequestInfo from
                    // parseBaseData is sent unchanged.
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // totalPage is copied onto the result for paging callers; totalPage and
                        // list must both exist, or the catch marks the whole result failed.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<LogInfo> logInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            LogInfo logInfo = gson.fromJson(array.get(i).toString(), LogInfo.class);
                            logInfos.add(logInfo);
                        }
                        // On success the object becomes a List<LogInfo>, empty if the server list
                        // is empty.
                        requestInfo.setObject(logInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parseBaseData itself threw, this changes the blank RequestInfo made
                    // above; otherwise it overrides the parsed one, so a parsed success can still
                    // be reported as a failure.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("我的日志返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 根据日志id获取我的日志数据
     *
     * @param handler
     * @param msgWhat
     * @param id       日志id
     */
    public void getLogDetail(final Handler handler, final int msgWhat, long id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // An empty form still makes this a POST; the id travels in the URL instead.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("我的日志详情url:" + LOG_DETAIL_URL + "/" + id);
        final Request request = new Request.Builder()
                .url(LOG_DETAIL_URL + "/" + id)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("我的日志详情错误：" + e.toString() + "  " + call.toString());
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
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("我的日志详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // Here the payload object is itself the entry, mapped straight to a
                        // LogInfo with no list or paging fields.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        LogInfo logInfo = gson.fromJson(object.toString(), LogInfo.class);
                        // On success receivers cast the object to LogInfo.
                        requestInfo.setObject(logInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("我的日志详情数据错误：" + e.toString());
                    LogUtil.LogE("我的日志详情返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /***
     * 提交日志详情
     * @param handler
     * @param msgWhat
     * @param logInfo
     */
    public void submitLog(final Handler handler, final int msgWhat, LogInfo logInfo) {
        Gson gson = new Gson();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Numeric ids are turned into decimal strings; the text fields are sent as the LogInfo
        // holds them, so it must be filled in before the call.
        RequestBody formBody = new FormBody.Builder()
                .add("title", logInfo.getTitle())
                .add("startdt", logInfo.getStartdt())
                .add("enddt", logInfo.getEnddt())
                .add("deptId", String.valueOf(logInfo.getDeptId()))
                .add("explain", logInfo.getExplain())
                .add("userId", String.valueOf(logInfo.getUserId()))
                .add("userName", logInfo.getUserName())
                .build();
        LogUtil.LogD("新增日志详情url:" + SUBMIT_LOG_URL + "   " + logInfo.toString());
        final Request request = new Request.Builder()
                .url(SUBMIT_LOG_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("新增日志详情错误：" + e.toString() + "  " + call.toString());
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
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("新增日志详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The save reply has no payload to unpack, so the parsed RequestInfo is
                    // forwarded without further mapping.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("新增日志详情数据错误：" + e.toString());
                    LogUtil.LogE("新增日志详情返回的数据错误：" + e.toString());
                }
                // Success or failure, the handler gets a message keyed by msgWhat; submitLog
                // callers check isSuccess to learn whether the save took effect.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


}
