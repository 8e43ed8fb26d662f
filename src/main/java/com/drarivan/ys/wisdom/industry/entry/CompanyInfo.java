/*
 * Serializable record of one company, with twenty-one fields that default to zero or an empty
 * string. Accessors read and write each field directly without checks. CompanyDetailInfo holds one
 * of these as corpCorporate, and nine of its fields share names and types with BindCompanyInfo.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 公司信息
 */
public class CompanyInfo implements Serializable {

    /**
     * Fields are package-private, so classes in this package can change them without the setters.
     */
    int corpId = 0;//	企业id
    int corpTypeId = 0;//	企业类型id
    String corpTypeName = "";//	类型
    /**
     * regionId, regionName and regionCode are held separately; setting one does not update the
     * others.
     */
    int regionId = 0;//region_id
    String regionName = "";//region_name
    String regionCode = "";//region_code
    /**
     * corpName gets no non-empty or uniqueness check here; an empty string is the default.
     */
    String corpName = "";//	企业名称
    String corpAddress = "";//	企业地址
    String corpCertificates = "";//	证件
    String corpProfiletion = "";//	企业概要
    String businessScope = "";//	经营范围
    String corpUrl = "";//	企业网址
    String corpLogo = "";//	企业LOGO
    /**
     * contactPerson, contactNumber and corpEmail are free strings with no format check.
     */
    String contactPerson = "";//	联系人
    String contactNumber = "";//	联系电话
    String corpEmail = "";//	邮箱
    /**
     * The default 0 reads as passed under the code mapping beside this field, so a fresh object
     * looks approved until examine is set to 1 or 2.
     */
    int examine = 0;//		是否审核1：审核未通过；0：审核通过；2：待审核
    /**
     * userId and corpId are independent plain ints, each with default 0.
     */
    int userId = 0;//	用户id
    /**
     * Timestamps are kept exactly as set; no parsing happens here.
     */
    String gmtCreate = "";//	创建时间
    String gmtModified = "";//	最后修改时间
    /**
     * corpDisplay is a String, unlike the int isDisplay in CompanyAudioInfo.
     */
    String corpDisplay = "";

    /**
     * The accessors below map one to one onto the fields in declaration order.
     */
    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public int getCorpTypeId() {
        return corpTypeId;
    }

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
     * Accepts any int; nothing limits the value to 0, 1 or 2.
     */
    public void setExamine(int examine) {
        this.examine = examine;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getCorpDisplay() {
        return corpDisplay;
    }

    public void setCorpDisplay(String corpDisplay) {
        this.corpDisplay = corpDisplay;
    }

    /**
     * Prints all twenty-one fields in declaration order with strings in single quotes;
     * CompanyDetailInfo.toString embeds this output.
     */
    @Override
    public String toString() {
        return "CompanyInfo{" +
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
                ", corpDisplay='" + corpDisplay + '\'' +
                '}';
    }
}
