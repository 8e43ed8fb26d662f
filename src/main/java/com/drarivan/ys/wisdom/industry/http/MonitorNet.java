/*
 * Fetches the monitor list and a paged list of scene images as form POSTs, then reports each
 * result to an Android Handler as a RequestInfo inside a Message carrying the caller's msgWhat.
 * Calls are enqueued on a new OkHttpClient, so the methods return at once and the callbacks run on
 * an OkHttp thread. The monitor list comes back as an unpaged array and is filtered to monitors
 * with at least one detail entry. The scene list is paged and brings totalPage back together with
 * its items.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.entry.RealSceneInfo;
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

public class MonitorNet {
    /**
     * Both addresses are fixed from App.HOST when the instance is created.
     */
    private final String MONITOR_VIDEO_URL = App.HOST + "corpvideo/list";//获取监控视频列表接口
    private final String REAL_SCENE_URL = App.HOST + "adminvideo/listImg";//获取茶园风光列表接口

    /**
     * 获取监控视频列表，只保留含有画面的监控
     */
    public void getMonitorVideoList(final Handler handler, final int msgWhat) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The form body is empty: the monitor list request sends no user, org or paging fields, so
        // it does not depend on App.userInfo.
        RequestBody formBody = new FormBody.Builder().build();
        LogUtil.LogD("获取监控列表url:" + MONITOR_VIDEO_URL);
        final Request request = new Request.Builder()
                .url(MONITOR_VIDEO_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取监控视频数据错误：" + e.toString() + "  " + call.toString());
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
                    // A failure while reading the body goes through onFailure and then returns, so
                    // the handler still gets only one failure message.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取监控视频返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                List<MonitorVideoInfo> videoInfos = new ArrayList<>();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // Unlike the paged lists, this reply's object is cast straight to a
                        // JSONArray, and no totalPage is read or set.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            MonitorVideoInfo videoInfo = gson.fromJson(array.get(i).toString(), MonitorVideoInfo.class);
                            // Monitors with an empty detail list are dropped, so a reply of three
                            // monitors with 2, 0 and 1 details gives a list of two. An exception
                            // on any element fails the whole reply instead of skipping that
                            // element.
                            if (videoInfo.getVideoDetailList().size() > 0) {
                                videoInfos.add(videoInfo);
                            }
                        }
                        // The filtered list is set even when nothing is left, so success with an
                        // empty list covers both a reply with no monitors and one whose monitors
                        // all lack details.
                        requestInfo.setObject(videoInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析监控信息列表数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取茶园风光列表
     */
    public void getRealSceneList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Only page and limit are posted, so 1 and 10 send page=1 and limit=10, with no user or
        // org ids attached.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("茶园风光列表url:" + REAL_SCENE_URL + "   page:" + String.valueOf(pageNum) + "   limit:" + String.valueOf(pageSize));
        final Request request = new Request.Builder()
                .url(REAL_SCENE_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("茶园风光列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("茶园风光列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The object must be a JSONObject with totalPage and list. totalPage is
                        // saved onto the envelope before the object is swapped for the
                        // List<RealSceneInfo>.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        List<RealSceneInfo> realSceneInfos = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            RealSceneInfo realSceneInfo = gson.fromJson(array.getJSONObject(i).toString(), RealSceneInfo.class);
                            realSceneInfos.add(realSceneInfo);
                        }
                        requestInfo.setObject(realSceneInfos);
                    }
                } catch (Exception e) {
                    // A failed cast, a missing key or a bad element marks the reply failed, with
                    // the exception text after the 数据错误 label as msg.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取茶园风光返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

}
