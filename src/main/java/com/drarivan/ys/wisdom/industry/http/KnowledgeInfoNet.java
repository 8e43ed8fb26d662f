/*
 * Requests one page of knowledge-base entries from the server and hands the outcome back through
 * an Android Handler. getKnowledgeList posts page and limit as a form to the list endpoint and
 * queues the call with OkHttp, whose callback runs off the calling thread. Both callback paths
 * wrap their result in a RequestInfo and send it as a Message carrying the caller's msgWhat. The
 * receiving Handler therefore sees a success flag plus either a KnowledgeInfo list or an error
 * message.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.KnowledgeInfo;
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

public class KnowledgeInfoNet {
    /**
     * Endpoint built from App.HOST when the instance is created; requests go to it as form POSTs.
     */
    private final String KNOWLEDGE_LIST_URL = App.HOST + "fileknowledge/list";

    /**
     * 网络获取知识库数据
     *
     * @param handler
     * @param msgWhat
     */
    public void getKnowledgeList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {

        // A fresh client is made on every call, so nothing is shared between requests.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Numbers are sent as decimal strings, e.g. pageNum 2 and pageSize 10 give
        // page=2&limit=10.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("知识库url:" + KNOWLEDGE_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        final Request request = new Request.Builder()
                .url(KNOWLEDGE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; the result reaches the caller only through the Handler, never
        // as a return value.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("知识库错误：" + e.toString() + "  " + call.toString());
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
                    // The body is read once here; a read error is routed to onFailure so the
                    // handler gets the same failure shape as for a network error.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("知识库返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // If this parse throws, requestInfo is still the empty instance made above,
                    // and the catch marks it failed.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // On success the payload must be an object holding totalPage and list; a
                        // missing key or a non-object payload throws into the catch, turning the
                        // result into a failure.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<KnowledgeInfo> knowledgeInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into text and mapped by Gson; an empty
                            // server list gives an empty List, not a failure.
                            KnowledgeInfo knowledgeInfo = gson.fromJson(array.get(i).toString(), KnowledgeInfo.class);
                            knowledgeInfos.add(knowledgeInfo);
                        }
                        // The JSON payload is replaced by the typed list, so on success receivers
                        // cast the object to List<KnowledgeInfo>.
                        requestInfo.setObject(knowledgeInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("知识库数据错误：" + e.toString());
                    LogUtil.LogE("知识库返回的数据错误：" + e.toString());
                }
                // Reached whether parsing succeeded or failed, so the handler hears back in both
                // cases.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
