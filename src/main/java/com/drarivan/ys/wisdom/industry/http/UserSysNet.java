/*
 * Wraps the server's account and company-binding endpoints in asynchronous form POSTs and turns
 * each reply into a RequestInfo that is handed to the caller's Handler. Every public method
 * follows one path: build a FormBody, enqueue it on a fresh OkHttpClient, read the body on
 * OkHttp's worker thread, run it through UserConstructor.parseBaseData, and on success convert the
 * payload with Gson. The result then goes out as a Message whose what is the caller's msgWhat and
 * whose obj is the RequestInfo. Login, password change and the bind check also save the user, and
 * sometimes the company, through UserInfoShared and UserCompanyInfoShared. changePwd,
 * judgeBindCompany and bindCompanyInfo read App.userInfo while building the request, so it must be
 * non-null before they are called.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.BindCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.CodeInfo;
import com.drarivan.ys.wisdom.industry.entry.CompanyTypeInfo;
import com.drarivan.ys.wisdom.industry.entry.RegionInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.UserCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
import com.drarivan.ys.wisdom.industry.entrytype.UserTypeEnum;
import com.drarivan.ys.wisdom.industry.request.UserConstructor;
import com.drarivan.ys.wisdom.industry.shared.UserCompanyInfoShared;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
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
 * Holds no mutable state, and each call creates its own client and callback, so one instance can
 * run several requests at once. Replies reach the handler in the order they complete, not the
 * order they were started.
 */
public class UserSysNet {
    /**
     * Each URL is built from App.HOST when the instance is created, so an instance keeps the host
     * it saw at construction.
     */
    private final String GET_CODE_URL = App.HOST + "phone/sendPhoneRegister";       //获取验证码
    private final String REG_URL = App.HOST + "user/save";                          //注册
    private final String LOGIN_URL = App.HOST + "login";                            //登录
    private final String CHANGE_PWD_URL = App.HOST + "user/password";               //修改密码
    private final String JUDGE_BIND_URL = App.HOST + "corpcorporate/judge";         //判断是否绑定了企业
    private final String BING_COMPANY_INFO_URL = App.HOST + "corpcorporate/save";   //绑定企业信息
    private final String REGION_LIST_URL = App.HOST + "adminregion/regionlist";     //区域列表
    private final String COMPANY_TYPE_LIST_URL = App.HOST + "corpcorporatetype/alllist";    //企业类型列表

    /**
     * Nothing to set up; the endpoint fields are the only state, and they are fixed at
     * construction.
     */
    public UserSysNet() {
    }

