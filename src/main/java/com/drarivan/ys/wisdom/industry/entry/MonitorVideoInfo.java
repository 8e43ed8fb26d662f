/*
 * Describes one monitoring site: name, region, company, review and on/off states, the device's
 * address, port and login, and the cameras behind it. Review state, switch state, address, port
 * and user name have setters; the other fields are read-only. toString prints every field and the
 * camera list through each VideoDetailInfo's own toString.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 监控信息
 */
public class MonitorVideoInfo implements Serializable {

    int id;//监控ID
    String name;//监控名称
    String regionName;//区域
    String enterpriseName;//企业名称
    /**
     * Only 1 and 2 have a set meaning. The default 0 and any other value read as pending, so a
     * freshly created object counts as awaiting review.
     */
    int examine;//审核状态 1：审核通过；2：审核未通过；其他：待审核
    /**
     * An unset object defaults to 0, which means off.
     */
    int switchState;//开关状态 1：开；0：关
    String ip;//设备IP
    /**
     * The port is text and must be parsed before any numeric use.
     */
    String httpport;//设备端口
    String username;//设备用户名
    String password;//设备密码
    /**
     * Stays null if never filled, so a caller that loops over it must check for null first.
     */
    List<VideoDetailInfo> videoDetailList;//摄像头列表

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public int getExamine() {
        return examine;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getHttpport() {
        return httpport;
    }

    public void setHttpport(String httpport) {
        this.httpport = httpport;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public List<VideoDetailInfo> getVideoDetailList() {
        return videoDetailList;
    }

    @Override
    public String toString() {
        return "MonitorVideoInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", regionName='" + regionName + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", examine=" + examine +
                ", switchState=" + switchState +
                ", ip='" + ip + '\'' +
                ", httpport='" + httpport + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", videoDetailList=" + videoDetailList +
                '}';
    }
}
