/*
 * Fetches three paged lists from the server (pending items, done items and the current user's own
 * applications) and hands each result to a caller-supplied Handler. Each public method builds a
 * form POST carrying the current user's id plus page and limit, enqueues it on OkHttp, and in the
 * callback turns the body into a RequestInfo via UserConstructor.parseBaseData. On success it sets
 * totalPage and replaces the payload with a List of UpcomingInfo. Transport failures, body read
 * failures and parse failures all end in a Message with the caller's msgWhat and the RequestInfo
 * as obj. App.userInfo must be set before any call.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.UpcomingInfo;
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

public class UpcomingInfoNet {

    /**
     * Built from App.HOST when the instance is created. The three endpoints share one response
     * shape, so the methods differ only in URL, log text and the name of the id parameter.
     */
    private final String UPCOMING_LIST_URL = App.HOST + "flowdispose/todolist";   //待办列表
    private final String HAS_BEEN_DONE_LIST_URL = App.HOST + "flowdispose/donelist";  //已办列表
    private final String MINE_UPCOMING_LIST_URL = App.HOST + "flowdispose/flowlist";  //我的申请列表

    //获取待办事项列表
    public void getUpcomingList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // A new client is made for every call, so no state is shared between requests.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The id is read from App.userInfo at call time. page and limit are sent as strings, for
        // example pageNum 2 and pageSize 10 give page=2 and limit=10.
        RequestBody formBody = new FormBody.Builder()
                .add("nowcheckid", String.valueOf(App.userInfo.getUserId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        LogUtil.LogD("待办列表url:" + UPCOMING_LIST_URL+ "   page:" + pageNum +"   limit:"+ pageSize);
        Request request = new Request.Builder()
                .url(UPCOMING_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and the callbacks run on an OkHttp worker thread. The Handler
        // carries the result back to the thread of its own Looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("待办列表错误：" + e.toString() + "  " + call.toString());
                // A failure result has success false and the exception text as msg. It has no list
                // and no totalPage.
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);

                Message msg = new Message();
                // The caller's msgWhat lets one Handler tell these replies apart from its other
                // messages.
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str;
                try {
                    // A failed body read is sent through onFailure so the caller gets the same
                    // failure shape. The return stops a second message from being sent.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("待办列表返回的数据：" + str);
                // This default keeps a non-null object for the catch block to mark as failed if
                // parseBaseData itself throws.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    // When the server reports no success, the parsed RequestInfo is passed on
                    // unchanged and its payload is not converted.
                    if (requestInfo.isSuccess()) {
                        // This cast relies on parseBaseData having stored a JSONObject. Any other
                        // type throws ClassCastException, which is handled in the catch below.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // totalPage is set before the list is read. If "list" is missing or bad
                        // afterwards, the result keeps this totalPage but is marked unsuccessful.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<UpcomingInfo> upcomingInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into a string and parsed with Gson. An
                            // empty array yields an empty list with success still true.
                            UpcomingInfo upcomingInfo = gson.fromJson(array.get(i).toString(), UpcomingInfo.class);
                            upcomingInfos.add(upcomingInfo);
                        }
                        // The payload type changes from JSONObject to List of UpcomingInfo, so
                        // handlers must cast obj to the list only when isSuccess is true.
                        requestInfo.setObject(upcomingInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception marks the result failed and overwrites msg. Fields set before
                    // the exception, such as totalPage or the raw JSONObject payload, stay as they
                    // were.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("待办列表数据错误：" + e.toString());
                    LogUtil.LogE("待办列表返回的数据错误：" + e.toString());
                }


                // Reached on both parse success and parse failure, so the caller gets one reply
                // for this response.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    //获取已办事项列表
    public void getHasBeenDoneList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // The same flow as getUpcomingList with the done-list endpoint. Items are also parsed as
        // UpcomingInfo.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("nowcheckid", String.valueOf(App.userInfo.getUserId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        LogUtil.LogD("已办列表url:" + HAS_BEEN_DONE_LIST_URL+ "   page:" + pageNum +"   limit:"+ pageSize);
        Request request = new Request.Builder()
                .url(HAS_BEEN_DONE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("已办列表错误：" + e.toString() + "  " + call.toString());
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
                    // The same body-read fallback as the pending list, returning so that only one
                    // message is sent.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("已办列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // The done list uses the same totalPage and list keys, so a missing key
                        // fails the same way.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<UpcomingInfo> upcomingInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            UpcomingInfo upcomingInfo = gson.fromJson(array.get(i).toString(), UpcomingInfo.class);
                            upcomingInfos.add(upcomingInfo);
                        }
                        requestInfo.setObject(upcomingInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("已办列表数据错误：" + e.toString());
                    LogUtil.LogE("已办列表返回的数据错误：" + e.toString());
                }


                // Sent on success and on parse failure alike.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }



    //获取我的申请列表
    public void getMineUpcomingList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // The same flow again, but for the user's own applications.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The user id goes under applyId here instead of nowcheckid. page and limit are sent as in
        // the other two methods.
        RequestBody formBody = new FormBody.Builder()
                .add("applyId", String.valueOf(App.userInfo.getUserId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        // Unlike the other two methods, this log line also records the id being sent.
        LogUtil.LogD("我的申请列表url:" + MINE_UPCOMING_LIST_URL + "   applyId：" + String.valueOf(App.userInfo.getUserId())+ "   page:" + pageNum +"   limit:"+ pageSize);
        Request request = new Request.Builder()
                .url(MINE_UPCOMING_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("我的申请列表错误：" + e.toString() + "  " + call.toString());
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
                    // A body read failure is turned into the standard failure message, and the
                    // return skips parsing.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("我的申请列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // The same response shape is expected: a totalPage number and a list array
                        // inside the payload object.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<UpcomingInfo> upcomingInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            UpcomingInfo upcomingInfo = gson.fromJson(array.get(i).toString(), UpcomingInfo.class);
                            upcomingInfos.add(upcomingInfo);
                        }
                        // Application entries are stored as UpcomingInfo too, so all three lists
                        // reach the Handler as the same type.
                        requestInfo.setObject(upcomingInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("我的申请列表数据错误：" + e.toString());
                    LogUtil.LogE("我的申请列表返回的数据错误：" + e.toString());
                }


                // The final message for this response, built the same way as in onFailure.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

}
