/*
 * Posts a user's feedback text to the server and reports the result to a caller's Handler. The
 * Message's what is set to msgWhat and its obj to a RequestInfo. The request is enqueued, so
 * submitFeedback returns at once and the callback later runs on an OkHttp thread. A network
 * failure, a failed body read and a parse failure each still produce one Message, with success set
 * to false.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.request.UserConstructor;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 意见反馈
 */

public class FeedBackNet {
    private final String SUBMIT_FEEDBACK_URL = App.HOST + "feedBack/save"; // 提交意见反馈url

    /**
     * 提交意见反馈
     * @param handler
     * @param msgWhat
     * @param content 反馈内容
     */
    public void submitFeedback(final Handler handler, final int msgWhat, String content) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 创建请求体
        RequestBody formBody = new FormBody.Builder()
                .add("feedBackContent", content)
                .build();

        // The full feedback text is written to the debug log.
        LogUtil.LogD("意见反馈url:" + SUBMIT_FEEDBACK_URL + "   feedBackContent:" + content);
        // 创建一个Request
        final Request request = new Request.Builder()
                .url(SUBMIT_FEEDBACK_URL)
                .post(formBody)
                .build();

        // new call
        Call call = mOkHttpClient.newCall(request);
        // 请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The RequestInfo sent here has success false, and msg holds only the exception
                // text.
                LogUtil.LogD("提交意见反馈错误：" + e.toString() + "  " + call.toString());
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
                    // The return stops a second Message after onFailure has sent one.
                    return;
                }
                LogUtil.LogD("意见反馈返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // No payload conversion follows: the parser's RequestInfo is sent as it is,
                    // along with whatever object it holds.
                    requestInfo = UserConstructor.parseBaseData(str); // 获取基本数据
                } catch (Exception e) {
                    // If parsing throws, the blank RequestInfo created above is marked failed and
                    // is still sent.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析提交意见反馈返回的数据错误：" + e.toString());
                }
                Message message = new Message();
                message.what = msgWhat;
                message.obj = requestInfo;
                handler.sendMessage(message);
            }
        });
    }
}
