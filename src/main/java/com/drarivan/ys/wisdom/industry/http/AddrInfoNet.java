/*
 * Wraps the server's address endpoints: fetching the user's delivery address list and the
 * pickup-point list, and adding, updating and deleting a delivery address. Each public method
 * builds a form-encoded POST, sends it asynchronously on a newly created OkHttpClient and returns
 * at once. The result arrives later as a Message whose what is the caller's msgWhat and whose obj
 * is a RequestInfo. Network errors, body read errors and parse errors all end in that same single
 * message with success false, so a caller handles one message per request. The user id is read
 * from the shared App.userInfo at call time, so it must be set before any call that sends it; the
 * delete request does not send it.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.AddrInfo;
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

public class AddrInfoNet {

    /**
     * Each endpoint is its path appended directly to App.HOST, so any separator between host and
     * path has to come from App.HOST itself.
     */
    private final String ADDR_LIST_URL = App.HOST + "address/list";
    private final String ADD_ADDR_URL = App.HOST + "address/save";
    private final String CHANGE_ADDR_URL = App.HOST + "address/update";
    private final String DELETE_ADDR_URL = App.HOST + "address/delete";
    private final String SELF_ADDR_LIST_URL = App.HOST + "sorehouse/list";


    /**
     * 获取收货地址列表
     *
     * @param handler
     * @param msgWhat
     */
    public void getAddrList(final Handler handler, final int msgWhat) {
        // A new client is built on every call, so nothing is shared between requests, and the
        // method returns as soon as the call is enqueued.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The only form field is the current user's id from App.userInfo, which therefore has to
        // be populated before this is called.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .build();
        LogUtil.LogD("收货地址列表url:" + ADDR_LIST_URL
                + "    userId:" + App.userInfo.getUserId());
        // FormBody makes this a form-encoded POST rather than a JSON body.
        final Request request = new Request.Builder()
                .url(ADDR_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's background threads and the callbacks run there too,
        // so results are passed through the caller's Handler, which delivers them on its own
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取收货地址列表错误："
                        + e.toString() + "  " + call.toString());
                // On a transport failure there is no server payload, so a fresh RequestInfo
                // carries only the exception text and success false.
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
                    // A read error is routed through onFailure and the method returns, so the
                    // caller still receives exactly one message for the request.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取收获地址列表返回的数据：" + str);
                // This fallback object is the one that gets flagged and sent if parseBaseData
                // itself throws.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // parseBaseData turns the raw body into a RequestInfo; its result replaces the
                    // fallback, so later failures in the loop mark this parsed object instead.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {

                        List<AddrInfo> addrInfos = new ArrayList<AddrInfo>();

                        // On success the payload is expected to be a JSONArray of objects: another
                        // type throws ClassCastException, a null payload throws
                        // NullPointerException at array.length(), and a non-object element makes
                        // getJSONObject throw, all of which land in the catch below.
                        JSONArray array = (JSONArray) requestInfo.getObject();

                        Gson gson = new Gson();
                        // Each element is re-serialized and mapped to AddrInfo by Gson; for
                        // example an array of three objects yields a three-item list, and an empty
                        // array yields an empty list.
                        for (int i = 0; i < array.length(); i++) {
                            AddrInfo addrInfo = gson.fromJson(array.getJSONObject(i).toString(), AddrInfo.class);

                            addrInfos.add(addrInfo);
                        }
                        // The payload is swapped for the list only after every element converts,
                        // so if element two of three fails, the caller gets success false with the
                        // raw JSONArray still in the object.
                        requestInfo.setObject(addrInfos);

                    }
                } catch (Exception e) {
                    // Any exception here turns the result into a failure and prefixes the message
                    // with 数据错误, which tells parse errors apart from transport errors, whose
                    // message is the bare exception text.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取收货地址列表返回的数据错误：" + e.toString());
                }
                // The message is sent whether parsing succeeded or not; callers tell the cases
                // apart by requestInfo.isSuccess().
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取自取地址列表
     *
     * @param handler
     * @param msgWhat
     */
    public void getSelfAddrList(final Handler handler, final int msgWhat) {
        // Same flow as getAddrList, aimed at SELF_ADDR_LIST_URL; the payload is mapped into the
        // same AddrInfo type, so both lists share one item format.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .build();
        LogUtil.LogD("自取地址列表url:" + SELF_ADDR_LIST_URL
                + "    userId:" + App.userInfo.getUserId());
        final Request request = new Request.Builder()
                .url(SELF_ADDR_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取自取地址列表错误："
                        + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("获取自取地址列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {

                        List<AddrInfo> addrInfos = new ArrayList<AddrInfo>();

                        // Same JSONArray expectation as the delivery list: a wrong or missing
                        // payload type is caught below and reported as a data error.
                        JSONArray array = (JSONArray) requestInfo.getObject();

                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            AddrInfo addrInfo = gson.fromJson(array.getJSONObject(i).toString(), AddrInfo.class);

                            addrInfos.add(addrInfo);
                        }
                        // As before, the list replaces the raw array only when every element has
                        // converted.
                        requestInfo.setObject(addrInfos);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析获取自取地址列表返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 添加收货地址
     *
     * @param handler
     * @param msgWhat
     * @param addrInfo
     */
    public void addAddrInfo(final Handler handler, final int msgWhat, AddrInfo addrInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // All address fields come from the caller's AddrInfo, with status sent as its decimal
        // string; unlike changeAddrInfo, no addressId is sent.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("userName", addrInfo.getUserName())
                .add("userPhone", addrInfo.getUserPhone())
                .add("userAdress", addrInfo.getUserAdress())
                .add("status", String.valueOf(addrInfo.getStatus()))
                .build();
        LogUtil.LogD("添加收货地址url:" + ADD_ADDR_URL
                + "   userId:" + App.userInfo.getUserId()
                + "   userName:" + addrInfo.getUserName()
                + "   userPhone:" + addrInfo.getUserPhone()
                + "   userAdress:" + addrInfo.getUserAdress()
                + "   status:" + addrInfo.getStatus());
        final Request request = new Request.Builder()
                .url(ADD_ADDR_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // Transport and read failures are reported exactly as in the list calls: success false and
        // the exception text as the message.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("添加收货地址错误："
                        + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("添加收货地址返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Unlike the list calls, the parsed RequestInfo is passed on as is, so any
                    // payload stays in whatever form parseBaseData left it.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析添加收获地址返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 修改收货地址
     *
     * @param handler
     * @param msgWhat
     * @param addrInfo
     */
    public void changeAddrInfo(final Handler handler, final int msgWhat, AddrInfo addrInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Same fields as addAddrInfo plus addressId, which selects the record to update.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("addressId", String.valueOf(addrInfo.getAddressId()))
                .add("userName", addrInfo.getUserName())
                .add("userPhone", addrInfo.getUserPhone())
                .add("userAdress", addrInfo.getUserAdress())
                .add("status", String.valueOf(addrInfo.getStatus()))
                .build();
        LogUtil.LogD("修改收货地址url:" + CHANGE_ADDR_URL
                + "   userId:" + App.userInfo.getUserId()
                + "   userName:" + addrInfo.getUserName()
                + "   userPhone:" + addrInfo.getUserPhone()
                + "   userAdress:" + addrInfo.getUserAdress()
                + "   status:" + addrInfo.getStatus());
        final Request request = new Request.Builder()
                .url(CHANGE_ADDR_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改收货地址错误："
                        + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改收货地址返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Result handling matches addAddrInfo: the parsed RequestInfo goes to the
                    // Handler unchanged, or a data-error failure if parsing throws.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改收获地址返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 删除收货地址
     *
     * @param handler
     * @param msgWhat
     * @param addrInfo
     */
    public void deleteAddrInfo(final Handler handler, final int msgWhat, AddrInfo addrInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Only addressId is sent, turned into a string by concatenation; no user id goes with this
        // request.
        RequestBody formBody = new FormBody.Builder()
                .add("addressId", addrInfo.getAddressId() + "")
                .build();
        LogUtil.LogD("修改收货地址url:" + DELETE_ADDR_URL
                + "   addressId:" + addrInfo.getAddressId());
        final Request request = new Request.Builder()
                .url(DELETE_ADDR_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改收货地址错误："
                        + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改收货地址返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Reply handling is the same as in the add and update calls, so a caller reads
                    // success from the parsed RequestInfo.
                    requestInfo = UserConstructor.parseBaseData(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改收获地址返回的数据错误：" + e.toString());
                }
                // One message per request reaches the Handler, either on this path or via
                // onFailure.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

}
