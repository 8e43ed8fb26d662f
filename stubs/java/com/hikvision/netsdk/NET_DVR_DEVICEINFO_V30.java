// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

/**
 * Device facts filled in by a successful login.
 */
public class NET_DVR_DEVICEINFO_V30 {
    /** Number of analog channels and the first one. */
    public byte byChanNum;
    public byte byStartChan;
    /** First digital (IP) channel, most and current number of digital channels. */
    public byte byStartDChan;
    public byte byIPChanNum;
    public byte byHighDChanNum;
}
