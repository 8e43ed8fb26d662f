/*
 * Read-only work log entry: title, start and end times, department and user IDs, content and user
 * name. toString lists every field.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 日志信息
 */
public class LogInfo implements Serializable {

    String title;//标题
    /**
     * Start and end are plain strings, so ordering or duration checks need parsing, and nothing
     * here checks that end comes after start.
     */
    String startdt;//开始时间
    String enddt;//结束时间
    long deptId;//部门ID
    String explain;//内容
    long userId;//用户ID
    String userName;//用户名

    public String getTitle() {
        return title;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getExplain() {
        return explain;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "LogInfo{" +
                "title='" + title + '\'' +
                ", startdt='" + startdt + '\'' +
                ", enddt='" + enddt + '\'' +
                ", deptId=" + deptId +
                ", explain='" + explain + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                '}';
    }
}
