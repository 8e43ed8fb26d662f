/*
 * Parses push JSON of the form {type, object} into a GTPushInfo, then replaces its object with a
 * typed model chosen by type. parseGTPushBaseInfo reads both fields and throws on malformed input.
 * parseGTPushInfo maps types 1 and 2 to GTNetePushInfo and type 3 to MsgInfo, and leaves the raw
 * value for any other type.
 */
package com.drarivan.ys.wisdom.industry.request;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.entry.GTNetePushInfo;
import com.drarivan.ys.wisdom.industry.entry.GTPushInfo;
import com.drarivan.ys.wisdom.industry.entry.MsgInfo;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import org.json.JSONObject;

public class GTPushConstructor {
    public static GTPushInfo parseGTPushBaseInfo(String result) throws Exception{
        GTPushInfo gtPushInfo = new GTPushInfo();
        JSONObject object = new JSONObject(result);
        gtPushInfo.setType(object.getInt("type"));
        // Holds whatever org.json produced, such as a JSONObject, whose toString later feeds Gson.
        gtPushInfo.setObject(object.get("object"));
        return gtPushInfo;
    }

    public static GTPushInfo parseGTPushInfo(String result) {
        GTPushInfo gtPushInfo = new GTPushInfo();
        Gson gson = new Gson();
        try {
            gtPushInfo = parseGTPushBaseInfo(result);
            switch (gtPushInfo.getType()) {
                case 1:
                    GTNetePushInfo gtNetePushInfo = gson.fromJson(gtPushInfo.getObject().toString(), GTNetePushInfo.class);
                    gtPushInfo.setObject(gtNetePushInfo);
                    break;
                case 2:
                    GTNetePushInfo gtNetePushInfo2 = gson.fromJson(gtPushInfo.getObject().toString(), GTNetePushInfo.class);
                    gtPushInfo.setObject(gtNetePushInfo2);
                    break;
                case 3:
                    MsgInfo msgInfo = gson.fromJson(gtPushInfo.getObject().toString(), MsgInfo.class);
                    gtPushInfo.setObject(msgInfo);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("解析推送信息错误：" + e.toString());
        }
        return gtPushInfo;
    }
}
