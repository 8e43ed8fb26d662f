/*
 * Groups one CompanyInfo with a list of CompanyAudioInfo entries and a list of CompanyProductInfo
 * entries in a single serializable detail object.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 企业详情
 */
public class CompanyDetailInfo implements Serializable {

    /**
     * All three fields start as null, so callers have to check them before use when no setter has
     * run.
     */
    CompanyInfo corpCorporate;//	企业信息
    List<CompanyAudioInfo> adminScenicList;//	景区列表
    List<CompanyProductInfo> corpProductList;// 产品列表

    public CompanyInfo getCorpCorporate() {
        return corpCorporate;
    }

    public void setCorpCorporate(CompanyInfo corpCorporate) {
        this.corpCorporate = corpCorporate;
    }

    public List<CompanyAudioInfo> getAdminScenicList() {
        return adminScenicList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setAdminScenicList(List<CompanyAudioInfo> adminScenicList) {
        this.adminScenicList = adminScenicList;
    }

    public List<CompanyProductInfo> getCorpProductList() {
        return corpProductList;
    }

    public void setCorpProductList(List<CompanyProductInfo> corpProductList) {
        this.corpProductList = corpProductList;
    }

    /**
     * Nests the toString output of the company and of both lists, printing null for any unset
     * field.
     */
    @Override
    public String toString() {
        return "CompanyDetailInfo{" +
                "corpCorporate=" + corpCorporate +
                ", adminScenicList=" + adminScenicList +
                ", corpProductList=" + corpProductList +
                '}';
    }
}
