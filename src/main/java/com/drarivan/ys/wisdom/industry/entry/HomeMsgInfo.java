/*
 * Serializable holder for two long counters and a list of MsgInfo entries; the counters default to
 * 0 and the list to null until set.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 首页信息
 */
public class HomeMsgInfo implements Serializable {

    long totalAnnouncement;//	公告消息
    long totalLog;//	日志消息
    List<MsgInfo> msgInfos;//	app消息队列

    public long getTotalAnnouncement() {
        return totalAnnouncement;
    }

    public void setTotalAnnouncement(long totalAnnouncement) {
        this.totalAnnouncement = totalAnnouncement;
    }

    public long getTotalLog() {
        return totalLog;
    }

    public void setTotalLog(long totalLog) {
        this.totalLog = totalLog;
    }

    public List<MsgInfo> getMsgInfos() {
        return msgInfos;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setMsgInfos(List<MsgInfo> msgInfos) {
        this.msgInfos = msgInfos;
    }

    /**
     * Prints the list through List.toString, which calls each element's toString, or prints null
     * when the list is unset.
     */
    @Override
    public String toString() {
        return "HomeMsgInfo{" +
                "totalAnnouncement=" + totalAnnouncement +
                ", totalLog=" + totalLog +
                ", msgInfos=" + msgInfos +
                '}';
    }
}