    //获取验证码
    public void getCode(final Handler handler, final int msgWhat, String phone) {
        // A new client per request means no connection pool or dispatcher is shared between calls,
        // and timeouts are OkHttp's defaults.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The phone goes in the form-encoded POST body as the field phone, not in the query
        // string.
        RequestBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .build();
        LogUtil.LogD("获取验证码url:" + GET_CODE_URL + "   phone:" + phone);
        Request request = new Request.Builder()
                .url(GET_CODE_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and both callbacks run on an OkHttp background thread. The
        // caller's Handler is what moves the result onto its own looper thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取验证码错误：" + e.toString());
                // A transport failure such as no connection, a timeout or a cancelled call yields
                // success false with the exception text as the message and no object set.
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
                    // The body can be read only once. The HTTP status is not checked, so a body
                    // that arrives with an error status still goes to parseBaseData.
                    str = response.body().string();
                } catch (IOException e) {
                    // An error while reading the body goes through the same onFailure path, so the
                    // caller sees one result shape for transport and read errors. The return stops
                    // a second message from being sent.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取验证码返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // parseBaseData decides success from the body text. If it throws, requestInfo
                    // is still the empty instance created just above, and the catch marks it as
                    // failed.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        Gson gson = new Gson();
                        // On success the payload must be a JSONObject. It is serialized back to
                        // text and mapped by Gson onto CodeInfo, which replaces the raw JSON in
                        // the object slot.
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        CodeInfo codeInfo = gson.fromJson(object.toString(), CodeInfo.class);
                        requestInfo.setObject(codeInfo);
                    }
                } catch (Exception e) {
                    // Any parse or cast error sets success to false and prefixes the message. If
                    // the error comes after parseBaseData, the object slot still holds the raw
                    // JSON.
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析验证码返回的数据错误：" + e.toString());
                }
                // For example, with msgWhat 3 the handler receives what 3 and the RequestInfo as
                // obj, whether success is true or false.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //注册
    public void regUser(final Handler handler, final int msgWhat, String account, String pwd, String email, String name, String phone) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The account is sent as username and the phone as mobile, and sex is always sent as 1.
        RequestBody formBody = new FormBody.Builder()
                .add("username", account)
                .add("password", pwd)
                .add("email", email)
                .add("mobile", phone)
                .add("name", name)
                .add("sex", String.valueOf(1))
                .build();
        // Every field except the password appears in this log line.
        LogUtil.LogD("注册url:" + REG_URL + "   username:" + account
                + "   email:" + email + "   mobile:" + phone + "   name:" + name + "   sex:" + String.valueOf(1));
        Request request = new Request.Builder()
                .url(REG_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("注册错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("注册返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    // Nothing is converted on success, so the handler gets whatever object
                    // parseBaseData put into the RequestInfo.
                    if (requestInfo.isSuccess()) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析注册返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //登录
    public void login(final Handler handler, final int msgWhat, String phone, String pwd) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The phone argument is sent as the username field.
        RequestBody formBody = new FormBody.Builder()
                .add("username", phone)
                .add("password", pwd)
                .build();
        LogUtil.LogD("登录url:" + LOGIN_URL + "   username:" + phone);
        Request request = new Request.Builder()
                .url(LOGIN_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed login returns before any storage call, so saved user and company data
                // stay as they were.
                LogUtil.LogD("登录错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("登录返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    // On success the payload holds the user object under user and the company
                    // under Corp. If the user key is missing, getJSONObject throws JSONException
                    // and the catch turns the result into a failure.
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        Gson gson = new Gson();
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        UserInfo userInfo = gson.fromJson(object.getJSONObject("user").toString(), UserInfo.class);
                        // setRoleIds runs right after Gson mapping, so the derived role ids are in
                        // place before the user is stored below.
                        userInfo.setRoleIds();
                        // get throws if the Corp key is absent. A JSON null comes back as
                        // JSONObject.NULL, whose toString is the text null.
                        Object corp = object.get("Corp");
                        LogUtil.LogD("corp:" + corp);
                        // Only users whose orgId equals the company status in UserTypeEnum get a
                        // bind flag. For any other user setBindCompany is not called here, and the
                        // flag keeps whatever value Gson or the class gave it.
                        if (userInfo.getOrgId() == UserTypeEnum.USER_TYPE_COMPANY.getStatus()) {
                            // The text comparison catches a JSON null Corp: "Corp": null yields
                            // "null", so the user is marked unbound and no company info is stored.
                            if (corp.toString().equals("null")) {
                                LogUtil.LogD("企业信息未提交！");
                                userInfo.setBindCompany(false);
                            } else {
                                // Corp is turned back into text, parsed as a JSONObject and mapped
                                // by Gson. If Corp is not an object, this throws and the whole
                                // login result becomes a failure.
                                UserCompanyInfo userCompanyInfo = gson.fromJson(new JSONObject(corp.toString()).toString(), UserCompanyInfo.class);
                                UserCompanyInfoShared userCompanyInfoShared = new UserCompanyInfoShared();
                                // The company info is saved before the user record, so the company
                                // side is already stored when recordLoginInfo runs.
                                userCompanyInfoShared.recordUserCompanyInfo(userCompanyInfo);
                                userInfo.setBindCompany(true);
                            }
                        }
                        UserInfoShared userInfoShared = new UserInfoShared();
                        // The user is stored only on this success branch, after the bind flag has
                        // been decided.
                        userInfoShared.recordLoginInfo(userInfo);
                        LogUtil.LogD("用户信息：" + userInfo.toString() + "  " + App.userCompanyInfo.toString());
                        // The handler receives the typed UserInfo in place of the raw JSON.
                        requestInfo.setObject(userInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析登录返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //修改密码
    public void changePwd(final Handler handler, final int msgWhat, String oldPwd, String newPwd) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // userId is read from App.userInfo when the request is built, so App.userInfo must be
        // non-null when this method runs.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", "" + App.userInfo.getUserId())
                .add("password", oldPwd)
                .add("newPassword", newPwd)
                .build();
        // Neither password is written to the log.
        LogUtil.LogD("修改密码url:" + CHANGE_PWD_URL);
        Request request = new Request.Builder()
                .url(CHANGE_PWD_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改密码错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("修改密码返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        Gson gson = new Gson();
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // Unlike login, the payload is mapped directly as the user, with no user
                        // wrapper, no Corp handling and no setRoleIds call. The result is then
                        // stored as the current login info.
                        UserInfo userInfo = gson.fromJson(object.toString(), UserInfo.class);
                        UserInfoShared userInfoShared = new UserInfoShared();
                        userInfoShared.recordLoginInfo(userInfo);
                        requestInfo.setObject(userInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析修改密码返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //判断这个用户是否已经绑定了企业
    public void judgeBindCompany(final Handler handler, final int msgWhat) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Only the current user id is sent, taken from App.userInfo, which must be non-null.
        RequestBody formBody = new FormBody.Builder()
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .build();
        LogUtil.LogD("判断是否绑定信息url:" + JUDGE_BIND_URL + "   userId：" + String.valueOf(App.userInfo.getUserId()));
        Request request = new Request.Builder()
                .url(JUDGE_BIND_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("判断是否绑定信息：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("判断是否绑定信息返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        Gson gson = new Gson();
                        JSONObject object = (JSONObject) requestInfo.getObject();
                        // The reply has the same user and Corp shape as login and is handled the
                        // same way, except that the bind flag is set for every user, not only
                        // company-type ones.
                        UserInfo userInfo = gson.fromJson(object.getJSONObject("user").toString(), UserInfo.class);
                        userInfo.setRoleIds();
                        Object corp = object.get("Corp");
                        LogUtil.LogD("corp:" + corp);
                        // A JSON null Corp marks the user unbound. Any other value is parsed,
                        // stored as company info, and the user is marked bound; a Corp that is not
                        // an object throws into the catch.
                        if (corp.toString().equals("null")) {
                            LogUtil.LogD("企业信息未提交！");
                            userInfo.setBindCompany(false);
                        } else {
                            UserCompanyInfo userCompanyInfo = gson.fromJson(new JSONObject(corp.toString()).toString(), UserCompanyInfo.class);
                            UserCompanyInfoShared userCompanyInfoShared = new UserCompanyInfoShared();
                            userCompanyInfoShared.recordUserCompanyInfo(userCompanyInfo);
                            userInfo.setBindCompany(true);
                        }
                        UserInfoShared userInfoShared = new UserInfoShared();
                        // The refreshed user, carrying its new bind flag, replaces the stored
                        // login info.
                        userInfoShared.recordLoginInfo(userInfo);
                        LogUtil.LogD("用户信息：" + userInfo.toString() + "  " + App.userCompanyInfo.toString());
                        requestInfo.setObject(userInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析判断是否绑定企业返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //绑定企业信息
    public void bindCompanyInfo(final Handler handler, final int msgWhat, BindCompanyInfo bindCompanyInfo) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Each BindCompanyInfo field goes out as a form field, with the numeric region and type
        // ids turned into strings. userId comes from App.userInfo.
        RequestBody formBody = new FormBody.Builder()
                .add("regionId", String.valueOf(bindCompanyInfo.getRegionId()))
                .add("corpName", bindCompanyInfo.getCorpName())
                .add("corpAddress", bindCompanyInfo.getCorpAddress())
                .add("corpCertificates", bindCompanyInfo.getCorpCertificates())
                .add("corpProfiletion", bindCompanyInfo.getCorpProfiletion())
                .add("corpTypeId", String.valueOf(bindCompanyInfo.getCorpTypeId()))
                .add("businessScope", bindCompanyInfo.getBusinessScope())
                .add("corpUrl", bindCompanyInfo.getCorpUrl())
                .add("corpLogo", bindCompanyInfo.getCorpLogo())
                .add("userId", String.valueOf(App.userInfo.getUserId()))
                .build();
        LogUtil.LogD("绑定企业信息url:" + BING_COMPANY_INFO_URL + bindCompanyInfo.toString() + "   userId:" + String.valueOf(App.userInfo.getUserId()));
        Request request = new Request.Builder()
                .url(BING_COMPANY_INFO_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("绑定企业信息错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("绑定企业信息返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    // Nothing from this reply is stored locally. In this class only login and
                    // judgeBindCompany save company info.
                    if (requestInfo.isSuccess()) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析绑定企业信息返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //获取区域列表
    public void getRegionInfoList(final Handler handler, final int msgWhat) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // An empty form body still makes this a POST, like the other endpoints.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("区域列表url:" + REGION_LIST_URL);
        Request request = new Request.Builder()
                .url(REGION_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("区域列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("区域列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // On success the payload must be a JSONArray. Each element is serialized
                        // back to text and mapped to RegionInfo, in server order. For example,
                        // three elements give a list of three, and an empty array gives an empty
                        // list with success still true.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();
                        List<RegionInfo> regionInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            RegionInfo regionInfo = gson.fromJson(array.get(i).toString(), RegionInfo.class);
                            regionInfos.add(regionInfo);
                        }
                        // The typed list replaces the JSONArray, so the handler gets
                        // List<RegionInfo> as obj.
                        requestInfo.setObject(regionInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析区域列表返回的数据错误：" + e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    //获取企业类型列表
    public void getCompanyTypeList(final Handler handler, final int msgWhat) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // No parameters are sent, so the server returns the full list of company types.
        RequestBody formBody = new FormBody.Builder()
                .build();
        LogUtil.LogD("企业类型列表url:" + COMPANY_TYPE_LIST_URL);
        Request request = new Request.Builder()
                .url(COMPANY_TYPE_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("企业类型列表错误：" + e.toString() + "  " + call.toString());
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
                LogUtil.LogD("企业类型列表返回的数据：" + str);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(str);
                    if (requestInfo.isSuccess()) {
                        // The array is handled the same way as the region list but mapped to
                        // CompanyTypeInfo. A payload that is not an array fails the cast and
                        // becomes a failed result through the catch.
                        JSONArray array = (JSONArray) requestInfo.getObject();
                        Gson gson = new Gson();
                        List<CompanyTypeInfo> companyTypeInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            CompanyTypeInfo companyTypeInfo = gson.fromJson(array.get(i).toString(), CompanyTypeInfo.class);
                            companyTypeInfos.add(companyTypeInfo);
                        }
                        requestInfo.setObject(companyTypeInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误：" + e.toString());
                    LogUtil.LogE("解析企业类型列表返回的数据错误：" + e.toString());
                }
                // As in every method here, the message is sent from the OkHttp thread and handled
                // on the Handler's looper. The caller tells replies apart by msgWhat.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }
}
