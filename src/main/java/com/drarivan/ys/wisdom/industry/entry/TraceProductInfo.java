package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 溯源产品信息
 */
public class TraceProductInfo implements Serializable {

    String name;//产品名称
    String productNumber;//产品编号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    @Override
    public String toString() {
        return "TraceProductInfo{" +
                "name='" + name + '\'' +
                ", productNumber='" + productNumber + '\'' +
                '}';
    }
}
