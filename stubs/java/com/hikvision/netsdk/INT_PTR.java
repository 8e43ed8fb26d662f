// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

/**
 * A value passed to the SDK by reference; the app only creates one.
 */
public class INT_PTR {
}
