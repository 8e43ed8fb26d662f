/*
 * Sends the monitor and picture management requests as form POSTs and passes each outcome back
 * through an Android Handler. Each public method reads the user and org ids from App.userInfo,
 * builds a FormBody and enqueues the call on a new OkHttpClient, so the method returns at once.
 * The callbacks run on an OkHttp background thread. Each path they handle ends by wrapping a
 * RequestInfo in a Message whose what is the caller's msgWhat, and sending that Message moves the
 * result onto the Handler's thread. The two list methods unwrap a paged reply into typed lists,
 * while the three update methods pass the parsed status through as it is.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.VideoDetailInfo;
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

public class MonitorManageNet {
    /**
     * Each endpoint address is joined to App.HOST when an instance is created, so a later change
     * to App.HOST does not reach an instance that already exists.
     */
    private final String MONITOR_MANAGE_LIST_URL = App.HOST + "corpvideo/corpvideolist";//监控信息列表接口
    private final String MONITOR_MANAGE_CHECK_URL = App.HOST + "corpvideo/examine";//修改监控信息审核状态接口
    private final String MONITOR_MANAGE_SWITCH_URL = App.HOST + "corpvideo/status";//修改监控信息开关状态接口
    /**
     * The corpvideodetail endpoints back getVideoManageList and switchVideoInfo, and the corpvideo
     * endpoints above back the three monitor methods.
     */
    private final String VIDEO_MANAGE_LIST_URL = App.HOST + "corpvideodetail/videodetaillist";//视频信息列表接口
    private final String VIDEO_MANAGE_SWITCH_URL = App.HOST + "corpvideodetail/status";//修改视频信息开关状态接口


    /**
     * 获取监控信息列表
     */
    public void getMonitorManageList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // A new client is built for each call, so no connection pool, dispatcher or settings are
        // shared between requests made by this class.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // App.userInfo must be set before this runs, because both ids are read from it here and
        // again in the log line. pageNum and pageSize go out as decimal text, so asking for page 2
        // with size 10 posts page=2 and limit=10.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("监控列表列表url:" + MONITOR_MANAGE_LIST_URL + "    userId:" + App.userInfo.getUserId()
                + "  orgId:" + App.userInfo.getOrgId() + "   page:" + String.valueOf(pageNum) + "   limit:" + String.valueOf(pageSize));
        // The request is a POST to the bare URL, so every parameter travels in the form body and
        // none in a query string.
        final Request request = new Request.Builder()
                .url(MONITOR_MANAGE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns immediately, and the outcome arrives later in one of the two callbacks
        // below, which run on an OkHttp background thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("监控管理列表错误：" + e.toString() + "  " + call.toString());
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
                // Reading the body can throw if the connection drops. Routing that through
                // onFailure reuses the same failure message, and the return that follows stops a
                // second message from being sent.
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("监控管理列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // parseBaseData turns the raw text into the shared envelope. For this endpoint
                    // its object is expected to be a JSONObject holding totalPage and list. When
                    // isSuccess is false, the envelope is sent exactly as parsed.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // totalPage is copied onto the envelope before the object is replaced by
                        // the typed list below, because after that replacement the JSONObject can
                        // no longer be reached.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        List<MonitorVideoInfo> monitorVideoInfos = new ArrayList<>();
                        Gson gson = new Gson();
                        // Each element is turned back into text and parsed again by Gson, which
                        // bridges org.json values to MonitorVideoInfo. An empty list gives an
                        // empty ArrayList, not a failure.
                        for (int i = 0; i < array.length(); i++) {
                            MonitorVideoInfo monitorVideoInfo = gson.fromJson(array.getJSONObject(i).toString(), MonitorVideoInfo.class);
                            monitorVideoInfos.add(monitorVideoInfo);
                        }
                        requestInfo.setObject(monitorVideoInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取监控管理返回的数据错误：" + e.toString());
                }
                // The object holds a List<MonitorVideoInfo> only when success is true. On failure
                // it may still hold whatever parseBaseData left there, so the handler has to check
                // isSuccess before casting.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 修改监控信息审核状态
     */
    public void checkMonitorInfo(final Handler handler, final int msgWhat, MonitorVideoInfo monitorVideoInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The value sent is whatever examine holds on the passed object at this moment, so the
        // wanted state must be set on it before the call. orgId is posted here, unlike in the two
        // switch requests.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("id", String.valueOf(monitorVideoInfo.getId()))
                .add("examine", String.valueOf(monitorVideoInfo.getExamine()))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .build();
        LogUtil.LogD("修改审核状态地址url:" + MONITOR_MANAGE_CHECK_URL + "   userId:" + String.valueOf(App.userInfo.getUserId())
                + "   id:" + String.valueOf(monitorVideoInfo.getId()) + "   examine:" + String.valueOf(monitorVideoInfo.getExamine())
                + "   orgId:" + String.valueOf(App.userInfo.getOrgId()));
        final Request request = new Request.Builder()
                .url(MONITOR_MANAGE_CHECK_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改审核状态错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改审核状态返回的数据：" + str);
                // If parseBaseDataNoInfo throws, this blank RequestInfo is the one marked failed
                // and sent, so the handler always gets an envelope and never null.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The status-only parser is used because this reply carries no list, so the
                    // handler gets only success and msg.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改审核状态返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 修改监控信息开关状态
     */
    public void switchMonitorInfo(final Handler handler, final int msgWhat, MonitorVideoInfo monitorVideoInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Only userId, id and switchState are posted. As with the audit call, the new state is
        // read from the object, so it must be changed there first.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("id", String.valueOf(monitorVideoInfo.getId()))
                .add("switchState", String.valueOf(monitorVideoInfo.getSwitchState()))
                .build();
        LogUtil.LogD("修改开关状态地址url:" + MONITOR_MANAGE_SWITCH_URL + "   userId:" + String.valueOf(App.userInfo.getUserId())
                + "   id:" + String.valueOf(monitorVideoInfo.getId()) + "   switchState:" + String.valueOf(monitorVideoInfo.getSwitchState()));
        final Request request = new Request.Builder()
                .url(MONITOR_MANAGE_SWITCH_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改开关状态错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改开关状态返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The reply is parsed as status only, exactly as in checkMonitorInfo. The
                    // callbacks differ from that method only in their URL and log text.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改开关状态返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取画面列表
     */
    public void getVideoManageList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // This uses the same paging form as getMonitorManageList: 3 and 20 post page=3 and
        // limit=20, with userId and orgId taken from App.userInfo.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("监控列表列表url:" + VIDEO_MANAGE_LIST_URL + "    userId:" + App.userInfo.getUserId()
                + "  orgId:" + App.userInfo.getOrgId() + "   page:" + String.valueOf(pageNum) + "   limit:" + String.valueOf(pageSize));
        final Request request = new Request.Builder()
                .url(VIDEO_MANAGE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("监控管理列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("监控管理列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The reply is unwrapped as in the monitor list: totalPage is kept on the
                    // envelope and the list elements become VideoDetailInfo. For this msgWhat, the
                    // handler must therefore cast the object to List<VideoDetailInfo>.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        List<VideoDetailInfo> videoDetailInfos = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            // One element that Gson cannot map throws, and the catch below then
                            // fails the whole page instead of skipping that element.
                            VideoDetailInfo videoDetailInfo = gson.fromJson(array.getJSONObject(i).toString(), VideoDetailInfo.class);
                            videoDetailInfos.add(videoDetailInfo);
                        }
                        requestInfo.setObject(videoDetailInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取监控管理返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 修改画面开关状态
     */
    public void switchVideoInfo(final Handler handler, final int msgWhat, VideoDetailInfo videoDetailInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The picture's id and current switchState go to the detail switch endpoint. Like
        // switchMonitorInfo, this posts no orgId and reports a status-only envelope.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("id", String.valueOf(videoDetailInfo.getId()))
                .add("switchState", String.valueOf(videoDetailInfo.getSwitchState()))
                .build();
        LogUtil.LogD("修改开关状态地址url:" + VIDEO_MANAGE_SWITCH_URL + "   userId:" + String.valueOf(App.userInfo.getUserId())
                + "   id:" + String.valueOf(videoDetailInfo.getId()) + "   switchState:" + String.valueOf(videoDetailInfo.getSwitchState()));
        final Request request = new Request.Builder()
                .url(VIDEO_MANAGE_SWITCH_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改开关状态错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改开关状态返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // As in the other update calls, success or failure reaches the handler only
                    // through isSuccess and msg on this envelope.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改开关状态返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
