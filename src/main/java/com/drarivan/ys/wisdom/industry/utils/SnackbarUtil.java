/*
 * Shows short-duration Snackbars anchored to the given view, either plain or with one action
 * button whose click runs the supplied listener.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void showSnackbar(View view, String content, String btnContent, View.OnClickListener onClickListener) {
        Snackbar.make(view, content, Snackbar.LENGTH_SHORT)
                .setAction(btnContent, onClickListener)
                .show();
    }

    public static void showSnackbar(View view, String content) {
        Snackbar.make(view, content, Snackbar.LENGTH_SHORT)
                .show();
    }
}
