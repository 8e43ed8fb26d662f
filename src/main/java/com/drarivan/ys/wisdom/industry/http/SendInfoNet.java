/*
 * Sends the official-document workflow requests over HTTP with OkHttp and hands each outcome back
 * to the caller's Android Handler. Every public method has the same shape. It builds a
 * form-encoded POST body and enqueues it asynchronously. In the callback it turns the reply text
 * into a RequestInfo with UserConstructor.parseBaseData, may replace that object's payload with
 * Gson-mapped entry objects, and then posts it as a Message whose what is the caller's msgWhat. A
 * failed call, a failed body read and a failed parse each produce a Message carrying a RequestInfo
 * with success false, so the receiver handles them alike. The submit overloads read the logged-in
 * user from App.userInfo, which must be set before they are called.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.SendDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.SendInfo;
import com.drarivan.ys.wisdom.industry.entry.SendPublishBaseInfo;
import com.drarivan.ys.wisdom.industry.entry.SendPublishEditInfo;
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

public class SendInfoNet {

    /**
     * The endpoint URLs are instance fields built from App.HOST when a SendInfoNet is constructed,
     * so an instance keeps the host it saw at that moment.
     */
    private final String SEND_LIST_URL = App.HOST + "officialsendfile/list";
    /**
     * This URL ends with a slash because getSendDetailInfo appends the document id to it as the
     * last path segment instead of sending it as a form field.
     */
    private final String SEND_DETAIL_URL = App.HOST + "officialsendfile/info/";
    /**
     * Each of the four workflow endpoints below is used by one submitSendStatus overload, chosen
     * by argument count. Check takes id, remark and nextId, reject takes id and remark,
     * releasefile adds a department and a sender, and guidang takes only the id.
     */
    private final String SUBMIT_SEND_CHECK_URL = App.HOST + "officialsendfile/check";
    private final String SUBMIT_SEND_REJECT_URL = App.HOST + "officialsendfile/reject";
    private final String SUBMIT_SEND_RELEASE_URL = App.HOST + "officialsendfile/releasefile";
    private final String SUBMIT_SEND_ARCHIVE_URL = App.HOST + "officialsendfile/guidang";
    private final String ADD_SEND_URL = App.HOST + "officialsendfile/save";
    private final String EDIT_SEND_URL = App.HOST + "officialsendfile/edit";
    /**
     * The sender-list endpoint is posted with an empty form, while the next-person endpoint below
     * is posted with the document id as sid.
     */
    private final String SEND_USER_INFO_URL = App.HOST + "officialsendfile/sendnextperson";
    private final String SEND_NEXT_USER_URL = App.HOST + "officialsendfile/nextperson";

    /**
     * 获取发文列表
     *
     * @param pageNum  页码
     * @param pageSize 每页总数
     */
    public void getSendInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // A fresh client is created per call. The request runs on an OkHttp worker thread, so this
        // method returns before any result exists, and the result reaches the caller only through
        // handler.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Paging goes as the form fields page and limit; for example, pageNum 2 and pageSize 10
        // post page=2&limit=10.
        RequestBody formBody = new FormBody.Builder().add("page", String.valueOf(pageNum)).add("limit", String.valueOf(pageSize)).build();

        LogUtil.LogD("发文列表url:" + SEND_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        final Request request = new Request.Builder().url(SEND_LIST_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        // OkHttp calls onFailure for connection and I/O errors and onResponse for any HTTP reply,
        // including error statuses, because the status code is not checked anywhere in this
        // callback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("发文列表错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                // The message is the exception's toString, which is the exception class name
                // followed by its detail message, and the receiver gets that text.
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                // sendMessage queues the Message on the Handler's looper, which moves the result
                // from the OkHttp thread to the thread that owns the Handler.
                handler.sendMessage(msg);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    // Reading the body can still throw after the reply arrived. Calling onFailure
                    // directly reuses the error path so the receiver gets one failure Message, and
                    // the return prevents a second Message from the code below.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("发文列表返回的数据：" + str);
                // This placeholder survives only if parseBaseData itself throws. The catch then
                // marks it failed, so the Message still carries a RequestInfo object.
                RequestInfo requestInfo = new RequestInfo();

                try {
                    // parseBaseData supplies the success flag and the payload. Entry mapping only
                    // runs on success; otherwise the parsed RequestInfo is forwarded as it is.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        List<SendInfo> sendInfos = new ArrayList<>();

                        // The cast requires the payload to be a JSONObject wrapper holding
                        // totalPage and list. Any other payload type throws here, and the catch
                        // reports failure.
                        JSONObject jsonObject = (JSONObject) requestInfo.getObject();

                        // totalPage is copied onto the RequestInfo so the receiver gets it
                        // alongside the page. If the key is missing, getInt throws JSONException
                        // and the whole result becomes a failure.
                        requestInfo.setTotalPage(jsonObject.getInt("totalPage"));

                        JSONArray array = jsonObject.getJSONArray("list");
                        Gson gson = new Gson();
                        // Each element is turned back into JSON text and mapped by Gson onto
                        // SendInfo, keeping server order. A list of three objects yields three
                        // SendInfo, and an empty list yields an empty List with success still
                        // true.
                        for (int i = 0; i < array.length(); i++) {
                            SendInfo sendInfo = gson.fromJson(array.getJSONObject(i).toString(), SendInfo.class);
                            sendInfos.add(sendInfo);
                        }

                        // The payload is swapped from raw JSON to List<SendInfo>, so on success
                        // the receiver casts getObject() to that list type.
                        requestInfo.setObject(sendInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parseBaseData succeeded but a later step threw, requestInfo is the parsed
                    // object. Its flag is cleared and its message replaced, but its payload may
                    // still be the raw JSONObject, so the payload is only meaningful when success
                    // is true.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("发文数据错误：" + e.toString());
                    LogUtil.LogE("发文列表返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * @param id 发文信息ID
     */
    public void getSendDetailInfo(final Handler handler, final int msgWhat, long id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // An empty form body is built because OkHttp's post requires a non-null body even when
        // nothing is sent.
        RequestBody formBody = new FormBody.Builder().build();

        LogUtil.LogD("发文详情url:" + SEND_DETAIL_URL + id);
        // For id 42 this posts an empty form to App.HOST followed by officialsendfile/info/42.
        final Request request = new Request.Builder().url(SEND_DETAIL_URL + id).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("发文详情错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("发文详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // On success the payload must be a single JSONObject. Gson maps it onto
                        // SendDetailInfo, which becomes the payload the receiver casts to. An
                        // array payload makes this cast throw and is reported as failure.
                        JSONObject jsonObject = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        SendDetailInfo detailInfo = gson.fromJson(jsonObject.toString(), SendDetailInfo.class);

                        requestInfo.setObject(detailInfo);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("发文详情数据错误：" + e.toString());
                    LogUtil.LogE("发文详情返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 提交通过发文状态
     *
     * @param id       发文ID
     * @param remark   审批意见
     * @param nextId   下级签核人ID
     */
    public void submitSendStatus(final Handler handler, final int msgWhat, long id, String remark,long nextId) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The body carries the document as sid, the approval remark, the chosen next signer as
        // nextId, and the current user's id and Name from App.userInfo. For id 7 and nextId 12 it
        // includes sid=7 and nextId=12.
        RequestBody formBody = new FormBody.Builder().add("sid", String.valueOf(id)).add("remark", remark).add("nextId",String.valueOf(nextId)).
                add("userId", String.valueOf(App.userInfo.getUserId())).add("Name", App.userInfo.getName()).build();

        // The log prints the document id under the label cid, although the form field actually
        // sent is sid.
        LogUtil.LogD("提交发文审核url:" + SUBMIT_SEND_CHECK_URL + "   cid:" + String.valueOf(id) + "   remark:" + remark +"   nextId:" + String.valueOf(nextId) +"   userId:" + String.valueOf(App.userInfo.getUserId())
                + "   name:" + App.userInfo.getName());
        final Request request = new Request.Builder().url(SUBMIT_SEND_CHECK_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交发文审核：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交发文审核返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    // Only the base parse runs, with no entry mapping. On success the payload set
                    // by parseBaseData is passed on unchanged.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交发文审核数据错误：" + e.toString());
                    LogUtil.LogE("提交发文审核返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提交驳回发文状态
     *
     * @param id       发文ID
     * @param remark   审批意见
     */
    public void submitSendStatus(final Handler handler, final int msgWhat, long id, String remark) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The fields match the check overload without nextId, so no next signer is sent with a
        // rejection.
        RequestBody formBody = new FormBody.Builder().add("sid", String.valueOf(id)).add("remark", remark).
                add("userId", String.valueOf(App.userInfo.getUserId())).add("Name", App.userInfo.getName()).build();

        LogUtil.LogD("提交发文驳回url:" + SUBMIT_SEND_REJECT_URL + "   cid:" + String.valueOf(id) + "   remark:" + remark
                + "   userId:" + String.valueOf(App.userInfo.getUserId()) + "   name:" + App.userInfo.getName());

        final Request request = new Request.Builder().url(SUBMIT_SEND_REJECT_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交发文驳回：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交发文驳回返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    // As with the other submit calls, only the base parse runs, and its result or
                    // the failure placeholder is posted unchanged.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交发文驳回数据错误：" + e.toString());
                    LogUtil.LogE("提交发文驳回返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提交发布发文状态
     *
     * @param id         发文ID
     * @param remark     审批意见
     * @param dendDepartment 部门
     * @param sendFileUserId  发文人
     */
    public void submitSendStatus(final Handler handler, final int msgWhat, long id, String remark, long dendDepartment, long sendFileUserId) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Besides sid, the user fields and remark, this sends the department as dendDepartment and
        // the sender as sendFileUserId, both as decimal strings.
        RequestBody formBody = new FormBody.Builder().add("sid", String.valueOf(id)).add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("Name", App.userInfo.getName())
                .add("remark", remark).add("dendDepartment", String.valueOf(dendDepartment)).add("sendFileUserId", String.valueOf(sendFileUserId)).
                        build();
        // This log line records only the id and the current user; remark, department and sender
        // are not logged.
        LogUtil.LogD("提交发文发布url:" + SUBMIT_SEND_RELEASE_URL + "   cid:" + String.valueOf(id) + "   userId:" + String.valueOf(App.userInfo.getUserId())
                + "   name:" + App.userInfo.getName() );

        final Request request = new Request.Builder().url(SUBMIT_SEND_RELEASE_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交发文发布：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交发文发布返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交发文发布数据错误：" + e.toString());
                    LogUtil.LogE("提交发文发布返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提交归档发文状态
     *
     * @param id      发文ID
     */
    public void submitSendStatus(final Handler handler, final int msgWhat, long id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Only the document id and the current user's id and Name are sent; this overload has no
        // remark field.
        RequestBody formBody = new FormBody.Builder().add("sid", String.valueOf(id)).add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("Name", App.userInfo.getName()).build();
        LogUtil.LogD("提交发文归档url:" + SUBMIT_SEND_ARCHIVE_URL + "   cid:" + String.valueOf(id) + "   userId:" + String.valueOf(App.userInfo.getUserId())
                + "   name:" + App.userInfo.getName() );

        final Request request = new Request.Builder().url(SUBMIT_SEND_ARCHIVE_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交发文归档：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交发文归档返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交发文归档数据错误：" + e.toString());
                    LogUtil.LogE("提交发文归档返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提交发布申请
     */
    public void addSendPublishInfo(final Handler handler, final int msgWhat, SendPublishBaseInfo sendPublishBaseInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Every field is taken from sendPublishBaseInfo. createId, sampleFileSize and sendPersonId
        // are converted with String.valueOf, and the rest are passed as the getters return them.
        // The sample file is described only by name, path and size, and no file content is
        // uploaded in this request.
        RequestBody formBody = new FormBody.Builder().add("createId", String.valueOf(sendPublishBaseInfo.getCreateId()))
                .add("createName", sendPublishBaseInfo.getCreateName()).add("sampleFileSize", String.valueOf(sendPublishBaseInfo.getSampleFileSize()))
                .add("sampleName", sendPublishBaseInfo.getSampleName()).add("samplePath", sendPublishBaseInfo.getSamplePath())
                .add("sendPersonId", String.valueOf(sendPublishBaseInfo.getSendPersonId())).add("sendPersonName", sendPublishBaseInfo.getSendPersonName())
                .add("title", sendPublishBaseInfo.getTitle()).
                        build();

        // The request contents are logged through SendPublishBaseInfo.toString, so what appears in
        // the log depends on that method.
        LogUtil.LogD("提交发文url:" + ADD_SEND_URL + "   " + sendPublishBaseInfo.toString());

        final Request request = new Request.Builder().url(ADD_SEND_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交发文：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("提交发文返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    // The save reply gets only the base parse, and its payload reaches the
                    // receiver as parseBaseData left it.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("提交发文数据错误：" + e.toString());
                    LogUtil.LogE("提交发文返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 编辑发文
     */
    public void editSendPublishInfo(final Handler handler, final int msgWhat, SendPublishEditInfo sendPublishEditInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Unlike the submit overloads, the user id and Name come from sendPublishEditInfo and not
        // from App.userInfo, so the caller decides which user is recorded. The secret and
        // emergency levels are sent through String.valueOf.
        RequestBody formBody = new FormBody.Builder().
                add("sid", String.valueOf(sendPublishEditInfo.getSid())).
                add("secretLevel", String.valueOf(sendPublishEditInfo.getSecretLevel())).
                add("emergencyLevel", String.valueOf(sendPublishEditInfo.getEmergencyLevel())).
                add("fileText", sendPublishEditInfo.getFileText()).
                add("userId", String.valueOf(sendPublishEditInfo.getUserId())).
                add("Name", sendPublishEditInfo.getName()).build();

        LogUtil.LogD("编辑发文url:" + EDIT_SEND_URL + "   " + sendPublishEditInfo.toString());
        final Request request = new Request.Builder().url(EDIT_SEND_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("编辑发文：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("编辑发文返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    // The edit reply gets only the base parse, with no entry mapping.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("编辑发文数据错误：" + e.toString());
                    LogUtil.LogE("编辑发文返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    public void getSendUserInfoList(final Handler handler, final int msgWhat) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Nothing is sent; the empty form exists only because the request is a POST.
        RequestBody formBody = new FormBody.Builder().build();

        LogUtil.LogD("发文人列表url:" + SEND_USER_INFO_URL);
        final Request request = new Request.Builder().url(SEND_USER_INFO_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("发文人列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("发文人列表的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // Here the payload must be a bare JSONArray, not the object wrapper used
                        // by the list endpoint. A JSONObject payload makes this cast throw and is
                        // reported as failure.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();

                        List<UserInfo> userInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // array.get(i).toString() turns each element back into JSON text for
                            // Gson. For example, two user objects become a List of two UserInfo in
                            // server order.
                            UserInfo userInfo = gson.fromJson(array.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        // The receiver casts the payload to List<UserInfo>. An empty array gives
                        // an empty list with success true.
                        requestInfo.setObject(userInfos);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("发文人列表数据错误：" + e.toString());
                    LogUtil.LogE("发文人的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    public void getSendNextUserList(final Handler handler, final int msgWhat,long id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The document id is sent as sid so the server can return the signers for that document;
        // the log below records only the URL, not the sid.
        RequestBody formBody = new FormBody.Builder().add("sid",String.valueOf(id)).build();

        LogUtil.LogD("发文下级签核人列表url:" + SEND_NEXT_USER_URL);
        final Request request = new Request.Builder().url(SEND_NEXT_USER_URL).post(formBody).build();

        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("发文下级签核人列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("发文下级签核人列表的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();

                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The parsing matches getSendUserInfoList: a JSONArray payload is
                        // required, and any other type throws and is reported as failure.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();

                        List<UserInfo> userInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            UserInfo userInfo = gson.fromJson(array.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        // The payload has the same List<UserInfo> type as the sender list, so one
                        // receiving routine can read either reply, with msgWhat telling them
                        // apart.
                        requestInfo.setObject(userInfos);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("发文下级签核人列表数据错误：" + e.toString());
                    LogUtil.LogE("发文下级签核人的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
