/*
 * Calls the officialcollectfile endpoints: a paged list, one item's detail, a review submission,
 * archiving, and creating a new item. Every method follows the same sequence. It builds a form
 * body, enqueues a POST on a new OkHttpClient, reads the reply on OkHttp's worker thread, converts
 * it with UserConstructor.parseBaseData, and posts a RequestInfo to the caller's Handler under
 * msgWhat. Only the list and detail calls map the payload into entities with Gson; the three write
 * calls pass the parsed RequestInfo on as it is. The five endpoint strings, fixed at construction
 * from App.HOST, are the only instance state.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.ReceiveDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.ReceiveInfo;
import com.drarivan.ys.wisdom.industry.entry.ReceivePublishInfo;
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

public class ReceiveInfoNet {

    /**
     * RECEIVE_DETAIL_URL ends in a slash because the item id is appended as a path segment rather
     * than sent as a form field.
     */
    private final String RECEIVE_LIST_URL = App.HOST + "officialcollectfile/list";
    private final String RECEIVE_DETAIL_URL = App.HOST + "officialcollectfile/info/";
    private final String RECEIVE_SUBMIT_URL = App.HOST + "officialcollectfile/update";
    private final String RECEIVE_ARCHIVE_URL = App.HOST + "officialcollectfile/guidang";
    private final String ADD_RECEIVE_URL = App.HOST + "officialcollectfile/save";

    /**
     * This endpoint names its paging fields page and limit and sends no user id. On success the
     * object becomes a List<ReceiveInfo> and totalPage is copied from the payload.
     */
    public void getReceiveInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("收文列表url:" + RECEIVE_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        Request request = new Request.Builder()
                .url(RECEIVE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // Both callbacks run off the main thread. The Handler carries the result back to whichever
        // thread owns its Looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("收文列表错误：" + e.toString() + "  " + call.toString());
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
                    // A failed body read is handed to onFailure so the caller sees one failure
                    // message, and the return prevents a second send below.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("收文列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The success flag is whatever parseBaseData reports; the HTTP status is not
                    // consulted. If the call throws, the fresh RequestInfo above is the one marked
                    // as failed.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        List<ReceiveInfo> receiveInfos = new ArrayList<>();
                        // The payload object must hold totalPage and a list array. With totalPage
                        // 4 and a list of 10 objects, the caller gets totalPage 4 and ten
                        // ReceiveInfo items in server order. getJSONObject throws if an element is
                        // not an object; the catch then marks the whole result as failed, and any
                        // items already mapped are never attached.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");

                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            ReceiveInfo receiveInfo = gson.fromJson(array.getJSONObject(i).toString(), ReceiveInfo.class);
                            receiveInfos.add(receiveInfo);
                        }
                        requestInfo.setObject(receiveInfos);
                    }
                } catch (Exception e) {
                    // A failure after parseBaseData succeeded leaves requestInfo as the parsed
                    // instance, now unsuccessful and still holding the raw payload as its object.
                    // Callers therefore have to test isSuccess() before treating the object as a
                    // list.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("收文数据错误：" + e.toString());
                    LogUtil.LogE("收文列表返回的数据错误：" + e.toString());
                }

                // A fresh Message is built for each completed response, and what is set to the
                // caller's msgWhat so one Handler can dispatch several request types.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * The form body is empty and the id travels in the path, so id 42 is posted to
     * RECEIVE_DETAIL_URL + "42".
     */
    public void getReceiveDetailInfo(final Handler handler, final int msgWhat, long id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("收文详情url:" + RECEIVE_DETAIL_URL + id);
        Request request = new Request.Builder()
                .url(RECEIVE_DETAIL_URL + id)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("收文详情错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("收文详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The whole payload object is mapped to one ReceiveDetailInfo. A payload
                        // that is not an object fails the cast or the toString call and ends in
                        // the catch below.
                        JSONObject object = (JSONObject) requestInfo.getObject();

                        Gson gson = new Gson();
                        ReceiveDetailInfo receiveDetailInfo = gson.fromJson(object.toString(), ReceiveDetailInfo.class);
                        requestInfo.setObject(receiveDetailInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("收文详情数据错误：" + e.toString());
                    LogUtil.LogE("收文详情返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Sends a review step for document cid: the remark, nextId, the target unit id and name, and
     * the current user's id and name from App.userInfo. remark, changeUnitName and the user's name
     * go straight into FormBody.Builder.add, so none of them may be null. App.userInfo must be set
     * beforehand because it is read on the calling thread.
     */
    public void submitReceiveStatus(final Handler handler, final int msgWhat,
                                    long id, String remark, long nextId, long changeUnitId, String changeUnitName) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("cid", String.valueOf(id))
                .add("remark", remark)
                .add("nextId", String.valueOf(nextId))
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("name", App.userInfo.getName())
                .add("changeUnitId", String.valueOf(changeUnitId))
                .add("changeUnitName", changeUnitName)
                .build();
        // Logs the exact form values, the user's name included, before the request is sent.
        LogUtil.LogD("提交收文审核url:" + RECEIVE_SUBMIT_URL + "   cid:" + String.valueOf(id)
                + "   remark:" + remark + "   nextId:" + String.valueOf(nextId)
                + "   userId:" + String.valueOf(App.userInfo.getUserId()) + "   name:" + App.userInfo.getName()
                + "   changeUnitId:" + String.valueOf(changeUnitId) + "   changeUnitName:" + changeUnitName);
        Request request = new Request.Builder()
                .url(RECEIVE_SUBMIT_URL)
                .post(formBody)
                .build();
        // Each call, including the archive overload on the same instance, builds its own client
        // and callback, so concurrent submissions do not share state.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交收文审核：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交收文审核返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The reply only goes through parseBaseData; no entity is mapped, so whatever
                    // object it stores reaches the Handler unchanged.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交收文审核数据错误：" + e.toString());
                    LogUtil.LogE("提交收文审核返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 归档收文
     */
    public void submitReceiveStatus(final Handler handler, final int msgWhat,
                                    long id) {
        // Shares its name with the review submit, and only the argument count selects this
        // overload. It sends just cid and the current user to RECEIVE_ARCHIVE_URL. App.userInfo
        // and its name must be non-null, or the form builder throws on the calling thread.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("cid", String.valueOf(id))
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("name", App.userInfo.getName())
                .build();
        LogUtil.LogD("提交收文归档url:" + RECEIVE_ARCHIVE_URL + "   cid:" + String.valueOf(id)
                + "   userId:" + String.valueOf(App.userInfo.getUserId()) + "   name:" + App.userInfo.getName());
        Request request = new Request.Builder()
                .url(RECEIVE_ARCHIVE_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交收文归档：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交收文归档返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // As with the review submit, parseBaseData alone decides success here and its
                    // result is forwarded untouched.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交收文归档数据错误：" + e.toString());
                    LogUtil.LogE("提交收文归档返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 添加收文
     */
    public void addReceivePublishInfo(final Handler handler, final int msgWhat,
                                      ReceivePublishInfo receivePublishInfo) {
        // Every ReceivePublishInfo getter used below must return non-null, because each value is
        // added straight to the form. createId is turned into text with String.valueOf, and the
        // other values, fileSize included, are sent as the getters return them.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("visitCompany", receivePublishInfo.getVisitCompany())
                .add("visitName", receivePublishInfo.getVisitName())
                .add("createId", String.valueOf(receivePublishInfo.getCreateId()))
                .add("createName", receivePublishInfo.getCreateName())
                .add("title", receivePublishInfo.getTitle())
                .add("main", receivePublishInfo.getMain())
                .add("fileName", receivePublishInfo.getFileName())
                .add("fileSize", receivePublishInfo.getFileSize())
                .add("accessoryPath", receivePublishInfo.getAccessoryPath())
                .build();
        LogUtil.LogD("提交收文url:" + ADD_RECEIVE_URL + "   " + receivePublishInfo.toString());
        Request request = new Request.Builder()
                .url(ADD_RECEIVE_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交收文：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交收文返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // parseBaseData alone decides success here as well. If it throws, the fresh
                    // RequestInfo is marked as failed with an error message built from the
                    // exception.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交收文数据错误：" + e.toString());
                    LogUtil.LogE("提交收文返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
