/*
 * Builds standard Android dialogs: a one-button alert that is shown at once, and spinner progress
 * dialogs returned unshown for the caller to show and dismiss.
 */
package com.drarivan.ys.wisdom.industry.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    /**
     * 靠谱的提示框
     *
     * @param context
     *            上下文
     * @param title
     *            对话框标题
     * @param msg
     *            对话框内容
     */

    public static void PromptAlert(final Context context, String title, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // Title and message are set only when non-null and non-empty, so a blank argument leaves
        // that part out of the dialog.
        if(title != null && !title.equals("")){
            dialog.setTitle(title);// 标题
        }
        if(msg != null && !msg.equals("")){
            dialog.setMessage(msg);// 提示消息
        }
        // A null listener means the button just closes the dialog.
        dialog.setPositiveButton("确认", null);
        dialog.show();
    }

    /**
     * 创建默认进度对话框
     *
     * @return ：progressDialog
     */

    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(null);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touches outside do not close it, while the back key does.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(msg);
        return progressDialog;
    }

    /**
     * 创建进度对话框（可定制）
     *
     * @param isCancel
     *            :点击系统返回按钮是否可以取消
     * @return ：progressDialog
     */

    public static ProgressDialog createProgressDialog(Context context, String msg, boolean isCancel) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(null);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(msg);
        // Overrides the setCancelable(true) above, so isCancel alone decides whether back can
        // close the dialog.
        progressDialog.setCancelable(isCancel);
        return progressDialog;
    }
}
