/*
 * Checks mainland mobile numbers and asks before opening the dialer with a number.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 手机号码
 */
public class PhoneHelper {

    /**
     * 是否为大陆手机号码
     */
    public static boolean isMobileNO(String mobile) {
        // Needs exactly 11 digits, starting with 1 followed by a digit from 3 to 9: "13812345678"
        // passes and "12812345678" fails.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 提示是否拨打电话，确认后进入拨号界面
     *
     * @param context 上下文
     * @param view    触发的控件
     * @param number  电话号码
     */
    public static void callPhoneTips(final Context context, View view, final String number) {
        // AlertDialog needs a context that can host a window, normally an activity.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否拨打电话：" + number)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed
                        // and the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
