/*
 * Loads a paged list of companies for the current user's organisation and submits an audit status
 * change for one company. Each result returns to an Android Handler as a Message tagged with the
 * caller's msgWhat. Both methods build a form POST from App.userInfo and their arguments, run it
 * through OkHttp asynchronously, and wrap each outcome in a RequestInfo. This server takes page
 * and limit and answers with a list key, where the favourite and plot lists use pageNum, pageSize
 * and result. The audit reply is parsed with parseBaseDataNoInfo instead of parseBaseData.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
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

public class CompanyInfoManageNet {

    //    企业管理页面接口
    private final String COMPANY_LIST_URL = App.HOST + "corpcorporate/corplist";
    /**
     * Both URLs are built from App.HOST once, when the instance is constructed.
     */
    private final String CHECK_COMPANY_URL = App.HOST + "corpcorporate/check";

    /**
     * 获取企业管理列表
     *  @param handler 主界面传入的handler，返回数据使用
     * @param msgWhat 返回的数据标签
     * @param pageNum
     * @param pageSize
     */
    public void getCompanyInfoList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {

        // A new client per request. App.userInfo must be set, because both userId and orgId are
        // read on the caller's thread; pageNum is sent as page and pageSize as limit.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("企业管理列表url:" + COMPANY_LIST_URL + "    userId:" + App.userInfo.getUserId() +
                "  orgId:" + App.userInfo.getOrgId() + "   page:" + String.valueOf(pageNum) + "   limit:" + String.valueOf(pageSize));

        final Request request = new Request.Builder()
                .url(COMPANY_LIST_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // The callbacks run on an OkHttp worker thread, and sendMessage delivers the RequestInfo
        // to the Handler's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("企业管理列表错误：" + e.toString() + "  " + call.toString());
                // A network failure gives success false with the exception text as the message.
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
                    // If reading the body fails, onFailure reports it and the early return stops a
                    // second message.
                    responseText = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("企业管理列表返回的数据：" + responseText);
                // Stays in place only if the parser throws, so the catch still has an object to
                // mark failed.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(responseText);
                    if (requestInfo.isSuccess()) {
                        // The payload must hold an int totalPage and a list array:
                        // {"totalPage":4,"list":[c1,c2]} gives totalPage 4 and two CompanyInfo
                        // objects in place of the JSONObject.
                        JSONObject resultObject = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(resultObject.getInt("totalPage"));

                        JSONArray jsonArray = resultObject.getJSONArray("list");
                        List<CompanyInfo> companyInfos = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws if any element is not an object, and that one
                            // bad element fails the whole reply through the catch.
                            CompanyInfo companyInfo = gson.fromJson(jsonArray.getJSONObject(i).toString(), CompanyInfo.class);
                            companyInfos.add(companyInfo);
                        }
                        requestInfo.setObject(companyInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any reshaping error overrides the server's success flag.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取企业管理返回的数据错误：" + e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }



    /**
     * 修改审核状态
     *
     * @param handler 主界面传入的handler，返回数据使用
     * @param msgWhat 返回的数据标签
     * @param companyInfo
     */
    public void checkCompanyInfo(final Handler handler, final int msgWhat, CompanyInfo companyInfo) {

        // Sends the corpId and examine value already set on the given CompanyInfo, plus the user's
        // orgId. The object is only read here, and a null one throws on the caller's thread.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        //构建FormBody，传入要提交的参数
        RequestBody formBody = new FormBody.Builder()
                .add("corpId", String.valueOf(companyInfo.getCorpId()))
                .add("examine", String.valueOf(companyInfo.getExamine()))
                .add("orgId", String.valueOf(App.userInfo.getOrgId()))
                .build();
        LogUtil.LogD("修改审核状态地址url:" + CHECK_COMPANY_URL + "   corpId:" + String.valueOf(companyInfo.getCorpId())
                + "   examine:" + String.valueOf(companyInfo.getExamine())
                + "   orgId:" + String.valueOf(App.userInfo.getOrgId()));

        final Request request = new Request.Builder()
                .url(CHECK_COMPANY_URL)
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // Same callback contract as the list: one message per normal completion, tagged with
        // msgWhat.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.LogD("修改审核状态错误：" + e.toString() + "  " + call.toString());
                // Transport failures are reported as success false with the exception text.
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

                    // A read error is passed to onFailure, and the method returns so no second
                    // message is sent.
                    responseText = response.body().string();

                } catch (IOException e) {

                    onFailure(call, e);

                    return;

                }
                LogUtil.LogD("修改审核状态返回的数据：" + responseText);
                // This placeholder lets the catch report a failure when parsing throws.
                RequestInfo requestInfo = new RequestInfo();

                try {
                    // Uses parseBaseDataNoInfo rather than parseBaseData, and the result is passed
                    // on without any payload reshaping.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse exception becomes a failure carrying the exception text.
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
}
