/*
 * Wraps five POST lookups that all report back to a caller's Handler: one with an empty form, two
 * keyed by deptId, one by cid and one by sid. Each method builds a form body, enqueues it on its
 * own new OkHttpClient, and in the callback turns the outcome into a RequestInfo delivered as a
 * Message whose what is the caller's msgWhat. A transport or body-read error becomes a failed
 * RequestInfo with the exception text. A successful envelope from UserConstructor.parseBaseData
 * has its JSON array mapped element by element with Gson and stored back as the RequestInfo's
 * object. Only the department list post-processes the mapped items, regrouping them by parent id.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.OrganizationInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
import com.drarivan.ys.wisdom.industry.request.UserConstructor;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;

public class OrganizationNet {

    /**
     * The endpoint URLs are built from App.HOST when an instance is constructed, so an instance
     * keeps the host it was created with.
     */
    private final String ORGANIZATION_LIST_URL = App.HOST + "dept/list";

    private final String ORGANIZATION_USER_LIST_URL = App.HOST + "user/list";

    private final String ORGANIZATION_STAFF_LIST_URL = App.HOST + "officialcollectfile/querybydeptid";

    private final String NEXT_RECEIVE_STAFF_LIST_URL = App.HOST + "officialcollectfile/nextperson";

    private final String NEXT_SEND_STAFF_LIST_URL = App.HOST + "officialsendfile/nextperson";

    /**
     * 获取组织架构列表
     * @param handler
     * @param msgWhat
     */
    public void getOrganizationList(final Handler handler, final int msgWhat){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The form is empty and the URL alone selects the data, but it is still sent as a POST.
        final RequestBody formBody = new FormBody.Builder()
                .build();

        LogUtil.LogD("组织架构url:"+ORGANIZATION_LIST_URL);
        final Request request = new Request.Builder()
                .url(ORGANIZATION_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // A failure carries e.toString() as its message and sets no object, so the handler
            // should read only the message.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("组织架构错误："+e.toString()+"  "+call.toString());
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
                    // A body-read error is sent down the same failure path as a network error.
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("组织架构的数据："+result);
                // This object is created first so the catch has something to mark as failed if
                // parsing throws before parseBaseData returns.
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){
                        // The success payload here must be a JSON array. Any other type fails the
                        // cast, and the catch below turns that into a failed RequestInfo.
                        JSONArray jsonArray =  (JSONArray)requestInfo.getObject();
                        Gson gson = new Gson();
                        List<OrganizationInfo> organizationInfos = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            // Each element is serialised back to text so Gson can map it field by
                            // field into an OrganizationInfo.
                            OrganizationInfo organizationInfo = gson.fromJson(jsonArray.get(i).toString(), OrganizationInfo.class);
                            organizationInfos.add(organizationInfo);
                        }
                        // Collects every department's parent id, duplicates included. For example,
                        // departments A (parent 0), B (parent 1), C (parent 2) and D (parent 1)
                        // give [0, 1, 2, 1].
                        List<Long> parentIds = new ArrayList<>();
                        for (OrganizationInfo organizationInfo:organizationInfos){
                            parentIds.add(organizationInfo.getParentId());
                        }
                        // Passing the ids through a HashSet removes duplicates, giving {0, 1, 2}
                        // in the example. The list order then follows the set's iteration order,
                        // not the server's order.
                        HashSet hashSet = new HashSet(parentIds);
                        parentIds.clear();
                        parentIds.addAll(hashSet);

                        //根据父类ID去重 获取组织架构列表
                        List<OrganizationInfo> organizationInfoList = new ArrayList<>();
                        // For each distinct parent id, appends every department under it. Each
                        // department lands exactly once and siblings sit together, so the example
                        // yields B, D, C, with the order of the groups set by the HashSet.
                        for (long parentId:parentIds) {
                            for(int i=0;i<organizationInfos.size();i++){
                                // Departments whose parent id is 0 are never added, so A is left
                                // out of the example's result.
                                if(parentId!=0l){
                                    if(parentId== organizationInfos.get(i).getParentId()){
                                        organizationInfoList.add(organizationInfos.get(i));
                                    }
                                }
                            }
                        }
                        // The caller receives the regrouped List<OrganizationInfo>, not the raw
                        // array. An empty array yields an empty list.
                        requestInfo.setObject(organizationInfoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // If the failure happens after parseBaseData returned, requestInfo is the
                    // parsed object and its object still holds the raw array. Only the success
                    // flag and the message are changed.
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("组织架构数据错误："+e.toString());
                    LogUtil.LogE("组织架构的数据错误："+e.toString());
                }
                // The same msgWhat is sent on both the success path and the caught-error path, so
                // the handler must check isSuccess to tell them apart.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取部门人员列表
     * @param handler
     * @param msgWhat
     */
    public void getOrganizationUserList(final Handler handler, final int msgWhat, long deptId){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // deptId is sent as its decimal string, so 12 becomes "12". A deptId the server does not
        // know simply yields whatever envelope it returns.
        final RequestBody formBody = new FormBody.Builder()
                .add("deptId", String.valueOf(deptId))
                .build();

        LogUtil.LogD("部门人员列表url:"+ORGANIZATION_USER_LIST_URL+"  deptId："+deptId);
        final Request request = new Request.Builder()
                .url(ORGANIZATION_USER_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("部门人员列表错误："+e.toString()+"  "+call.toString());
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
                    // string() consumes the body in one read, and an IOException from it is
                    // reported through onFailure like a network error.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("部门人员列表的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){
                        // As with the department list, a non-array payload fails this cast and is
                        // reported as a data error.
                        JSONArray jsonArray =  (JSONArray)requestInfo.getObject();
                        Gson gson = new Gson();
                        List<UserInfo> userInfos = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            UserInfo userInfo = gson.fromJson(jsonArray.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        // Unlike the department list, the mapped users are stored in server order
                        // with no filtering or regrouping.
                        requestInfo.setObject(userInfos);
                    }
                } catch (Exception e) {
                    // When parseBaseData returns and mapping fails later, its object still holds
                    // the raw array while isSuccess becomes false.
                    e.printStackTrace();

                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("部门人员列表数据错误："+e.toString());
                    LogUtil.LogE("部门人员列表的数据错误："+e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取部门主管人员列表
     * @param handler
     * @param msgWhat
     */
    public void getStaffInfoList(final Handler handler, final int msgWhat, long deptId){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The form is the same as the department-user request and only the endpoint differs, so
        // both produce a List<UserInfo> for a deptId.
        final RequestBody formBody = new FormBody.Builder()
                .add("deptId", String.valueOf(deptId))
                .build();

        LogUtil.LogD("部门主管人员列表url:"+ORGANIZATION_STAFF_LIST_URL+"  deptId："+deptId);
        final Request request = new Request.Builder()
                .url(ORGANIZATION_STAFF_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("部门主管人员列表错误："+e.toString()+"  "+call.toString());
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
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("部门主管人员列表的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){
                        // The payload is cast to an array and each element is mapped to a UserInfo
                        // in server order. An empty array gives an empty list with success kept
                        // true.
                        JSONArray jsonArray =  (JSONArray)requestInfo.getObject();
                        Gson gson = new Gson();
                        List<UserInfo> userInfos = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            UserInfo userInfo = gson.fromJson(jsonArray.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        requestInfo.setObject(userInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("部门主管人员列表数据错误："+e.toString());
                    LogUtil.LogE("部门主管人员列表的数据错误："+e.toString());
                }
                // The handler receives a List<UserInfo> as the object when isSuccess is true.
                // Otherwise it should read only the message.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取收文下次审核人员列表
     * @param handler
     * @param msgWhat
     */
    public void getNextReceiveUserInfoList(final Handler handler, final int msgWhat, long cid){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // cid is the only parameter. The flow and the result type (List<UserInfo>) match the
        // deptId lookups above.
        final RequestBody formBody = new FormBody.Builder()
                .add("cid", String.valueOf(cid))
                .build();

        LogUtil.LogD("收文下次审核人员列表url:"+NEXT_RECEIVE_STAFF_LIST_URL+"  cid："+cid);
        final Request request = new Request.Builder()
                .url(NEXT_RECEIVE_STAFF_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("收文下次审核人员列表错误："+e.toString()+"  "+call.toString());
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
                    // A body-read IOException is reported through onFailure, so a caller never has
                    // to tell a network failure from a read failure.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("收文下次审核人员列表的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){
                        JSONArray jsonArray =  (JSONArray)requestInfo.getObject();
                        Gson gson = new Gson();
                        List<UserInfo> userInfos = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            UserInfo userInfo = gson.fromJson(jsonArray.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        // The mapped reviewer list replaces the raw array as the object, in the
                        // order the server sent it.
                        requestInfo.setObject(userInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    requestInfo.setSuccess(false);
                    // A malformed element or a non-array payload ends up here, and the message
                    // carries the exception text.
                    requestInfo.setMsg("收文下次审核人员列表数据错误："+e.toString());
                    LogUtil.LogE("收文下次审核人员列表的数据错误："+e.toString());
                }
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取发文下次审核人员列表
     * @param handler
     * @param msgWhat
     */
    public void getNextSendUserInfoList(final Handler handler, final int msgWhat, long sid){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // Mirrors the cid lookup but sends sid to its own endpoint. Parsing, error handling and
        // the result type are identical.
        final RequestBody formBody = new FormBody.Builder()
                .add("sid", String.valueOf(sid))
                .build();

        LogUtil.LogD("发文下次审核人员列表url:"+NEXT_SEND_STAFF_LIST_URL+"  sid："+sid);
        final Request request = new Request.Builder()
                .url(NEXT_SEND_STAFF_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("发文下次审核人员列表错误："+e.toString()+"  "+call.toString());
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
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("发文下次审核人员列表的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try {
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){
                        // The same array-to-UserInfo mapping as the other user lookups is used, so
                        // any change to UserInfo's JSON fields affects all four.
                        JSONArray jsonArray =  (JSONArray)requestInfo.getObject();
                        Gson gson = new Gson();
                        List<UserInfo> userInfos = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            UserInfo userInfo = gson.fromJson(jsonArray.get(i).toString(), UserInfo.class);
                            userInfos.add(userInfo);
                        }
                        requestInfo.setObject(userInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("发文下次审核人员列表数据错误："+e.toString());
                    LogUtil.LogE("发文下次审核人员列表的数据错误："+e.toString());
                }
                // As in every method here, a parse or mapping error still produces exactly one
                // message with isSuccess false.
                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);
            }
        });
    }

}
