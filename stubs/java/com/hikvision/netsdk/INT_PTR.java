// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

/**
 * An int passed by reference.
 */
public class INT_PTR {
    public int iValue;
}
