/*
 * Fetches a paged list of land plots for the user held in App.userInfo, and the detail of one
 * plot, then hands each outcome back through an Android Handler. Each public method builds a form
 * POST and enqueues it with OkHttp. When the callback returns normally it ends by sending one
 * Message whose what is the caller's msgWhat and whose obj is a RequestInfo. Two requests in
 * flight with the same msgWhat therefore reach the Handler indistinguishable.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.ClaimDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.ClaimInfo;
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

public class ClaimNet {

    //    领地 页面接口
    private final String CLAIM_LIST_URL = App.HOST + "massif/manage/getMassifUserList";
    /**
     * Both URLs are App.HOST plus a fixed path, read once when a ClaimNet is constructed; a later
     * change to App.HOST does not reach an existing instance.
     */
    private final String CLAIM_DETAIL_URL = App.HOST + "massif/manage/info";



    /**
     * 获取领地列表
     *
     * @param handler  主界面传入的handler，返回数据使用
     * @param msgWhat  返回的数据标签
     * @param pageNum
     * @param pageSize
     */
    public void getClaimInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {

        // Each call gets its own client, so no connections or settings are shared between
        // requests. App.userInfo must already be set, since it is read on the caller's thread
        // before anything is queued; a null there throws to the caller rather than reaching the
        // Handler.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("pageNum", String.valueOf(pageNum))
                .add("pageSize", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("地块列表url:" + CLAIM_LIST_URL + "   userId:" + App.userInfo.getUserId()
                + "   pageNum:" + pageNum + "   pageSize:" + pageSize);

        final Request request = new Request.Builder()
                .url(CLAIM_LIST_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; OkHttp runs these callbacks on its own worker thread, and
        // sendMessage passes the result to the thread of the Handler's Looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("地块列表错误：" + e.toString() + "  " + call.toString());
                // Network errors such as no connection or a timeout become a RequestInfo with
                // success false and the exception text as its message.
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
                    // string() reads the whole body into memory and closes it; a read error is
                    // sent through onFailure so the UI gets the same failure shape as a network
                    // error.
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("地块列表返回的数据：" + responseText);
                // Built first so the catch below has an object to mark failed if parseBaseData
                // itself throws; otherwise the parser's result replaces it.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(responseText);
                    // Only a successful reply is reshaped; otherwise the parsed RequestInfo goes
                    // to the Handler as the parser left it.
                    if (requestInfo.isSuccess()) {
                        // The payload must be a JSONObject with an int totalPage and a result
                        // array: for example {"totalPage":3,"result":[a,b]} gives totalPage 3 and
                        // a two-item List<ClaimInfo> that replaces the JSONObject as the message
                        // object. A missing key or a wrong type throws into the catch.
                        JSONObject jsonObject = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(jsonObject.getInt("totalPage"));

                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        Gson gson = new Gson();
                        List<ClaimInfo> claimInfos = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned back into text and mapped by Gson; an empty
                            // array yields an empty list, not null.
                            ClaimInfo claimInfo = gson.fromJson(jsonArray.get(i).toString(), ClaimInfo.class);
                            claimInfos.add(claimInfo);
                        }
                        requestInfo.setObject(claimInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any cast, key or Gson error turns even a server-reported success into a
                    // failure carrying the exception text.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析地块列表返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 获取领地详情
     *
     * @param handler 主界面传入的handler，返回数据使用
     * @param msgWhat 返回的数据标签
     * @param massifUserId
     */
    public void getClaimDetailInfo(final Handler handler, final int msgWhat, long massifUserId) {

        // Same flow as the list request; the form sends the current userId and the plot's
        // massifUserId.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("massifUserId", String.valueOf(massifUserId))
                .build();
        LogUtil.LogD("地块详情url:" + CLAIM_DETAIL_URL + "   userId:" + App.userInfo.getUserId()
                + "   massifUserId:" + String.valueOf(massifUserId));

        final Request request = new Request.Builder()
                .url(CLAIM_DETAIL_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("地块详情错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("地块详情返回的数据：" + responseText);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(responseText);
                    if (requestInfo.isSuccess()) {
                        // Here the whole payload becomes one ClaimDetailInfo; a null payload fails
                        // at toString and a non-object payload fails at the cast, and both land in
                        // the catch.
                        JSONObject jsonObject = (JSONObject) requestInfo.getObject();
                        Gson gson = new Gson();
                        ClaimDetailInfo claimInfo = gson.fromJson(jsonObject.toString(), ClaimDetailInfo.class);
                        requestInfo.setObject(claimInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析下单地块返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
