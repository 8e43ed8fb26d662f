// Plain stand-in for the camera maker's network device SDK (com.hikvision.netsdk), written from the
// app's calls alone (com/demo/FullMonitorVideoActivity, com/demo/DownloadTest). No device is talked to.
package com.hikvision.netsdk;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the state a device session has: initialised or not, the users logged in and the previews
 * playing. A login is refused for an empty user name; every device has four analog channels
 * starting at 1.
 */
public class HCNetSDK {
    /** Error codes of this stand-in, given by NET_DVR_GetLastError. */
    private static final int ERROR_NONE = 0;
    private static final int ERROR_NOT_INIT = 1;
    private static final int ERROR_LOGIN_REFUSED = 2;
    private static final int ERROR_UNKNOWN_ID = 3;

    private static HCNetSDK instance;

    private boolean initialized = false;
    private int lastError = ERROR_NONE;
    private int nextUserId = 0;
    private int nextPlayHandle = 0;
    private Set<Integer> users = new HashSet<Integer>();
    private Set<Integer> playHandles = new HashSet<Integer>();

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) {
            instance = new HCNetSDK();
        }
        return instance;
    }

    public boolean NET_DVR_Init() {
        initialized = true;
        return true;
    }

    public boolean NET_DVR_SetLogToFile(int logLevel, String logDir, boolean autoDelete) {
        return initialized;
    }

    /**
     * Returns a user id (>= 0) and fills the device facts, or -1 when not initialised or the user
     * name is empty.
     */
    public int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 deviceInfo) {
        if (!initialized) {
            return fail(ERROR_NOT_INIT);
        }
        if (user == null || user.equals("")) {
            return fail(ERROR_LOGIN_REFUSED);
        }
        deviceInfo.byChanNum = 4;
        deviceInfo.byStartChan = 1;
        deviceInfo.byStartDChan = 0;
        deviceInfo.byIPChanNum = 0;
        deviceInfo.byHighDChanNum = 0;
        lastError = ERROR_NONE;
        users.add(nextUserId);
        return nextUserId++;
    }

    public int NET_DVR_GetLastError() {
        return lastError;
    }

    public boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        return initialized;
    }

    /**
     * Returns a play handle (>= 0) for a logged-in user, or -1.
     */
    public int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO previewInfo, RealPlayCallBack callBack) {
        if (!users.contains(userId)) {
            return fail(ERROR_UNKNOWN_ID);
        }
        lastError = ERROR_NONE;
        playHandles.add(nextPlayHandle);
        return nextPlayHandle++;
    }

    public boolean NET_DVR_StopRealPlay(int playHandle) {
        if (!playHandles.remove(playHandle)) {
            fail(ERROR_UNKNOWN_ID);
            return false;
        }
        lastError = ERROR_NONE;
        return true;
    }

    public boolean NET_DVR_Logout_V30(int userId) {
        if (!users.remove(userId)) {
            fail(ERROR_UNKNOWN_ID);
            return false;
        }
        lastError = ERROR_NONE;
        return true;
    }

    /**
     * Ends every login and preview.
     */
    public boolean NET_DVR_Cleanup() {
        initialized = false;
        users.clear();
        playHandles.clear();
        return true;
    }

    private int fail(int error) {
        lastError = error;
        return -1;
    }
}
