/*
 * Read-only traceability company data: introduction text and the company image name, with getters
 * and a toString that quotes both.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 溯源企业信息
 */
public class TraceCompanyInfo implements Serializable {

    String content;//企业介绍
    String companyImg;//企业图片名称

    public String getContent() {
        return content;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    @Override
    public String toString() {
        return "TraceCompanyInfo{" +
                "content='" + content + '\'' +
                ", companyImg='" + companyImg + '\'' +
                '}';
    }
}
