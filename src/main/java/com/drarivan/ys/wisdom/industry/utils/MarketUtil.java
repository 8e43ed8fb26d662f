package com.drarivan.ys.wisdom.industry.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用市场
 */
public class MarketUtil {

    /**
     * 跳转到应用市场的应用详情页
     *
     * @param context   上下文
     * @param appPkg    应用包名
     * @param marketPkg 应用市场包名，为空时由系统选择
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            // A null or empty store package leaves the choice to the system. A set package limits
            // the intent to that store, and if the store is missing, the exception is caught and
            // logged below.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // The new-task flag lets a context that is not an activity start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.LogE("跳转应用市场失败：" + e.toString());
        }
    }
}
