/*
 * Wraps three order endpoints (paged order list, single order detail and order status change),
 * each sent as a form POST enqueued on OkHttp. Each method returns immediately; its callback runs
 * on OkHttp's background thread and sends exactly one Message tagged with the caller's msgWhat,
 * carrying a RequestInfo. The list and status calls read the current user from App.userInfo, so it
 * must be set before they are called. The list reply becomes a List of OrderSaleInfo plus
 * totalPage, the detail reply becomes a single OrderSaleInfo, and the status reply is passed on as
 * parseBaseDataNoInfo returns it.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.entry.OrderSaleInfo;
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

public class SaleNet {

    /**
     * All three URLs are fixed when the instance is built, by appending a path to App.HOST with no
     * separator.
     */
    private final String ORDER_LIST_URL = App.HOST+"order/manage/list";

    private final String GET_ORDER_DETAIL_URL = App.HOST+"order/manage/info";

    private final String SUBMIT_ORDER_STATUS_URL = App.HOST+"order/manage/updateorderStatus";

    /**
     *  获取订单列表接口
     */
    public void getOrderSaleList(final Handler handler, final int msgWhat, int pageNum, int pageSize, int status){
        // The client is created per call, so nothing is kept between calls.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // userId comes from App.userInfo rather than a parameter, so a null App.userInfo throws
        // here, on the caller's thread, before anything is sent. Example: pageNum 1, pageSize 20
        // and status 0 send pageNum=1, pageSize=20 and status=0. These keys differ from the page
        // and limit keys used by the salary and tea lists.
        RequestBody formBody = new FormBody.Builder()
                .add("pageNum",String.valueOf(pageNum))
                .add("pageSize",String.valueOf(pageSize))
                .add("status",String.valueOf(status))
                .add("userId",String.valueOf(App.userInfo.getUserId()))
                .build();

        LogUtil.LogD("获取订单列表url:"+ORDER_LIST_URL+"   pageNum:"+pageNum
                +"   pageSize:"+pageSize+"   status:"+status+"   userId:"+App.userInfo.getUserId());

        Request request = new Request.Builder()
                .url(ORDER_LIST_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取订单列表数据错误："+e.toString()+"  "+call.toString());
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
                    // A body read failure goes through onFailure and returns, which keeps it to
                    // one Message per call.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("获取订单列表返回的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    // The status code is ignored, and only parseBaseData's verdict on the body
                    // decides success. If it throws, the blank RequestInfo above is the one that
                    // gets marked failed.
                    requestInfo = UserConstructor.parseBaseData(result);

                    if(requestInfo.isSuccess()){
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        requestInfo.setTotalPage(object.getInt("totalPage"));
                        // Rows sit under the key result here, not list. array.get(i).toString()
                        // serialises each element, whatever its JSON type, before Gson maps it to
                        // OrderSaleInfo. A missing key throws into the catch below.
                        JSONArray array = object.getJSONArray("result");
                        Gson gson = new Gson();
                        List<OrderSaleInfo> orderSaleInfos = new ArrayList<OrderSaleInfo>();
                        OrderSaleInfo orderSaleInfo;
                        for(int i=0; i<array.length(); i++){
                            orderSaleInfo = gson.fromJson(array.get(i).toString(), OrderSaleInfo.class);
                            orderSaleInfos.add(orderSaleInfo);
                        }

                        // The raw payload object is replaced by the typed list, so the handler
                        // sees a List of OrderSaleInfo, possibly empty, and never the JSON.
                        requestInfo.setObject(orderSaleInfos);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("获取订单列表数据错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }

    /**
     *  获取订单详情接口
     */
    public void getOrderDetailInfo(final Handler handler, final int msgWhat, long orderId){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // Only orderId is sent, with no user field, unlike the list and status calls.
        RequestBody formBody = new FormBody.Builder()
                .add("orderId",String.valueOf(orderId))
                .build();

        LogUtil.LogD("获取订单列表url:"+GET_ORDER_DETAIL_URL+"   orderId:"+orderId);

        Request request = new Request.Builder()
                .url(GET_ORDER_DETAIL_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("获取订单详情错误："+e.toString()+"  "+call.toString());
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
                LogUtil.LogD("获取订单详情的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    requestInfo = UserConstructor.parseBaseData(result);
                    if(requestInfo.isSuccess()){
                        // The payload must be a JSONObject; any other type fails this cast, and
                        // the catch reports failure. The whole object maps to one OrderSaleInfo.
                        JSONObject object = (JSONObject)requestInfo.getObject();
                        Gson gson = new Gson();
                        OrderSaleInfo orderSaleInfo = gson.fromJson(object.toString(), OrderSaleInfo.class);
                        requestInfo.setObject(orderSaleInfo);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("获取订单详情错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }

    /**
     *  修改订单状态接口
     */
    public void submitOrderStatus(final Handler handler, final int msgWhat, long orderId, int status){
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // userName is read from App.userInfo, so a null App.userInfo throws before sending. The
        // status travels under the key orderStatus; for example, orderId 42 and status 3 send
        // orderId=42 and orderStatus=3.
        RequestBody formBody = new FormBody.Builder()
                .add("userName",App.userInfo.getUsername())
                .add("orderId",String.valueOf(orderId))
                .add("orderStatus",String.valueOf(status))
                .build();

        LogUtil.LogD("修改订单状态url:"+SUBMIT_ORDER_STATUS_URL+"   orderId:"+orderId+"   orderStatus:"+status);

        Request request = new Request.Builder()
                .url(SUBMIT_ORDER_STATUS_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.LogD("修改订单状态错误："+e.toString()+"  "+call.toString());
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
                    // A read failure is routed to onFailure and returns, so exactly one Message is
                    // still sent.
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtil.LogD("修改订单状态的数据："+result);
                RequestInfo requestInfo = new RequestInfo();
                try{

                    // No payload is unpacked here. The handler receives the RequestInfo from
                    // parseBaseDataNoInfo as it is, or the blank failed one if that call throws.
                    requestInfo = UserConstructor.parseBaseDataNoInfo(result);

                }catch (Exception e){
                    e.printStackTrace();
                    requestInfo.setSuccess(false);
                    requestInfo.setMsg("数据错误："+e.toString());
                    LogUtil.LogE("修改订单状态错误："+e.toString());
                }

                Message msg = new Message();
                msg.what = msgWhat;
                msg.obj = requestInfo;
                handler.sendMessage(msg);

            }
        });
    }



}
