/*
 * Read-only tea technology article with ID, title, content and creation time. The ID has no getter
 * and appears only in toString.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 茶业科技信息
 */
public class TeaIndustryInfo implements Serializable {

    int id;//ID
    String title;//标题
    String content;//内容
    /**
     * Creation time is a string, so sorting by it is textual unless it is parsed.
     */
    String createTime;//创建时间

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "TeaIndustryInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
