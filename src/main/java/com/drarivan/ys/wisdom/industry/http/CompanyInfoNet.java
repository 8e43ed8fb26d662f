/*
 * Fetches company data from the backend over HTTP and hands each result to the caller as a
 * RequestInfo inside an Android Message. Each public method builds a fresh OkHttpClient, POSTs a
 * form to a URL under App.HOST and enqueues the call, so it returns at once and the work finishes
 * on an OkHttp worker thread. Each callback ends by sending one Message whose what is the caller's
 * msgWhat and whose obj is a RequestInfo. On success the raw JSON payload in RequestInfo is
 * replaced by typed objects: a list for the home map, a paged list with its page count, or one
 * detail record.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.CompanyDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.HomeCompanyInfo;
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
 * 企业信息
 */
public class CompanyInfoNet {

    /**
     * Built from App.HOST when the instance is constructed, so a later change to App.HOST does not
     * reach this object.
     */
    private final String HOME_COMPANY_LIST_URL = App.HOST + "corpcorporatemap/list";

    /**
     * 首页企业信息列表
     */
    public void getHomeCompanyInfoList(final Handler handler, final int msgWhat) {
        // A new client per call, so nothing configured here is shared between requests.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The form has no fields, but it still makes the request a POST with a form body rather
        // than a GET.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("首页企业信息列表url:" + HOME_COMPANY_LIST_URL);
        final Request request = new Request.Builder()
                .url(HOME_COMPANY_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and both callbacks run on an OkHttp background thread, so
        // results reach the caller's thread only through the Handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("首页企业信息列表错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                // The Handler can tell this reply from others only by msg.what, which is the
                // msgWhat the caller passed in.
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str;
                try {
                    // Reading the body can fail mid-stream; that case goes to onFailure so the
                    // caller still gets a single failure message.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("首页企业信息列表返回的数据：" + str);
                // Starts as an empty RequestInfo so that if parseBaseData throws, there is still
                // an object to mark as failed.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // The HTTP status code is not checked here; whatever body arrives goes to
                    // parseBaseData, whose success flag picks the branch.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The home endpoint's payload is expected to be a bare array; any other
                        // type makes this cast throw, and the catch below turns that into a failed
                        // reply.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();
                        List<HomeCompanyInfo> homeCompanyInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into JSON text and then bound to
                            // HomeCompanyInfo by Gson.
                            HomeCompanyInfo homeCompanyInfo = gson.fromJson(array.get(i).toString(), HomeCompanyInfo.class);
                            // Every item starts unselected and records its own index, e.g. the
                            // third element gets position 2.
                            homeCompanyInfo.setSelect(false);
                            homeCompanyInfo.setPosition(i);
                            homeCompanyInfos.add(homeCompanyInfo);
                        }
                        // Replaces the raw array with the typed list; an empty array gives an
                        // empty list and a reply that is still successful.
                        requestInfo.setObject(homeCompanyInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析首页企业信息列表返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    private final String COMPANY_LIST_URL = App.HOST + "corpcorporate/list";

    /**
     * 企业信息列表
     */
    public void getCompanyInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // page and limit are sent as given, with no range check, e.g. pageNum 1 and pageSize 10
        // post page=1 and limit=10.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("企业信息列表url:" + COMPANY_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        final Request request = new Request.Builder()
                .url(COMPANY_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("企业信息列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("企业信息列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // Unlike the home list, this payload is an object holding totalPage and
                        // list; a missing key or a wrong type throws and becomes a failed reply.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // totalPage is kept on requestInfo itself, apart from the payload that
                        // setObject replaces below.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<CompanyInfo> companyInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            CompanyInfo companyInfo = gson.fromJson(array.get(i).toString(), CompanyInfo.class);
                            companyInfos.add(companyInfo);
                        }
                        requestInfo.setObject(companyInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析企业信息列表返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Ends in a slash so the id becomes the last path segment, e.g. id 15 gives
     * corpcorporate/info/15.
     */
    private final String COMPANY_DETAIL_URL = App.HOST + "corpcorporate/info/";

    /**
     * 企业详情
     */
    public void getCompanyDetailInfo(final Handler handler, final int msgWhat, int id) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The form is empty because the id travels in the URL path, not in the body.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("企业详情url:" + COMPANY_DETAIL_URL + id);
        final Request request = new Request.Builder()
                .url(COMPANY_DETAIL_URL + id)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("企业详情误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("企业详情返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The detail payload is a single object, bound whole to CompanyDetailInfo;
                        // a non-object payload makes the cast throw and yields a failed reply.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        CompanyDetailInfo companyDetailInfo = gson.fromJson(object.toString(), CompanyDetailInfo.class);
                        requestInfo.setObject(companyDetailInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析企业详情返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
