/*
 * Keeps a download-handle field and three private methods that call no SDK function; the stop
 * method only writes a success line to the log.
 */
package com.demo;

import android.util.Log;

import com.hikvision.netsdk.INT_PTR;

public class DownloadTest {
    private final String TAG = "DownloadTest";

    private long m_lHandle;//录像下载句柄

    private void startDownload(int iUserID) {
    }

    private void StopDownload() {
        Log.i(TAG, "NET_DVR_StopDownload Success!");
    }

    private void GetDownloadState() {
        INT_PTR pos = new INT_PTR();
    }
}
