/*
 * Serializable record of one scenic voice entry tied to a company and region, with eighteen fields
 * that default to zero or an empty string. CompanyDetailInfo carries a list of these as
 * adminScenicList. Every accessor reads or writes its field directly with no checks, so getters
 * return the defaults until a setter runs, and return null if a setter was given null.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 企业语音提醒
 */
public class CompanyAudioInfo implements Serializable {

    /**
     * Fields are package-private, so code in this package can set them without the setters.
     */
    int scenicId = 0;//	语音景区Id
    String scenicName = "";//	名称
    /**
     * corpId, corpName, regionId and regionName share their names and types with fields of
     * CompanyInfo.
     */
    int corpId = 0;//		corp_id
    String corpName = "";//	企业名称
    int regionId = 0;//		corp_region_id
    String regionName = "";//	地区名称
    String scenicIntro = "";//	语音介绍
    /**
     * scenicVoice and voiceUrl are separate fields; setting one leaves the other at its default.
     */
    String scenicVoice = "";//	语音链接
    String scenicAddress = "";//	地址
    String scenicPicture = "";//	图片链接
    String scenicLink = "";//	文章链接
    String scenicTel = "";//	联系电话
    int createId = 0;//		user_id of created
    /**
     * gmtCreate and gmtModified are kept as plain strings, so no date parsing or format check
     * happens here.
     */
    String gmtCreate = "";//	创建时间
    String gmtModified = "";//	最后修改时间
    /**
     * isActive and isDisplay are plain ints; nothing here limits them to 0 or 1.
     */
    int isActive = 0;//		delete flag
    int isDisplay = 0;//	0 ,1
    String voiceUrl = "";

    /**
     * The accessors below mirror the fields one to one, in the order the fields are declared.
     */
    public int getScenicId() {
        return scenicId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getCorpId() {
        return corpId;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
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

    public String getScenicIntro() {
        return scenicIntro;
    }

    public void setScenicIntro(String scenicIntro) {
        this.scenicIntro = scenicIntro;
    }

    public String getScenicVoice() {
        return scenicVoice;
    }

    public void setScenicVoice(String scenicVoice) {
        this.scenicVoice = scenicVoice;
    }

    public String getScenicAddress() {
        return scenicAddress;
    }

    public void setScenicAddress(String scenicAddress) {
        this.scenicAddress = scenicAddress;
    }

    public String getScenicPicture() {
        return scenicPicture;
    }

    public void setScenicPicture(String scenicPicture) {
        this.scenicPicture = scenicPicture;
    }

    public String getScenicLink() {
        return scenicLink;
    }

    public void setScenicLink(String scenicLink) {
        this.scenicLink = scenicLink;
    }

    public String getScenicTel() {
        return scenicTel;
    }

    public void setScenicTel(String scenicTel) {
        this.scenicTel = scenicTel;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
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

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Lists all eighteen fields in declaration order with each string in single quotes; a field
     * left out here does not show in log output.
     */
    @Override
    public String toString() {
        return "CompanyAudioInfo{" +
                "scenicId=" + scenicId +
                ", scenicName='" + scenicName + '\'' +
                ", corpId=" + corpId +
                ", corpName='" + corpName + '\'' +
                ", regionId=" + regionId +
                ", regionName='" + regionName + '\'' +
                ", scenicIntro='" + scenicIntro + '\'' +
                ", scenicVoice='" + scenicVoice + '\'' +
                ", scenicAddress='" + scenicAddress + '\'' +
                ", scenicPicture='" + scenicPicture + '\'' +
                ", scenicLink='" + scenicLink + '\'' +
                ", scenicTel='" + scenicTel + '\'' +
                ", createId=" + createId +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", gmtModified='" + gmtModified + '\'' +
                ", isActive=" + isActive +
                ", isDisplay=" + isDisplay +
                ", voiceUrl='" + voiceUrl + '\'' +
                '}';
    }
}
