/*
 * Shows short toasts through one shared Toast, updating its text instead of creating a new one,
 * and cancels it one second after the latest call.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.os.Handler;
import android.widget.Toast;

import com.drarivan.ys.wisdom.industry.App;

/**
 * 自定义toast
 */
public class CustomToast {

    private static Toast mToast;
    private static Handler mHandler = new Handler();
    private static Runnable r = new Runnable() {
        public void run() {
            mToast.cancel();
        }
    };

    public static void showToast(String text) {
        // Dropping the pending cancel restarts the one-second timer on every call.
        mHandler.removeCallbacks(r);
        if (mToast != null)
            mToast.setText(text+"");
        else
            mToast = Toast.makeText(App.getApplication(), text+"", Toast.LENGTH_SHORT);
        mHandler.postDelayed(r, 1000);
        mToast.show();
    }

}
