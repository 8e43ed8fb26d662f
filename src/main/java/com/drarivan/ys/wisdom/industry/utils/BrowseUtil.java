/*
 * Opens a web address with the system view action and lets Android pick the handling app.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 浏览器
 */
public class BrowseUtil {

    /**
     * 用浏览器打开网址
     *
     * @param context 上下文
     * @param url     网址
     */
    public static void enterBrowse(Context context, String url) {
        // Uri.parse does not validate, so a bad address shows up only when startActivity finds no
        // app for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
