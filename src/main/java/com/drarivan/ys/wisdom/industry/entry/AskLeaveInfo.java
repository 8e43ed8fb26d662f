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
    String startdt;//开始时间
    String enddt;//结束时间
    double time;//请假时长
    int today;//是否当天
    String content;//请假事由
    int isturn;//是否转交
    long upUid;//审批人ID
    String upUname;//审批人

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public String getStartdt() {
        return startdt;
    }

    public void setStartdt(String startdt) {
        this.startdt = startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public void setEnddt(String enddt) {
        this.enddt = enddt;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsturn() {
        return isturn;
    }

    public void setIsturn(int isturn) {
        this.isturn = isturn;
    }

    public long getUpUid() {
        return upUid;
    }

    public void setUpUid(long upUid) {
        this.upUid = upUid;
    }

    public String getUpUname() {
        return upUname;
    }

    public void setUpUname(String upUname) {
        this.upUname = upUname;
    }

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
