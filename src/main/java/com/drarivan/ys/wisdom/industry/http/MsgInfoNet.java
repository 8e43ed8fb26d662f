/*
 * Fetches one page of home-screen messages by POSTing the current user id, page and limit, then
 * hands the outcome to the caller's Handler as a RequestInfo inside a Message whose what is the
 * caller's msgWhat. The request runs asynchronously through OkHttp. A network or body-read error
 * becomes a failed RequestInfo carrying the exception text. A successful envelope from
 * UserConstructor.parseBaseData is rebuilt into a HomeMsgInfo holding two totals and a Gson-mapped
 * MsgInfo list, and the page count is stored on the RequestInfo itself.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.HomeMsgInfo;
import com.drarivan.ys.wisdom.industry.entry.MsgInfo;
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

public class MsgInfoNet {

    private final String MSG_LIST_URL = App.HOST + "centerinformation/list";

    /**
     * 获取首页消息列表
     * @param handler
     * @param msgWhat
     */
    public void getMsgInfoList(final Handler handler, final int msgWhat, int page, int limit){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // App.userInfo must already be set, because it is read here on the caller's thread before
        // anything is queued. page and limit are sent as decimal strings, so page 2 and limit 10
        // become "2" and "10".
        final RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("page",String.valueOf(page))
                .add("limit",String.valueOf(limit))
                .build();

        LogUtil.LogD("首页消息列表url:"+MSG_LIST_URL+"    userId:"+App.userInfo.getUserId()+"    page："+page+"    limit："+limit);
        final Request request = new Request.Builder()
                .url(MSG_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and the callbacks run later on an OkHttp worker thread. Results
        // are therefore passed to the handler, which delivers them on its own Looper's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取消息列表错误："+e.toString()+"  "+call.toString());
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
                String result;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    // Routing a body-read error through onFailure makes it reach the handler in
                    // the same shape as a network failure.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取消息列表返回的数据："+result);
                // This object is created first so the catch block below has something to mark as
                // failed if parseBaseData itself throws.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){

                        // A successful payload must be a JSON object with totalAnnouncement,
                        // totalLog and pageUtil keys. A missing key or a different type throws,
                        // and the catch turns that into a failed RequestInfo.
                        JSONObject object = (JSONObject) requestInfo.getObject();

                        HomeMsgInfo homeMsgInfo = new HomeMsgInfo();
                        homeMsgInfo.setTotalAnnouncement(object.getLong("totalAnnouncement"));
                        homeMsgInfo.setTotalLog(object.getLong("totalLog"));

                        JSONObject msgObject = object.getJSONObject("pageUtil");
                        // totalPage goes on the RequestInfo wrapper, not on HomeMsgInfo, so
                        // callers read paging from the wrapper.
                        requestInfo.setTotalPage(msgObject.getInt("totalPage"));
                        JSONArray jsonArray =msgObject.getJSONArray("list");
                        Gson gson = new Gson();
                        List<MsgInfo> msgInfos = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            MsgInfo msgInfo = gson.fromJson(jsonArray.getJSONObject(i).toString(), MsgInfo.class);

                            msgInfos.add(msgInfo);
                        }
                        homeMsgInfo.setMsgInfos(msgInfos);
                        // The object is replaced only after every list item has been mapped. If
                        // any step above throws, the catch keeps whatever parseBaseData stored
                        // there and only changes the success flag and the message.
                        requestInfo.setObject(homeMsgInfo);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("解析消息列表返回的数据错误："+e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
