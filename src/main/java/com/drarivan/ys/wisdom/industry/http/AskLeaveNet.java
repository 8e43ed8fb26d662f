/*
 * Wraps four leave-request calls to the server: fetching the approver list, submitting a leave
 * form, loading one leave with its handling records, and approving or rejecting a leave. Each
 * public method builds a form-encoded POST and enqueues it on a fresh OkHttpClient, so it runs off
 * the caller's thread. Results come back only through the given Handler, as a Message whose what
 * is the caller's msgWhat and whose obj is a RequestInfo, so one Handler can tell several pending
 * requests apart. Three of the methods read the signed-in user from App.userInfo, which must be
 * set before they are called.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.AskLeaveDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.AskLeaveInfo;
import com.drarivan.ys.wisdom.industry.entry.AskLeaveOperateRecordInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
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
 * 请假网络请求
 */

public class AskLeaveNet {

    //获取审批人列表
    private final String APPROVER_LIST_URL = App.HOST + "oaleave/upname";
    //提交请假
    private final String SUBMIT_ASK_LEAVE_URL = App.HOST + "oaleave/save";
    //查看请假详情
    private final String ASK_LEAVE_DETAIL_URL = App.HOST + "oaleave/info/";
    //审批请假单
    private final String APPROVER_ASK_LEAVE_URL = App.HOST + "oaleave/approve";


