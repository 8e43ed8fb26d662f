/*
 * Read-only traceable product: name and product number, both text, so a number keeps any leading
 * zeros; toString quotes both.
 */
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

    public String getProductNumber() {
        return productNumber;
    }

    @Override
    public String toString() {
        return "TraceProductInfo{" +
                "name='" + name + '\'' +
                ", productNumber='" + productNumber + '\'' +
                '}';
    }
}
