// Plain stand-in for the push service SDK (com.igexin.sdk), written from the app's calls alone
// (atv/MainAtv, service/GTPushIntentService). No push server is talked to.
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * The result of a command sent to the push service. The app reads nothing of it.
 */
public class GTCmdMessage implements Serializable {
}
