/*
 * Fetches one page of the current user's documents and returns it to the caller through an Android
 * Handler. getDocumentList POSTs the user id, share flag and paging values and enqueues the call.
 * From the OkHttp worker thread it then sends one Message whose what is the caller's msgWhat and
 * whose obj is a RequestInfo. On success the payload becomes a list of DocumentInfo and the total
 * page count is copied onto the RequestInfo; a network, read or parse error yields a failed
 * RequestInfo carrying the error text instead.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.DocumentInfo;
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
 * 文档
 */
public class DocumentInfoNet {


    private final String SHARE_LIST_URL = App.HOST + "filemanagement/list";

    /**
     * 我的文档
     */
    public void getDocumentList(final Handler handler, final int msgWhat, int isShare, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // App.userInfo is read while the request is built, so a later change to it does not affect
        // a request already sent.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("isShare", String.valueOf(isShare))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("我的文档url:" + SHARE_LIST_URL + "   isShare:" + isShare + "   page:" + pageNum + "   limit:" + pageSize);
        final Request request = new Request.Builder()
                .url(SHARE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // Both callbacks run off the caller's thread, so the Handler is the only way results come
        // back.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("我的文档错误：" + e.toString() + "  " + call.toString());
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
                    // A failure while reading the body is passed to onFailure, so the caller still
                    // gets a single failed reply.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("我的文档返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The payload must be an object with totalPage and list; any other shape
                        // throws and is reported as a failed reply with the 文档数据错误 prefix.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<DocumentInfo> documentInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Each list element is turned back into JSON text and bound to
                            // DocumentInfo by Gson; an empty list gives an empty result that still
                            // counts as success.
                            DocumentInfo documentInfo = gson.fromJson(array.get(i).toString(), DocumentInfo.class);
                            documentInfos.add(documentInfo);
                        }
                        requestInfo.setObject(documentInfos);
                    }
                } catch (Exception e) {
                    // requestInfo here is either the parsed reply or the fresh empty one, and it
                    // is marked failed in both cases.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("文档数据错误：" + e.toString());
                    LogUtil.LogE("我的文档返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
