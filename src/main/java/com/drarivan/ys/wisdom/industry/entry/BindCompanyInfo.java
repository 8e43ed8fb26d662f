/*
 * Serializable form data for binding a company, with ten fields that default to zero or an empty
 * string. Nine of them match CompanyInfo fields by name and type; logoPath has no counterpart
 * there. Accessors read and write the fields directly with no checks, so a setter given null
 * stores null and the getter then returns it.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 绑定企业信息
 */
public class BindCompanyInfo implements Serializable {

    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * going through the setters.
     */
    int regionId = 0;  //企业地区id
    String corpName = "";//企业名字
    String corpAddress = "";//公司地址
    String corpCertificates = "";//企业证件号（营业执照、组织机构代码）
    String corpProfiletion = "";//公司简介
    int corpTypeId = 0; //企业类型id
    String businessScope = "";//企业经营范围
    String corpUrl = "";//公司官网
    String corpLogo = "";//公司logo（默认为网络路径，如果是通过相册添加或者拍照添加，那肯定是本地文件路径）
    String logoPath = "";//用户添加logo后，logo的本地路径，用于上传服务器，服务器会返回logo路径


    /**
     * The getters and setters below map one to one onto the fields, with no validation or
     * conversion.
     */
    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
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

    public int getCorpTypeId() {
        return corpTypeId;
    }

    public void setCorpTypeId(int corpTypeId) {
        this.corpTypeId = corpTypeId;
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

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * Lists every field in declaration order with strings in single quotes; a new field appears in
     * log output only once it is added here by hand.
     */
    @Override
    public String toString() {
        return "BindCompanyInfo{" +
                "regionId=" + regionId +
                ", corpName='" + corpName + '\'' +
                ", corpAddress='" + corpAddress + '\'' +
                ", corpCertificates='" + corpCertificates + '\'' +
                ", corpProfiletion='" + corpProfiletion + '\'' +
                ", corpTypeId=" + corpTypeId +
                ", businessScope='" + businessScope + '\'' +
                ", corpUrl='" + corpUrl + '\'' +
                ", corpLogo='" + corpLogo + '\'' +
                ", logoPath='" + logoPath + '\'' +
                '}';
    }
}
