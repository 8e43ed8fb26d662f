/*
 * Stores one boolean in a private preferences file. Reads default to true when nothing has been
 * written, so isFirstStartUp reports true until setFirstStartUp(false) is called.
 */
package com.drarivan.ys.wisdom.industry.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarivan.ys.wisdom.industry.App;

/**
 * 保存用户首次启动应用程序时候的偏好操作类
 */
public class FirstShared {
    private final String FILE_FIRST = "file_first";
    private final String FISRT = "first";

    private Context context;

    public FirstShared() {
        context = App.getApplication();
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(FILE_FIRST, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    public boolean isFirstStartUp() {
        return getSharedPreferences().getBoolean(FISRT, true);
    }

    public void setFirstStartUp(boolean isFirst) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(FISRT, isFirst);
        // commit writes synchronously on the calling thread; its success result is ignored.
        editor.commit();
    }
}
