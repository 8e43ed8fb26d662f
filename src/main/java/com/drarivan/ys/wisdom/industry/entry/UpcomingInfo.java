/*
 * Holds one pending-work entry as a Serializable bean of plain fields, each read and written
 * through its own getter and setter, with a toString that prints all of them. No setter checks its
 * value or updates another field, so paired fields such as a code and its name, or an id and a
 * name, stay consistent only if callers set both. The fields have no access modifier, so classes
 * in the same package can also read and write them directly without the setters.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 *  待办信息
 *
 */

public class UpcomingInfo implements Serializable {

    /**
     * A primitive long, so it reads 0 until setId is called, and an unset id cannot be told apart
     * from a real id of 0.
     */
    long id;

    /**
     * 业务类型：1请假；2收文；3发文；4公告；5共享文档；0全部
     */
    int businessType;

    /**
     * 业务类型名称
     */
    String businessTypeName;

    /**
     * Kept apart from the int businessType code; nothing here derives one from the other, so
     * callers must set each one themselves.
     */
    long businessTypeId;

    /**
     * 状态,对应表内容
     */
    int status;

    /**
     * 状态名称
     */
    String statusName;


    /**
     * 当前阶段处理状态 0待处理;1已完成;2驳回;3作废;
     *
     */
    int nstatus;

    /**
     * 申请人.标号
     */
    String number;

    /**
     * 申请人.ID
     */
    long applyId;

    /**
     * 申请人.名称
     */
    String applyName;

    /**
     * 内容
     */
    String content;

    /**
     * 创建时间
     */
    String gmtCreate;

    /**
     * 业务表名
     */
    String businessTable;

    /**
     * 操作时间
     */
    String optdt;

    /**
     * 操作人.ID
     */
    long optid;

    /**
     * 操作人.名称
     */
    String optname;

    /**
     * 删除标记
     */
    int isdel;

    /**
     * 当前阶段
     */
    int nowcourseid;

    /**
     * 当前处理人.ID
     */
    long nowcheckid;

    /**
     * 当前处理人.名称
     */
    String nowcheckname;

    /**
     * 审核备注
     */
    String checksm;

    /**
     * 是否转所有：0未转/1转所有
     */
    int isturn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * Any int is stored as given. The codes in the field's comment match BusinessTypeEnum, so
     * BusinessTypeEnum.stateOf(getBusinessType()) returns LEAVE for 1 but null for an unlisted
     * value such as 9. An instance whose business type was never set reads 0, which that comment
     * defines as all types.
     */
    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public long getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(long businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getNstatus() {
        return nstatus;
    }

    /**
     * The codes 0 to 3 match LeaveStatusEnum, and LeaveStatusEnum.stateOf gives null for anything
     * else. Because the field defaults to 0, a fresh instance reads as pending until another value
     * is set.
     */
    public void setNstatus(int nstatus) {
        this.nstatus = nstatus;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Dates are kept as text exactly as given, with no parsing or format check; optdt is stored
     * the same way.
     */
    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getBusinessTable() {
        return businessTable;
    }

    public void setBusinessTable(String businessTable) {
        this.businessTable = businessTable;
    }

    public String getOptdt() {
        return optdt;
    }

    public void setOptdt(String optdt) {
        this.optdt = optdt;
    }

    public long getOptid() {
        return optid;
    }

    public void setOptid(long optid) {
        this.optid = optid;
    }

    public String getOptname() {
        return optname;
    }

    public void setOptname(String optname) {
        this.optname = optname;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public int getNowcourseid() {
        return nowcourseid;
    }

    public void setNowcourseid(int nowcourseid) {
        this.nowcourseid = nowcourseid;
    }

    public long getNowcheckid() {
        return nowcheckid;
    }

    public void setNowcheckid(long nowcheckid) {
        this.nowcheckid = nowcheckid;
    }

    public String getNowcheckname() {
        return nowcheckname;
    }

    public void setNowcheckname(String nowcheckname) {
        this.nowcheckname = nowcheckname;
    }

    public String getChecksm() {
        return checksm;
    }

    public void setChecksm(String checksm) {
        this.checksm = checksm;
    }

    public int getIsturn() {
        return isturn;
    }

    /**
     * Only 0 and 1 are described for this flag, but any int is stored.
     */
    public void setIsturn(int isturn) {
        this.isturn = isturn;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric fields are not, so an instance
        // with only id 5 and businessType 1 set starts "UpcomingInfo{id=5, businessType=1,
        // businessTypeName='null', businessTypeId=0". A null String prints as the word null inside
        // the quotes.
        return "UpcomingInfo{" +
                "id=" + id +
                ", businessType=" + businessType +
                ", businessTypeName='" + businessTypeName + '\'' +
                ", businessTypeId=" + businessTypeId +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", nstatus=" + nstatus +
                ", number='" + number + '\'' +
                ", applyId=" + applyId +
                ", applyName='" + applyName + '\'' +
                ", content='" + content + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", businessTable='" + businessTable + '\'' +
                ", optdt='" + optdt + '\'' +
                ", optid=" + optid +
                ", optname='" + optname + '\'' +
                ", isdel=" + isdel +
                ", nowcourseid=" + nowcourseid +
                ", nowcheckid=" + nowcheckid +
                ", nowcheckname='" + nowcheckname + '\'' +
                ", checksm='" + checksm + '\'' +
                ", isturn=" + isturn +
                '}';
    }
}
