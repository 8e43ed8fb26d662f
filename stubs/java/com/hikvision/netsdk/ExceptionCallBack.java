// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

/**
 * Told of a fault of a login or a preview.
 */
public interface ExceptionCallBack {
    void fExceptionCallBack(int iType, int iUserID, int iHandle);
}
