/*
 * Lists, adds and removes favourites for the user in App.userInfo, reporting each result to an
 * Android Handler. All three public methods follow one pattern. Each builds a form POST with the
 * userId and enqueues it with OkHttp. On the worker thread it then turns the reply into a
 * RequestInfo and sends it as a Message tagged with the caller's msgWhat. Only the list call
 * reshapes the payload, into a List<CollectionInfo> plus totalPage; add and delete pass back
 * whatever parseBaseData produced.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.CollectionInfo;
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

public class CollectionNet {

    //    收藏 页面接口
    private final String COLEECTION_LIST_URL = App.HOST + "favorite/list";
    /**
     * The URLs are fixed at construction from App.HOST, so a later change to App.HOST is not seen
     * by an existing instance.
     */
    private final String ADD_COLLECTION_URL = App.HOST + "favorite/save";
    private final String DELETE_COLLECTION_URL = App.HOST + "favorite/delete";


    /**
     * 获取收藏列表
     *
     * @param handler 主界面传入的handler，返回数据使用
     * @param msgWhat 返回的数据标签
     * @param pageNum
     * @param pageSize
     */
    public void getCollectionList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {

        // A fresh client is built for each request. App.userInfo must be non-null here, because it
        // is read on the caller's thread before the call is queued.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("userId", "" + App.userInfo.getUserId())
                .add("pageNum", "" + pageNum)
                .add("pageSize", "" + pageSize)
                .build();
        // The log shows the URL and userId but not the paging values actually sent.
        LogUtil.LogD("收藏列表url:" + COLEECTION_LIST_URL
                + "   userId:" + App.userInfo.getUserId());

        final Request request = new Request.Builder()
                .url(COLEECTION_LIST_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // The callbacks run on an OkHttp worker thread; sendMessage is what moves the result onto
        // the Handler's own thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("收藏列表错误：" + e.toString() + "  " + call.toString());
                // Transport failures are reported as success false with the exception text, under
                // the same msgWhat as a normal reply.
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
                    // A failure while reading the body is routed to onFailure and the method
                    // returns, so exactly one message is sent for this path.
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("收藏列表返回的数据：" + responseText);
                // This placeholder is what the catch marks failed when parseBaseData throws before
                // returning; on a normal parse it is replaced.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(responseText);
                    if (requestInfo.isSuccess()) {
                        JSONObject jsonObject = (JSONObject) requestInfo.getObject();
                        // The success payload must hold an int totalPage and a result array. For
                        // example {"totalPage":2,"result":[x]} sets totalPage 2 and a one-item
                        // list; a missing key throws into the catch.
                        requestInfo.setTotalPage(jsonObject.getInt("totalPage"));

                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        Gson gson = new Gson();
                        List<CollectionInfo> collectionInfos = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is mapped by Gson from its text form; an empty
                            // result gives an empty list, which still counts as success.
                            CollectionInfo collectionInfo = gson.fromJson(jsonArray.get(i).toString(), CollectionInfo.class);
                            collectionInfos.add(collectionInfo);
                        }
                        requestInfo.setObject(collectionInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reshaping error overrides the server's success flag, so the caller sees a
                    // failure with the exception text instead of a half-built payload.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析收藏列表返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param handler 主界面传入的handler，返回数据使用
     * @param msgWhat 返回的数据标签
     * @param productId
     */
    public void addCollection(final Handler handler, final int msgWhat, long productId) {

        // Adds productId to the current user's favourites. As elsewhere, App.userInfo is read
        // before the call is queued and must be set.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("userId", "" + App.userInfo.getUserId())
                .add("productId", "" + productId)
                .build();
        LogUtil.LogD("添加收藏url:" + ADD_COLLECTION_URL
                + "   userId:" + App.userInfo.getUserId()
                + "   productId：" + productId);

        final Request request = new Request.Builder()
                .url(ADD_COLLECTION_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // Same callback shape as the list request: one message per normal completion, tagged with
        // msgWhat.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("添加收藏错误：" + e.toString() + "  " + call.toString());
                // A transport failure gives success false and the exception text, with no payload.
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

                    // Body read errors take the onFailure path and return early, so no second
                    // message is sent.
                    responseText = response.body().string();

                } catch (IOException e) {

                    onFailure(call, e);

                    return;

                }
                LogUtil.LogD("添加收藏返回的数据：" + responseText);
                // Kept so the catch has a non-null object to fill in when parsing throws.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // No reshaping here: success, message and object come straight from
                    // parseBaseData.
                    requestInfo = UserConstructor.parseBaseData(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached only when parsing throws; the placeholder is marked failed, so the
                    // Handler never receives a null obj.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析添加收藏返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 取消收藏
     *
     * @param handler 主界面传入的handler，返回数据使用
     * @param msgWhat 返回的数据标签
     * @param productId
     */
    public void deleteCollection(final Handler handler, final int msgWhat, long productId) {

        // Mirrors addCollection but posts to the delete path; the same userId and productId pair
        // picks the favourite to remove.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("userId", "" + App.userInfo.getUserId())
                .add("productId", "" + productId)
                .build();
        LogUtil.LogD("取消收藏url:" + DELETE_COLLECTION_URL
                + "   userId:" + App.userInfo.getUserId()
                + "   productId：" + productId);

        final Request request = new Request.Builder()
                .url(DELETE_COLLECTION_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("取消收藏错误：" + e.toString() + "  " + call.toString());
                // Transport failures are reported exactly as in the other methods of this class.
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

                    // A read error is handed to onFailure, and the early return keeps this to a
                    // single message.
                    responseText = response.body().string();

                } catch (IOException e) {

                    onFailure(call, e);

                    return;

                }
                LogUtil.LogD("取消收藏返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The reply is only checked for its base fields; any payload is passed through
                    // untouched.
                    requestInfo = UserConstructor.parseBaseData(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse exception is reported as a failure with the exception text, using
                    // the placeholder built above.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析取消收藏返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
