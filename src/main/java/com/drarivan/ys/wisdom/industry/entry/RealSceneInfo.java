package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 实景图片信息
 */
public class RealSceneInfo implements Serializable {

    int id;//ID
    String name;//名称
    String imgUrl;//图片地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
