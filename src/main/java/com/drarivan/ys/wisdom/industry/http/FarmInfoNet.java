/*
 * Fetches paged lists of content entries and company links, and single content details, from the
 * server, and hands each result to a caller's Handler. Every public method builds its own
 * OkHttpClient, posts a form-encoded request and enqueues it. The method therefore returns at
 * once, and the callback runs later on an OkHttp worker thread. Each path the callbacks handle
 * ends in one Message, whose what is the caller's msgWhat and whose obj is a RequestInfo. On
 * success the list methods swap the parsed payload for a typed list and record totalPage, while
 * the detail methods swap it for a single FarmInfo.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.FarmInfo;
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
 * 三农信息和三农技术请求数据
 */

public class FarmInfoNet {
    /**
     * FARM_INFO_URL and FARM_TECH_URL resolve to the same path, and both list methods post the
     * same page and limit fields, so those two requests differ only in their log and error text.
     */
    private final String FARM_INFO_URL = App.HOST+"cmscontentext/list"; // 三农信息url
    private final String FARM_TECH_URL = App.HOST+"cmscontentext/list"; // 三农技术url
    /**
     * The detail URLs end in a slash because the item id is appended directly: id 42 gives HOST +
     * "cmscontentext/info/42". The two detail constants share this path as well.
     */
    private final String FARM_INFO_DETAIL_URL = App.HOST+"cmscontentext/info/"; // 三农信息详情url
    private final String FARM_TECH_DETAIL_URL = App.HOST+"cmscontentext/info/"; // 三农技术详情url
    private final String COMPANY_URL = App.HOST+"cmsfriendlink/list"; // 企业友链url

