/*
 * Holds one leave request: the applicant and department, the leave type, the start and end, the
 * duration, the reason and the approver. It has getters only, and toString dumps every field.
 * Nothing here assigns the fields, and Serializable lets instances travel whole between screens.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 请假信息
 */
public class AskLeaveInfo implements Serializable {

    long userId;//用户ID
    String uname;//用户名
    long deptId;//部门ID
    String deptName;//部门名称
    int leaveType;//请假类型
    /**
     * The start and end are kept as strings, so their format is whatever the source supplies.
     * Nothing here parses or compares them.
     */
    String startdt;//开始时间
    String enddt;//结束时间
    /**
     * The duration is a double, so fractional values such as 0.5 can be held.
     */
    double time;//请假时长
    int today;//是否当天
    String content;//请假事由
    int isturn;//是否转交
    long upUid;//审批人ID
    String upUname;//审批人

    public long getUserId() {
        return userId;
    }

    public String getUname() {
        return uname;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public double getTime() {
        return time;
    }

    public int getToday() {
        return today;
    }

    public String getContent() {
        return content;
    }

    public int getIsturn() {
        return isturn;
    }

    public long getUpUid() {
        return upUid;
    }

    public String getUpUname() {
        return upUname;
    }

    /**
     * Produces a one-line dump of all thirteen fields in declaration order. Null strings print as
     * null inside their quotes.
     */
    @Override
    public String toString() {
        return "AskLeaveInfo{" +
                "userId=" + userId +
                ", uname='" + uname + '\'' +
                ", deptId=" + deptId +
                ", deptName='" + deptName + '\'' +
                ", leaveType=" + leaveType +
                ", startdt='" + startdt + '\'' +
                ", enddt='" + enddt + '\'' +
                ", time=" + time +
                ", today=" + today +
                ", content='" + content + '\'' +
                ", isturn=" + isturn +
                ", upUid=" + upUid +
                ", upUname='" + upUname + '\'' +
                '}';
    }
}
