/*
 * Wraps android.util.Log under tag "test", writing only while AppUtil.isDebug is true; debug and
 * info lines get the prefix "log debug:", errors "log error:".
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.util.Log;

import com.drarivan.ys.wisdom.industry.AppUtil;

public class LogUtil {

    public static void LogD(String msg){
        if(AppUtil.isDebug)
            Log.d("test", "log debug:"+msg);
    }

    public static void LogI(String msg){
        if(AppUtil.isDebug)
            Log.i("test", "log debug:"+msg);
    }

    public static void LogE(String msg){
        if(AppUtil.isDebug)
            Log.e("test", "log error:"+msg);
    }
}