    /**
     * 获取三农信息
     * @param handler
     * @param msgWhat
     * @param pageNum 页码
     * @param pageSize 一页的数量
     */
    public void getFarmInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // A new client is built on every call, so no connection pool or client settings are shared
        // between requests made through this class.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        // The page number and page size go only into the form body; the URL carries no query
        // string.
        LogUtil.LogD("农业信息url:" + FARM_INFO_URL + "   page:" + pageNum + "   limit:" + pageSize);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(FARM_INFO_URL)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            // Runs on an OkHttp thread after a network error, and also when onResponse passes on a
            // failed body read. msg holds the exception text, and neither object nor totalPage is
            // set.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("农业信息错误：" + e.toString() + "  " + call.toString());
                RequestInfo  requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                // sendMessage queues the Message to the Handler's own looper thread, which is
                // where the caller reads the RequestInfo.
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full whatever the HTTP status, and it can be read only once.
                // A read that breaks off is handed to onFailure, which sends the Message.
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    // Returning here keeps onResponse from sending a second Message after
                    // onFailure has already sent one.
                    return;
                }
                LogUtil.LogD("农业信息返回的数据：" + str);
                // This blank object is what the catch below marks as failed if parseBaseData
                // itself throws; otherwise the parser's result replaces it.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                    // When the parser reports failure, its RequestInfo is sent unchanged, with
                    // whatever msg and object the parser set.
                    if (requestInfo.isSuccess()) {
                        // The cast expects the parser to leave a JSONObject in object; any other
                        // type throws ClassCastException, which the catch turns into a failed
                        // result.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // A missing or non-numeric totalPage throws JSONException here, before any
                        // list is built.
                        requestInfo.setTotalPage(object.getInt("totalPage")); // 获取总页数
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<FarmInfo> farmInfos = new ArrayList<FarmInfo>();
                        // An empty list array produces an empty list, and success stays true.
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into JSON text and parsed by Gson into a
                            // FarmInfo; one malformed element aborts the whole list.
                            FarmInfo farmInfo = gson.fromJson(array.get(i).toString(), FarmInfo.class);
                            farmInfos.add(farmInfo);
                        }
                        // The JSONObject payload is replaced only after every element has parsed.
                        // If the loop throws, object still holds the JSONObject while success is
                        // set to false.
                        requestInfo.setObject(farmInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("农业信息数据错误：" + e.toString());
                    LogUtil.LogE("农业信息返回的数据错误：" + e.toString());
                }
                // Whether parsing succeeded or failed, one Message is sent here.
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取三农技术
     * @param handler
     * @param msgWhat
     * @param pageNum 页码
     * @param pageSize 一页的数量
     */
    public void getFarmTechList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // Follows the same steps as getFarmInfoList: a new client, the same page and limit form,
        // and the same endpoint path.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        LogUtil.LogD("农业技术url:" + FARM_TECH_URL + "   page:" + pageNum + "   limit:" + pageSize);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(FARM_TECH_URL)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure path: the RequestInfo sent here has success false and the
                // exception text in msg.
                LogUtil.LogD("农业技术错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    // As with the info list, the return stops a second Message after onFailure has
                    // sent one.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("农业技术返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The response shape is read the same way as in getFarmInfoList: a JSONObject
                    // payload holding totalPage and a list array.
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage")); // 获取总页数
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<FarmInfo> farmInfos = new ArrayList<FarmInfo>();
                        for (int i = 0; i < array.length(); i++) {
                            // Items are parsed into FarmInfo as well, so callers of either list
                            // method get the same element type.
                            FarmInfo farmInfo = gson.fromJson(array.get(i).toString(), FarmInfo.class);
                            farmInfos.add(farmInfo);
                        }
                        requestInfo.setObject(farmInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("农业技术数据错误：" + e.toString());
                    LogUtil.LogE("农业技术返回的数据错误：" + e.toString());
                }
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取企业信息
     * @param handler
     * @param msgWhat
     * @param pageNum 页码
     * @param pageSize 一页的数量
     */
    public void getCompanyInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        // Builds the same page and limit form as the other list methods but posts it to
        // COMPANY_URL.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();

        LogUtil.LogD("企业信息url:" + COMPANY_URL + "   page:" + pageNum + "   limit:" + pageSize);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(COMPANY_URL)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure path, carrying the exception text in msg with success false.
                LogUtil.LogD("企业信息错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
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
                LogUtil.LogD("企业信息返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                    if (requestInfo.isSuccess()) {
                        // The company payload has the same shape as the content lists: a totalPage
                        // number plus a list array.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage")); // 获取总页数
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<CompanyInfo> companyInfos = new ArrayList<CompanyInfo>();
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is parsed by Gson into a CompanyInfo; one malformed
                            // element ends the whole call as a failure.
                            CompanyInfo companyInfo = gson.fromJson(array.get(i).toString(), CompanyInfo.class);
                            companyInfos.add(companyInfo);
                        }
                        // On success, object holds a List of CompanyInfo; on failure it keeps
                        // whatever the parser or the partly run try block left there.
                        requestInfo.setObject(companyInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("企业信息数据错误：" + e.toString());
                    LogUtil.LogE("企业信息返回的数据错误：" + e.toString());
                }
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 三农信息详情
     * @param handler
     * @param msgWhat
     * @param id id
     */
    public void getFarmInfoDetail(final Handler handler, final int msgWhat, long id) {
        // The form body is empty, and the id travels only in the URL path; a POST still needs a
        // body, so an empty one is built.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .build();

        LogUtil.LogD("三农信息详情url:" + FARM_INFO_DETAIL_URL + id);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(FARM_INFO_DETAIL_URL+id)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure path; the caller gets success false with the exception text.
                LogUtil.LogD("三农信息详情错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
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
                LogUtil.LogD("三农信息详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                    if (requestInfo.isSuccess()) {
                        // Here the payload is taken to be the item itself, not a wrapper with a
                        // list.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        // The whole payload object is parsed into one FarmInfo, and no totalPage
                        // is set for a detail request.
                        FarmInfo farmInfo = gson.fromJson(object.toString(), FarmInfo.class);
                        requestInfo.setObject(farmInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    // A cast or parse failure marks the result failed, and object keeps the raw
                    // JSONObject if the parser had already set it.
                    requestInfo.setMsg("三农信息详情数据错误：" + e.toString());
                    LogUtil.LogE("三农信息详情返回的数据错误：" + e.toString());
                }
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 三农技术详情
     * @param handler
     * @param msgWhat
     * @param id id
     */
    public void getFarmTechDetail(final Handler handler, final int msgWhat, long id) {
        // Identical in steps to getFarmInfoDetail: same path, empty body, and the id appended to
        // the URL.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .build();

        LogUtil.LogD("农业技术详情url:" + FARM_TECH_DETAIL_URL + id);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(FARM_TECH_DETAIL_URL+id)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure path for the detail request, with the exception text in msg.
                LogUtil.LogD("农业技术详情错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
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
                LogUtil.LogD("农业技术详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        // Detail items are parsed into FarmInfo, the same type used by both list
                        // methods.
                        FarmInfo farmInfo = gson.fromJson(object.toString(), FarmInfo.class);
                        requestInfo.setObject(farmInfo);
                    }
                } catch (Exception e) {
                    // On any parse error the caller receives success false and the exception text,
                    // prefixed for this detail request.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("农业技术详情数据错误：" + e.toString());
                    LogUtil.LogE("农业技术详情返回的数据错误：" + e.toString());
                }
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }
}
