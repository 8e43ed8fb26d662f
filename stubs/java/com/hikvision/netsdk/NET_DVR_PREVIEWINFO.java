// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

import android.view.SurfaceHolder;

/**
 * What to preview and where: channel, stream (0 = main), blocking flag and the surface.
 */
public class NET_DVR_PREVIEWINFO {
    public int lChannel;
    public int dwStreamType;
    public int bBlocked;
    public SurfaceHolder hHwnd;
}
