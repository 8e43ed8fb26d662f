/*
 * Holds one shop's profile with getters. examine is the only field with a setter, so the review
 * status is the one value that can change on an existing instance. toString prints all seven
 * fields.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 电商信息
 */
public class BusinessInfo implements Serializable {

    int corpShopId;//店铺ID
    int examine;//审核状态 1：审核通过；2：审核未通过；其他：待审核
    String logo;//店铺LOGO
    String name;//店铺名称
    String profiletion;//店铺简介
    String linkUrl;//店铺链接
    String corpCertification;//营业执照

    public int getCorpShopId() {
        return corpShopId;
    }

    public int getExamine() {
        return examine;
    }

    /**
     * Stores any int without checking it. Values other than 1 or 2 fall under the pending case.
     */
    public void setExamine(int examine) {
        this.examine = examine;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getProfiletion() {
        return profiletion;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getCorpCertification() {
        return corpCertification;
    }

    @Override
    public String toString() {
        return "BusinessInfo{" +
                "corpShopId=" + corpShopId +
                ", examine=" + examine +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", profiletion='" + profiletion + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", corpCertification='" + corpCertification + '\'' +
                '}';
    }
}
