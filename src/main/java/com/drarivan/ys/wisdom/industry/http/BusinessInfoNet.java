/*
 * Wraps two calls for managing the shops of the signed-in user's organisation: fetching one page
 * of the shop list and changing one shop's review state. Each method posts form fields built
 * partly from App.userInfo, enqueues the call on OkHttp's worker thread and reports through the
 * caller's Handler with a Message whose what is msgWhat and whose obj is a RequestInfo. A failed
 * transport, an unreadable body or a parse error each produce a RequestInfo with success false, so
 * the receiver branches on isSuccess before using the payload.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.BusinessInfo;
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
 *电商网络请求
 */



public class BusinessInfoNet {

    //获取电商列表
    private final String BUSINESS_LIST_URL = App.HOST + "corpshop/shoplist";
    //更改审核状态
    private final String CHECK_BUSINESS_URL = App.HOST + "corpshop/examine";


    //获取电商列表
    public void getBusinessList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // page and limit are sent as the caller gave them, so pageNum 2 and pageSize 10 send
        // page=2 and limit=10. The user and organisation ids come from App.userInfo, which must be
        // set.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("电商列表列表url:" + BUSINESS_LIST_URL + "    userId:" + App.userInfo.getUserId() + "  orgId:" + App.userInfo.getOrgId() + "   page:" + String.valueOf(pageNum) + "   limit:" + String.valueOf(pageSize));
        Request request = new Request.Builder()

                .url(BUSINESS_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("电商管理列表错误：" + e.toString() + "  " + call.toString());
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
                    // As in the other calls, a failed body read goes through onFailure, and the
                    // return stops a second message from being sent.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("电商管理列表返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(responseText);

                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // totalPage is copied onto requestInfo before the list is read so the
                        // receiver can decide whether more pages exist; if the key is missing,
                        // getInt throws and the result becomes a failure.
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        List<BusinessInfo> businessInfos = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            // getJSONObject requires each element to be an object, and any other
                            // element makes it throw.
                            BusinessInfo businessInfo = gson.fromJson(array.getJSONObject(i).toString(), BusinessInfo.class);
                            businessInfos.add(businessInfo);
                        }
                        // On success the receiver can cast the object to List<BusinessInfo>, and
                        // an empty list array still counts as success.
                        requestInfo.setObject(businessInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When the failure comes after parseBaseData, the payload remains the raw JSON
                    // object and totalPage may already be set, so only isSuccess tells the
                    // receiver whether the list is usable.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取电商管理返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }

    //修改审核状态
    public void checkBusinessInfo(final Handler handler, final int msgWhat, BusinessInfo businessInfo) {

        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The new state is whatever examine value the caller set on businessInfo, sent as given
        // with no range check here. The organisation id comes from the signed-in user, not from
        // the shop.
        RequestBody formBody = new FormBody.Builder()
                .add("corpShopId", String.valueOf(businessInfo.getCorpShopId() ))
                .add("examine", String.valueOf(businessInfo.getExamine() ))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .build();
        LogUtil.LogD("修改审核状态地址url:" + CHECK_BUSINESS_URL + "   corpShopId:" + String.valueOf(businessInfo.getCorpShopId()) +
                "   examine:"+String.valueOf(businessInfo.getExamine()) +
                "   orgId:"+String.valueOf(App.userInfo.getOrgId()));
        Request request = new Request.Builder()

                .url(CHECK_BUSINESS_URL)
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
                String responseText;
                try {
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("修改审核状态返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Only the success flag and message of the reply are used, so no payload is
                    // converted for this call.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改审核状态返回的数据错误：" + e.toString());
                }

                // This is the single message for a readable response, carrying either the parsed
                // status or the parse error.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


}
