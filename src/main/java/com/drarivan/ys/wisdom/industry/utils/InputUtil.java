/*
 * Hides the soft keyboard for the window that a view belongs to.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class InputUtil {

    /**
     * 隐藏软键盘
     *
     * @param view 当前获得输入的控件
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window. Flag 0 sets no "implicit only" limit, so a
        // keyboard that was shown explicitly is hidden too.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
