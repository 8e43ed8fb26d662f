/*
 * Parses the server's standard JSON envelope into a RequestInfo. parseBaseData and
 * parseBaseDataNoInfo read code and msg. They set success only for code 0 and also clear valid for
 * code 401. parseBaseData also keeps the resp value as the object when code is 0. parseUploadPic
 * instead binds the whole response to UploadFileInfo. Null, empty or the literal "ERROR" skip
 * parsing and give a failed result with a fixed message.
 */
package com.drarivan.ys.wisdom.industry.request;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.UploadFileInfo;

import org.json.JSONObject;

public class UserConstructor {
    public static RequestInfo parseBaseData(String result) throws Exception{
        RequestInfo requestInfo = new RequestInfo();
        // Checked before parsing, because each of these three inputs would otherwise throw inside
        // new JSONObject. For example, "ERROR" gives success false with the fixed message.
        if(result!=null && !result.equals("")&&!result.equals("ERROR")) {
            JSONObject object = new JSONObject(result);
            // Stays null unless code is 0, so a failed response never carries a resp value.
            Object obj = null;
            if (object.getInt("code") == 0) {
                requestInfo.setSuccess(true);
                obj = object.get("resp");
            } else if (object.getInt("code") == 500) {
                requestInfo.setSuccess(false);
            } else if (object.getInt("code") == 401) {
                requestInfo.setSuccess(false);
                // 401 is the only code that marks the result invalid as well as failed.
                requestInfo.setValid(false);
            } else {
                requestInfo.setSuccess(false);
            }
            // msg is read for every code, so a missing msg throws JSONException to the caller.
            requestInfo.setMsg(object.getString("msg"));
            requestInfo.setObject(obj);
        } else {
            requestInfo.setSuccess(false);
            requestInfo.setMsg("获取数据失败");
        }
        return requestInfo;
    }

    public static RequestInfo parseBaseDataNoInfo(String result) throws Exception{
        RequestInfo requestInfo = new RequestInfo();
        if(result!=null && !result.equals("")&&!result.equals("ERROR")) {
            JSONObject object = new JSONObject(result);
            if (object.getInt("code") == 0) {
                requestInfo.setSuccess(true);
            } else if (object.getInt("code") == 500) {
                requestInfo.setSuccess(false);
            } else if (object.getInt("code") == 401) {
                requestInfo.setSuccess(false);
                requestInfo.setValid(false);
            } else {
                requestInfo.setSuccess(false);
            }
            requestInfo.setMsg(object.getString("msg"));
        } else {
            requestInfo.setSuccess(false);
            requestInfo.setMsg("获取数据失败");
        }
        return requestInfo;
    }

    public static RequestInfo parseUploadPic(String result) throws Exception{
        RequestInfo requestInfo = new RequestInfo();
        if(result!=null && !result.equals("")&&!result.equals("ERROR")) {
            JSONObject object = new JSONObject(result);
            Gson gson = new Gson();
            // Bound from the whole response, not from a resp field.
            UploadFileInfo uploadFileInfo = gson.fromJson(object.toString(), UploadFileInfo.class);
            requestInfo.setObject(uploadFileInfo);
        } else {
            requestInfo.setSuccess(false);
            requestInfo.setMsg("获取数据失败");
        }
        return requestInfo;
    }
}
