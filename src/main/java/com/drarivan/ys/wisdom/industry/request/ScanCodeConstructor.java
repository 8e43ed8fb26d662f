/*
 * Turns scanned QR-code text, parsed by Gson as JSON into ScanCodeBaseInfo, into the payload the
 * caller acts on. Only type 1 yields a payload.
 */
package com.drarivan.ys.wisdom.industry.request;

import com.google.gson.Gson;
import com.drarivan.ys.wisdom.industry.entry.ScanCodeBaseInfo;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

public class ScanCodeConstructor {
    public static ScanCodeBaseInfo parseScanCodeBaseInfo(String data) {
        Gson gson = new Gson();
        ScanCodeBaseInfo scanCodeBaseInfo = null;
        try {
            scanCodeBaseInfo = gson.fromJson(data, ScanCodeBaseInfo.class);
        } catch (Exception e) {
            LogUtil.LogE("解析二维码数据错误：" + e.toString());
        }
        // Null when Gson rejected the data; the error is only logged.
        return scanCodeBaseInfo;
    }

    public static Object parseScanCode(String data) {
        ScanCodeBaseInfo scanCodeBaseInfo = parseScanCodeBaseInfo(data);
        Object object = null;
        if (scanCodeBaseInfo == null) {
            return null;
        }
        // Any type other than 1 falls through and returns null, the same as unparseable data.
        switch (scanCodeBaseInfo.getType()) {
            case 1:
                object = scanCodeBaseInfo.getObject();
                break;
        }
        return object;
    }
}
