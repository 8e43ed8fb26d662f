// Plain stand-in for the push service SDK (com.igexin.sdk), written from the app's calls alone
// (atv/MainAtv, service/GTPushIntentService). No push server is talked to.
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * A pass-through message: the bytes sent by the app's server and the ids that identify it.
 */
public class GTTransmitMessage implements Serializable {
    private String taskId;
    private String messageId;
    private String payloadId;
    private byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, String payloadId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payloadId = payloadId;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public String getTaskId() {
        return taskId;
    }
}