    //获取审批人列表
    public void getApproverList(final Handler handler, final int msgWhat) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Only the current user's id is sent, and it comes from App.userInfo, so that object must
        // be non-null or this line throws before any request is made.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .build();
        LogUtil.LogD("请假审批人url:" + APPROVER_LIST_URL + "   userId:" + App.userInfo.getUserId());
        final Request request = new Request.Builder()
                .url(APPROVER_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and OkHttp invokes one of the two callbacks on its own worker
        // thread, which is why results are handed to the Handler instead of being used here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("请假审批人错误：" + e.toString() + "  " + call.toString());
                // A transport failure such as no connection or a timeout becomes a RequestInfo
                // with success false and the exception text as its message, so the receiver
                // handles it like a failure reported by the server.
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
                String responseText;
                try {
                    // The body can be read only once, and a read error here is treated the same as
                    // a transport failure.
                    responseText = response.body().string();
                } catch (IOException e) {
                    // Delegating to onFailure reuses its error reporting, and the return keeps a
                    // second Message from being sent for this response.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("请假审批人返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // parseBaseData yields the success flag, message and payload, and when success
                    // is false the payload is passed on without conversion.
                    requestInfo = UserConstructor.parseBaseData(responseText);

                    if (requestInfo.isSuccess()) {
                        // On success the payload must be a JSON array of users; any other type
                        // makes the cast throw, which lands in the catch below.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();
                        List<UserInfo> userInfos = new ArrayList<>();

                        // Each element is turned back into text and mapped onto UserInfo by Gson,
                        // so an empty array gives an empty list rather than a failure.
                        for (int i = 0; i < array.length(); i++) {
                            UserInfo userInfo = gson.fromJson(array.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        // Swaps the raw JSON payload for the typed list, so on success the
                        // receiver can cast the RequestInfo's object to List<UserInfo>.
                        requestInfo.setObject(userInfos);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parseBaseData itself threw, requestInfo is still the empty instance made
                    // above; if a later step threw, it is the parsed one and its object is still
                    // raw JSON, so receivers must check isSuccess before casting.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("请假审批人数据错误：" + e.toString());
                    LogUtil.LogE("请假审批人的数据错误：" + e.toString());
                }
                // This is the single message for a readable response, sent whether parsing
                // succeeded or not.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }


    // 提交请假单
    public void submitAskLeave(final Handler handler, final int msgWhat, final AskLeaveInfo askLeaveInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Every field comes from the caller's AskLeaveInfo; numeric fields are turned into decimal
        // strings and text fields are added as they are.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(askLeaveInfo.getUserId()))
                .add("uname", askLeaveInfo.getUname())
                .add("deptId", String.valueOf(askLeaveInfo.getDeptId()))
                .add("deptName", askLeaveInfo.getDeptName())
                .add("leaveType", String.valueOf(askLeaveInfo.getLeaveType()))
                .add("startdt", askLeaveInfo.getStartdt())
                .add("enddt", askLeaveInfo.getEnddt())
                .add("time", String.valueOf(askLeaveInfo.getTime()))
                .add("today", String.valueOf(askLeaveInfo.getToday()))
                .add("content", askLeaveInfo.getContent())
                .add("isturn", String.valueOf(askLeaveInfo.getIsturn()))
                .add("upUid", String.valueOf(askLeaveInfo.getUpUid()))
                .add("upUname", askLeaveInfo.getUpUname())
                .build();
        LogUtil.LogD("提交请假url:" + SUBMIT_ASK_LEAVE_URL + "   " + askLeaveInfo.toString());
        final Request request = new Request.Builder()
                .url(SUBMIT_ASK_LEAVE_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交请假错误：" + e.toString() + "  " + call.toString());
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
                String responseText;
                try {
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("提交请假返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // parseBaseDataNoInfo is used because no payload is converted for a
                    // submission, so the receiver reads only isSuccess and getMsg.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("提交的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }


    //查看请假详情
    public void getAskLeaveDetail(final Handler handler, final int msgWhat, long leaveId) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The detail call carries no form fields because the leave id travels in the URL path
        // instead.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("请假详情url:" + ASK_LEAVE_DETAIL_URL + leaveId);
        // The id is appended straight after the trailing slash, so leaveId 42 gives HOST followed
        // by oaleave/info/42.
        Request request = new Request.Builder()
                .url(ASK_LEAVE_DETAIL_URL + leaveId)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("请假详情错误：" + e.toString() + "  " + call.toString());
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
                String responseText;
                try {
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("请假详情返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(responseText);

                    if (requestInfo.isSuccess()) {
                        // On success the payload must be an object holding both oaLeave and
                        // handleRecordList; a missing key makes getJSONObject or getJSONArray
                        // throw, which turns the whole result into a failure.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        JSONObject leaveObject = object.getJSONObject("oaLeave");
                        JSONArray recordArray = object.getJSONArray("handleRecordList");
                        Gson gson = new Gson();
                        AskLeaveDetailInfo askLeaveDetailInfo = gson.fromJson(leaveObject.toString(), AskLeaveDetailInfo.class);

                        List<AskLeaveOperateRecordInfo> askLeaveOperateRecordInfos = new ArrayList<>();
                        // Records keep the order of the server's array, and an empty
                        // handleRecordList gives an empty list.
                        for (int i = 0; i < recordArray.length(); i++) {
                            AskLeaveOperateRecordInfo askLeaveOperateRecordInfo = gson.fromJson(recordArray.get(i).toString(), AskLeaveOperateRecordInfo.class);
                            askLeaveOperateRecordInfos.add(askLeaveOperateRecordInfo);
                        }

                        // The records are attached to the detail object so the receiver gets a
                        // single AskLeaveDetailInfo holding both parts.
                        askLeaveDetailInfo.setAskLeaveOperateRecordInfos(askLeaveOperateRecordInfos);

                        requestInfo.setObject(askLeaveDetailInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("请假详情数据错误：" + e.toString());
                    LogUtil.LogE("请假详情数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }

    // 审批请假单
    public void appreverAskLeave(final Handler handler, final int msgWhat, long leaveId, String content, boolean isOK) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // isOK chooses the status code: true sends 1 and false sends 2. The approver's id and name
        // come from App.userInfo, not from the leave itself.
        RequestBody formBody = new FormBody.Builder()
                .add("lid", String.valueOf(leaveId))
                .add("status", String.valueOf(isOK ? 1 : 2))
                .add("content", content)
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("name", App.userInfo.getName())
                .build();

        LogUtil.LogD("审批请假单url:" + APPROVER_ASK_LEAVE_URL + "   lid:" + leaveId + "   content:" + content + "   status:" + String.valueOf(isOK ? 1 : 2)
                + "   userId:" + String.valueOf(App.userInfo.getUserId()) + "   name:" + App.userInfo.getName());

        final Request request = new Request.Builder()
                .url(APPROVER_ASK_LEAVE_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("审批请假单错误：" + e.toString() + "  " + call.toString());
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
                String responseText;
                try {
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("审批请假单返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Like submission, approval is parsed only for its success flag and message,
                    // with no payload converted.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("审批请假单数据错误：" + e.toString());
                    LogUtil.LogE("审批请假单返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }


}
