/*
 * Fetches and submits address-book entries against four server endpoints built on App.HOST, one
 * method per endpoint. Each method builds a URL-encoded POST form, enqueues it on OkHttp so the
 * network work runs off the calling thread, and returns at once. The callback turns the reply into
 * a RequestInfo: UserConstructor reads the common envelope, then the list methods unpack the
 * payload's totalPage and list of AddressBookInfo records. The result reaches the caller as a
 * Message on the caller's Handler, tagged with the msgWhat the caller passed in.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.AddressBookInfo;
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
 * Holds no mutable state, only the endpoint URLs; each call builds its own client, request and
 * callback, so concurrent calls share nothing else.
 */
public class AddressBookInfoNet {
    /*共享通讯录列表*/
    private final String SHARE_ADDRESS_BOOK_LIST_URL = App.HOST + "vcard/listShare";
    /*个人通讯录列表*/
    private final String MINE_ADDRESS_BOOK_LIST_URL = App.HOST + "vcard/list";
    /*提交联系人*/
    private final String SUBMIT_ADDRESS_BOOK_URL = App.HOST + "vcard/save";
    /*内部人员*/
    private final String CONTACT_ADDRESS_BOOK_LIST_URL = App.HOST + "vcardinside/list";

    /**
     * 共享通讯录列表
     */
    public void getShareAddressBookList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Paging goes out as the form fields page and limit, sent exactly as given; for example
        // pageNum 2 and pageSize 20 encode as page=2&limit=20.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("共享通讯录url:" + SHARE_ADDRESS_BOOK_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        //创建一个Request
        final Request request = new Request.Builder()
                .url(SHARE_ADDRESS_BOOK_LIST_URL)
                .post(formBody)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            // Runs on an OkHttp worker thread when the request cannot complete, for example with
            // no connection, a timeout or a cancellation. The exception text becomes the message,
            // success is false, and the Handler delivers the result on its own looper's thread.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("共享通讯录错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String str;
                try {
                    // Reading the body can fail mid-stream. That case is routed through onFailure
                    // so the caller sees the same shape as a connection error. The return then
                    // stops a second message from being sent.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("共享通讯录返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // On success the envelope's object must be a JSONObject holding totalPage and
                    // list. If the shape differs, the cast or either lookup throws into the catch
                    // block below.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<AddressBookInfo> addressBookInfos = new ArrayList<>();
                        // Each element is turned back into a string and mapped by Gson onto
                        // AddressBookInfo. An empty array yields an empty list that is still
                        // marked successful.
                        for (int i = 0; i < array.length(); i++) {
                            AddressBookInfo addressBookInfo = gson.fromJson(array.get(i).toString(), AddressBookInfo.class);
                            addressBookInfos.add(addressBookInfo);
                        }
                        // The raw JSONObject is replaced by the typed list, so after a successful
                        // parse getObject() returns a List<AddressBookInfo> and totalPage holds
                        // the page count.
                        requestInfo.setObject(addressBookInfos);
                    }
                } catch (Exception e) {
                    // If parseBaseData itself throws, requestInfo is still the blank instance made
                    // above. If a later step throws, it is the parsed one and getObject() may
                    // still be the raw JSONObject. Either way success is now false, so receivers
                    // must check isSuccess before casting.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("共享通讯录数据错误：" + e.toString());

                    LogUtil.LogE("共享通讯录返回的数据错误：" + e.toString());
                }
                // Reached on every parse outcome. msgWhat lets one Handler tell this reply apart
                // from the other requests in this class.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 获取个人通讯录列表
     */
    public void getMineAddressBookList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // This list is scoped to the signed-in user, so App.userInfo must be set before the call.
        // If it is null, the call throws on the calling thread while building the form, before
        // anything is enqueued.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("个人通讯录url:" + MINE_ADDRESS_BOOK_LIST_URL +
                "   userId:" + App.userInfo.getUserId() + "   page:" + pageNum + "   limit:" + pageSize);
        //创建一个Request
        final Request request = new Request.Builder()
                .url(MINE_ADDRESS_BOOK_LIST_URL)
                .post(formBody)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("个人通讯录错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String str;
                try {
                    // A body read failure goes through onFailure and returns, exactly as in the
                    // shared list.
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("个人通讯录返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Same envelope check and unpacking as the shared list: totalPage plus a
                    // List<AddressBookInfo> replacing the raw payload.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<AddressBookInfo> addressBookInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            AddressBookInfo addressBookInfo = gson.fromJson(array.get(i).toString(), AddressBookInfo.class);
                            addressBookInfos.add(addressBookInfo);
                        }
                        requestInfo.setObject(addressBookInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the label in the error text differs from the shared list, so logs and
                    // the UI can tell the two sources apart.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("个人通讯录数据错误：" + e.toString());

                    LogUtil.LogE("个人通讯录返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 提交联系人
     */
    public void submitAddressBook(final Handler handler, final int msgWhat, AddressBookInfo addressBookInfo) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Every field of the entry is posted by name. createId and isShare go through
        // String.valueOf, so a value of 1 is sent as the text 1.
        RequestBody formBody = new FormBody.Builder()
                .add("name", addressBookInfo.getName())
                .add("unit", addressBookInfo.getUnit())
                .add("position", addressBookInfo.getPosition())
                .add("phone", addressBookInfo.getPhone())
                .add("email", addressBookInfo.getEmail())
                .add("address", addressBookInfo.getAddress())
                .add("remark", addressBookInfo.getRemark())
                .add("createId", String.valueOf(addressBookInfo.getCreateId()))
                .add("createName", addressBookInfo.getCreateName())
                .add("isShare", String.valueOf(addressBookInfo.getIsShare()))
                .build();
        LogUtil.LogD("提交联系人url:" + SUBMIT_ADDRESS_BOOK_URL + "   " + addressBookInfo.toString());
        //创建一个Request
        final Request request = new Request.Builder()
                .url(SUBMIT_ADDRESS_BOOK_URL)
                .post(formBody)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("提交联系人错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("提交联系人返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // A save reply has no payload to unpack, so parseBaseDataNoInfo's result is
                    // passed on unchanged.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only that single parse can throw here, so requestInfo is always the blank
                    // instance at this point, and it gets the failure flag and message.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());

                    LogUtil.LogE("提交联系人数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 内部联系人列表
     */
    public void getContactAddressBookList(final Handler handler, final int msgWhat, int pageNum, int pageSize) {
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Same paging fields as the shared list and no user id, so nothing here depends on login
        // state.
        RequestBody formBody = new FormBody.Builder()
                .add("page", String.valueOf(pageNum))
                .add("limit", String.valueOf(pageSize))
                .build();
        LogUtil.LogD("内部联系人url:" + CONTACT_ADDRESS_BOOK_LIST_URL + "   page:" + pageNum + "   limit:" + pageSize);
        //创建一个Request
        final Request request = new Request.Builder()
                .url(CONTACT_ADDRESS_BOOK_LIST_URL)
                .post(formBody)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("内部联系人错误：" + e.toString() + "  " + call.toString());
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setMsg(e.toString());
                requestInfo.setSuccess(false);
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String str;
                try {
                    str = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("内部联系人返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // Same envelope check and list unpacking as the other list methods, applied to
                    // the vcardinside endpoint's reply.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        JSONArray array = object.getJSONArray("list");
                        Gson gson = new Gson();
                        List<AddressBookInfo> addressBookInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            AddressBookInfo addressBookInfo = gson.fromJson(array.get(i).toString(), AddressBookInfo.class);
                            addressBookInfos.add(addressBookInfo);
                        }
                        requestInfo.setObject(addressBookInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The result is marked failed whether the envelope or the list unpacking
                    // threw, so getObject() must not be trusted unless isSuccess is true.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("内部联系人数据错误：" + e.toString());

                    LogUtil.LogE("内部联系人返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }

        });
    }
}
