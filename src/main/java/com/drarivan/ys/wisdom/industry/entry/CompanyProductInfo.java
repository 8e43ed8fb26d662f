/*
 * Read-only record of one company product: ID, name, image, price, unit, short introduction and
 * detail. There are no setters or constructor, so the package-private fields can only be filled
 * from inside this package or by writing fields directly. toString prints all seven fields for
 * logging.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 企业产品信息
 */
public class CompanyProductInfo implements Serializable {

    int productId;//产品ID
    String productName;//产品名称
    String productImg;//产品图片
    /**
     * Price and unit are text, so a caller must parse them before any arithmetic.
     */
    String productPrice;//产品价格
    String productUnit;//产品单位
    String productIntro;//产品简介
    String productDet;//产品详情

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public String getProductDet() {
        return productDet;
    }

    @Override
    public String toString() {
        // Each string value is wrapped in single quotes, so a null field prints as 'null' and
        // looks the same as the text null.
        return "CompanyProductInfo{" +
                "productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", productUnit='" + productUnit + '\'' +
                ", productIntro='" + productIntro + '\'' +
                ", productDet='" + productDet + '\'' +
                '}';
    }
}
