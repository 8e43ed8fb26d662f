/*
 * Sale record with a status code and creation time. Only the time has a getter and setter; the
 * status shows only in toString.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 商品销售信息
 */
public class SaleInfo implements Serializable {

    int status;//状态
    String createTime;//创建时间

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "SaleInfo{" +
                "status=" + status +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
