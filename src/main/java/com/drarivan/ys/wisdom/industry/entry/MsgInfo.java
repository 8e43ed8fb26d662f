/*
 * Read-only message with a business type name and content text; toString quotes both.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 消息信息
 */
public class MsgInfo implements Serializable {

    String businessTypeName;//业务类型名称
    String content;//消息内容

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MsgInfo{" +
                "businessTypeName='" + businessTypeName + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
