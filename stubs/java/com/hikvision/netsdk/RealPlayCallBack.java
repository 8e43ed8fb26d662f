// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

/**
 * The data callback type of NET_DVR_RealPlay_V40. The app passes none (null), so it has no member.
 */
public interface RealPlayCallBack {
}
