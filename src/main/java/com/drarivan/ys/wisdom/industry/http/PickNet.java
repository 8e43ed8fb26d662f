/*
 * Sends asynchronous form POSTs for the pick-appointment list, for one appointment's detail and
 * for an appointment status change, and reports each outcome to the caller as an Android Message.
 * Each public method builds a form body and enqueues it on a new OkHttpClient. Its callback turns
 * the reply into a RequestInfo through UserConstructor, adding Gson-mapped entities for the list
 * and detail calls. The result goes to the supplied Handler with what set to the caller's msgWhat,
 * so one Handler can tell several requests apart. The three endpoint strings are the only instance
 * state.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.PickDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.PickInfo;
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

public class PickNet {

    /**
     * The endpoints are joined onto App.HOST when the instance is constructed. App.HOST must
     * therefore hold its final value before a PickNet is created, and an existing instance never
     * sees later changes to it.
     */
    private final String PICK_LIST_URL = App.HOST + "mallpickappointment/manage/list";
    private final String PICK_DETAIL_URL = App.HOST + "mallpickappointment/manage/info";
    private final String CHANGE_PICK_STATUS_URL = App.HOST + "mallpickappointment/manage/update";

    /**
     * Requests page pageNum of size pageSize for the current user. On success the Handler receives
     * a RequestInfo whose object is a List of PickInfo and whose totalPage comes from the reply.
     * App.userInfo is read on the calling thread, so it must be non-null when this is called.
     */
    public void getPickInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("pageNum", String.valueOf(pageNum))
                .add("pageSize", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("获取采摘预约列表url:" + PICK_LIST_URL + "   userId:" + App.userInfo.getUserId() + "   pageNum:" + pageNum + "   pageSize:" + pageSize);
        Request request = new Request.Builder()
                .url(PICK_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and both callbacks run on an OkHttp worker thread, so results
        // travel back through handler.sendMessage to the thread that owns the Handler's Looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取采摘预约列表数据错误：" + e.toString() + "  " + call.toString());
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
                    // Reading the body can still fail after the headers arrive. That case is
                    // routed into onFailure so the Handler gets the same failure shape as a
                    // network error, and the return stops a second message from being sent.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取采摘预约列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Success is whatever parseBaseData reports; the HTTP status code is not
                    // checked here. If parseBaseData throws, requestInfo is still the empty
                    // instance made above, and the catch marks that instance as failed.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The payload must be a JSONObject carrying totalPage and a result array.
                        // A missing key or a different type throws and lands in the catch, which
                        // flags the parsed RequestInfo as unsuccessful while its object is still
                        // the raw JSONObject.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("result");

                        Gson gson = new Gson();
                        List<PickInfo> pickInfos = new ArrayList<>();
                        // Each element is re-serialised to a string and mapped by Gson, in order.
                        // For example, a result of three entries with totalPage 5 yields a
                        // three-item List<PickInfo> and totalPage 5. An empty array yields an
                        // empty list and still counts as success.
                        for (int i = 0; i < array.length(); i++) {
                            PickInfo pickInfo = gson.fromJson(array.get(i).toString(), PickInfo.class);
                            pickInfos.add(pickInfo);
                        }
                        requestInfo.setObject(pickInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析采摘信息数据错误：" + e.toString());
                }

                // Both the parsed path and the error path fall through to this one send. Because
                // any exception after the success check clears the flag, msg.obj holds a
                // List<PickInfo> exactly when isSuccess() is true.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Fetches one appointment by pickId. On success the RequestInfo object is replaced by a
     * PickDetailInfo mapped from the whole payload object, with the same failure handling and
     * Handler delivery as the list call.
     */
    public void getPickDetailInfo(final Handler handler, final int msgWhat, long pickId) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("pickId", String.valueOf(pickId))
                .build();
        LogUtil.LogD("获取采摘预约订单详情url:" + PICK_DETAIL_URL + "   pickId:" + pickId);
        Request request = new Request.Builder()
                .url(PICK_DETAIL_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取采摘预约详情错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("获取采摘预约详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The cast requires the payload to be a JSON object. A ClassCastException,
                        // or a NullPointerException on toString when there is no payload, is
                        // caught below like any other parse error.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        PickDetailInfo pickInfo = gson.fromJson(object.toString(), PickDetailInfo.class);
                        requestInfo.setObject(pickInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析采摘预约详情数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Posts the new appointmentAudit value for pickId, sent as its decimal string, so status 2
     * becomes appointmentAudit=2. No entity is mapped from the reply.
     */
    public void changePickStatusInfo(final Handler handler, final int msgWhat,
                                     long pickId, long status) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("pickId", String.valueOf(pickId))
                .add("appointmentAudit", String.valueOf(status))
                .build();
        LogUtil.LogD("修改采摘预约状态详情url:" + CHANGE_PICK_STATUS_URL + "   pickId:" + pickId + "   appointmentAudit:" + status);
        Request request = new Request.Builder()
                .url(CHANGE_PICK_STATUS_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改采摘预约状态错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改采摘预约详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Unlike the two read calls, this one uses parseBaseDataNoInfo and never
                    // touches the returned object, so whatever that method stores reaches the
                    // Handler unchanged.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析采摘预约详情数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
