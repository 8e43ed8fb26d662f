/*
 * Holds one company profile as a Serializable bean of plain fields with matching getters and
 * setters, plus a toString and three constants for the certification state. The examine field
 * stores that state as an int, and the constants EXAMINE_0 to EXAMINE_2 give the values to compare
 * it against. Setters store values unchecked and never touch other fields, so an id and its
 * matching name, such as corpTypeId and corpTypeName or regionId and regionName, must be set
 * together by the caller.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 *   企业用户信息
 *
 */

public class UserCompanyInfo implements Serializable {

    /**
     * A primitive int that reads 0 until setCorpId is called, so an unset id looks the same as an
     * id of 0.
     */
    int corpId;

    /**
     * 企业类型ID
     */
    int corpTypeId;

    /**
     * 企业类型
     */
    String corpTypeName;

    /**
     * 区域ID
     */
    int regionId;

    /**
     * 区域
     */
    String regionName;

    /**
     * 区域编码
     */
    String regionCode;

    /**
     * 企业名称
     */
    String corpName;

    /**
     * 地址
     */
    String corpAddress;

    /**
     * 企业证书(营业执照)
     */
    String corpCertificates;

    /**
     * 简介
     */
    String corpProfiletion;

    /**
     * 经营范围
     */
    String businessScope;

    /**
     * 网站
     */
    String corpUrl;

    /**
     * logo
     */
    String corpLogo;

    /**
     * 联系人
     */
    String contactPerson;

    /**
     * 联系方式
     */
    String contactNumber;

    /**
     * 邮件
     */
    String corpEmail;

    /**
     * 状态：0未认证；1通过；2未通过
     */
    int examine;

    /**
     * 创建人
     */
    int userId;

    /**
     * 创建时间
     */
    String gmtCreate;

    /**
     * 修改时间
     */
    String gmtModified;

    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public int getCorpTypeId() {
        return corpTypeId;
    }

    /**
     * Stores only the id; corpTypeName is not looked up or changed, so the two can drift apart if
     * only one is set.
     */
    public void setCorpTypeId(int corpTypeId) {
        this.corpTypeId = corpTypeId;
    }

    public String getCorpTypeName() {
        return corpTypeName;
    }

    public void setCorpTypeName(String corpTypeName) {
        this.corpTypeName = corpTypeName;
    }

    public int getRegionId() {
        return regionId;
    }

    /**
     * regionId, regionName and regionCode are three independent fields, and setting one leaves the
     * other two as they were.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpAddress() {
        return corpAddress;
    }

    public void setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
    }

    public String getCorpCertificates() {
        return corpCertificates;
    }

    public void setCorpCertificates(String corpCertificates) {
        this.corpCertificates = corpCertificates;
    }

    public String getCorpProfiletion() {
        return corpProfiletion;
    }

    public void setCorpProfiletion(String corpProfiletion) {
        this.corpProfiletion = corpProfiletion;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getCorpUrl() {
        return corpUrl;
    }

    public void setCorpUrl(String corpUrl) {
        this.corpUrl = corpUrl;
    }

    public String getCorpLogo() {
        return corpLogo;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCorpEmail() {
        return corpEmail;
    }

    public void setCorpEmail(String corpEmail) {
        this.corpEmail = corpEmail;
    }

    public int getExamine() {
        return examine;
    }

    /**
     * Any int is stored. Compare the value with the EXAMINE_ constants rather than bare numbers. A
     * fresh instance reads 0, equal to EXAMINE_0, so it counts as not certified until this is
     * called.
     */
    public void setExamine(int examine) {
        this.examine = examine;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Unlike the long person ids in UpcomingInfo, such as applyId and optid, this id is an int, so
     * copying a long id into it needs an explicit narrowing cast.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Times are stored as the text given, with no parsing; gmtModified is not updated when other
     * setters run.
     */
    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    @Override
    public String toString() {
        // Prints all twenty instance fields in declaration order and leaves out the static
        // constants. String values are single-quoted, so a blank instance starts
        // "UserCompanyInfo{corpId=0, corpTypeId=0, corpTypeName='null'".
        return "UserCompanyInfo{" +
                "corpId=" + corpId +
                ", corpTypeId=" + corpTypeId +
                ", corpTypeName='" + corpTypeName + '\'' +
                ", regionId=" + regionId +
                ", regionName='" + regionName + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", corpName='" + corpName + '\'' +
                ", corpAddress='" + corpAddress + '\'' +
                ", corpCertificates='" + corpCertificates + '\'' +
                ", corpProfiletion='" + corpProfiletion + '\'' +
                ", businessScope='" + businessScope + '\'' +
                ", corpUrl='" + corpUrl + '\'' +
                ", corpLogo='" + corpLogo + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", corpEmail='" + corpEmail + '\'' +
                ", examine=" + examine +
                ", userId=" + userId +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", gmtModified='" + gmtModified + '\'' +
                '}';
    }

    /**
     * 认证状态：0未认证；1已认证；2未通过
     */
    public static final int EXAMINE_0=0x00;
    /**
     * The hex literals are plain ints, so 0x01 is 1 and 0x02 is 2, the same codes examine holds.
     * Being static final, these constants are neither serialized nor printed.
     */
    public static final int EXAMINE_1=0x01;
    /**
     * Equals 2, the value that examine's comment gives for a company that did not pass.
     */
    public static final int EXAMINE_2=0x02;

}
