/*
 * Read-only scene photo with ID, name and image address. The ID has no getter and appears only in
 * toString.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 实景图片信息
 */
public class RealSceneInfo implements Serializable {

    int id;//ID
    String name;//名称
    String imgUrl;//图片地址

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return "RealSceneInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
