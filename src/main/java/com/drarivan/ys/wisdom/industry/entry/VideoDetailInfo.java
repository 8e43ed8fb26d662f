/*
 * Read-only camera entry under a monitoring site: ID, channel and camera names, company, type,
 * on/off state and channel number. Only the switch state can be changed.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 摄像头信息
 */
public class VideoDetailInfo implements Serializable {

    int id;//摄像头ID
    String channelName;//通道名称
    String enterpriseName;//企业名称
    String cameraName;//摄像头名称
    /**
     * Only 1 means a bullet camera; the default 0 and every other value mean a dome camera.
     */
    int cameraType;//摄像头类型 1：枪机；其他：球机
    int switchState;//开关状态 1：开；0：关
    /**
     * Numbering starts at 1, so the default 0 is not a real channel.
     */
    int iChannelId;//通道号，从1开始

    public int getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getCameraName() {
        return cameraName;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public int getiChannelId() {
        return iChannelId;
    }

    @Override
    public String toString() {
        return "VideoDetailInfo{" +
                "id=" + id +
                ", channelName='" + channelName + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", cameraName='" + cameraName + '\'' +
                ", cameraType=" + cameraType +
                ", switchState=" + switchState +
                ", iChannelId=" + iChannelId +
                '}';
    }
}
