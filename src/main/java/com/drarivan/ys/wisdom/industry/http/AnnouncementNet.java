/*
 * Loads announcements from the server, either as a paged list or as a single detail record. Both
 * methods post asynchronously through OkHttp and report back by sending a Message to the caller's
 * Handler, tagged with the caller's msgWhat and holding a RequestInfo. On a successful reply the
 * raw JSON payload inside that RequestInfo is swapped for typed data. The list call gets a
 * List<AnnouncementInfo> plus totalPage, and the detail call gets one AnnouncementInfo.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.AnnouncementInfo;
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
 * Holds only the two endpoint URLs; every call creates its own client and callback.
 */
public class AnnouncementNet {
    /*通知公告列表*/
    private final String ANNOUNCEMENT_LIST_URL = App.HOST + "centerannouncement/list";
    /*通知公告详情*/
    private final String ANNOUNCEMENT_DETAIL_URL = App.HOST + "centerannouncement/info";

    /**
     * 通知公告列表
     */
    public void getAnnouncementList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Paging is sent as page and limit; for example pageNum 1 and pageSize 10 encode as
        // page=1&limit=10.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("通知公告url:" + ANNOUNCEMENT_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        //创建一个Request
        final Request request = new Request.Builder()
                .url(ANNOUNCEMENT_LIST_URL)
                .post(formBody)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            // Network failures and cancellations land here on an OkHttp thread. The Handler moves
            // the failed result onto its own looper's thread.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("通知公告错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String str;
                try {
                    // A failure while reading the body is reported through onFailure. The return
                    // keeps the caller from receiving two messages.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("通知公告返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        // The success payload must be a JSONObject with totalPage and list; any
                        // other shape throws into the catch block below.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<AnnouncementInfo> announcementInfos = new ArrayList<>();
                        // Each element is mapped by Gson onto AnnouncementInfo. An empty array
                        // still gives a successful, empty list.
                        for (int i = 0; i < array.length(); i++) {
                            AnnouncementInfo announcementInfo = gson.fromJson(array.get(i).toString(), AnnouncementInfo.class);
                            announcementInfos.add(announcementInfo);
                        }
                        requestInfo.setObject(announcementInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the list unpacking fails after a successful envelope, getObject() can
                    // still be the raw JSONObject, so receivers must check isSuccess before
                    // casting.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("通知公告数据错误：" + e.toString());

                    LogUtil.LogE("通知公告返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 通知公告详情
     */
    public void getAnnouncementDetail(final Handler handler, final int msgWhat, long id) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The form is empty so the request stays a POST, and the id travels in the URL path
        // instead. For id 42 the URL is App.HOST followed by centerannouncement/info/42.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("通知公告详情url:" + ANNOUNCEMENT_DETAIL_URL + "/" + id);
        //创建一个Request
        final Request request = new Request.Builder()
                .url(ANNOUNCEMENT_DETAIL_URL + "/" + id)
                .post(formBody)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("通知公告详情错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("通知公告详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The detail payload is the announcement itself rather than a page wrapper, so
                    // it maps straight onto one AnnouncementInfo and no totalPage is set.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        Gson gson = new Gson();
                        AnnouncementInfo announcementInfo = gson.fromJson(object.toString(), AnnouncementInfo.class);
                        requestInfo.setObject(announcementInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or mapping error marks the result failed; the Message is still
                    // sent below.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("通知公告详情数据错误：" + e.toString());

                    LogUtil.LogE("通知公告详情返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

        });
    }
}
