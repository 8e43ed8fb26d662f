/*
 * Read-only region with ID and name getters; the region code has no getter.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 区域信息
 */
public class RegionInfo implements Serializable {

    int regionId;//区域ID
    String regionName;//区域名称
    String regionCode;//区域编码

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
