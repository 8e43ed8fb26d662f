/*
 * Extends SaleInfo with one int, favoriteId, and stays serializable.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 收藏信息
 */
public class CollectionInfo extends SaleInfo implements Serializable {

    int favoriteId;

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Reads and writes the createTime field inherited from SaleInfo.
     */
    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints favoriteId, status and createTime, then appends the SaleInfo string after the closing
     * brace.
     */
    @Override
    public String toString() {
        return "CollectionInfo{" +
                "favoriteId=" + favoriteId +
                ", status=" + status +
                ", createTime='" + createTime + '\'' +
                "} " + super.toString();
    }
}
