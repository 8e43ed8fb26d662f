/*
 * Returns the app's versionName, read from PackageManager for the application's own package with
 * no extra flags.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.drarivan.ys.wisdom.industry.App;

public class VersionUtil {

    public static String getVersionName(){
        String versionName = "";
        int vCode = 0;
        PackageManager pm = null;
        PackageInfo pi = null;
        try{
            pm = App.getApplication().getPackageManager();
            pi = pm.getPackageInfo(App.getApplication().getPackageName(), 0);
            versionName = pi.versionName;
            vCode = pi.versionCode;
            // A null or empty name becomes ""; so does any failed lookup, which is caught below
            // and logged only when AppUtil.isDebug is set.
            if(versionName == null || versionName.length() <= 0){
                versionName = "";
            }
        } catch (Exception e){
            LogUtil.LogE("获取版本号失败："+e.toString());
        }
        return versionName;
    }
}
