/*
 * Read-only record of a new outgoing document: creator ID and name, sender ID and name, title, and
 * one attachment's size, name and path. It has getters only, and toString prints every field with
 * string values quoted.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 新增发文信息
 */
public class SendPublishBaseInfo implements Serializable {

    long createId;//创建人ID
    String createName;//创建人
    /**
     * Attachment size is text, so totals or comparisons need parsing first.
     */
    String sampleFileSize;//附件大小
    String sampleName;//附件名称
    String samplePath;//附件路径
    /**
     * The sender is stored separately from the creator, and nothing here ties sendPersonId to
     * createId.
     */
    long sendPersonId;//发文人ID
    String sendPersonName;//发文人
    String title;//标题

    public long getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getSampleFileSize() {
        return sampleFileSize;
    }

    public String getSampleName() {
        return sampleName;
    }

    public String getSamplePath() {
        return samplePath;
    }

    public long getSendPersonId() {
        return sendPersonId;
    }

    public String getSendPersonName() {
        return sendPersonName;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "SendPublishBaseInfo{" +
                "createId=" + createId +
                ", createName='" + createName + '\'' +
                ", sampleFileSize='" + sampleFileSize + '\'' +
                ", sampleName='" + sampleName + '\'' +
                ", samplePath='" + samplePath + '\'' +
                ", sendPersonId=" + sendPersonId +
                ", sendPersonName='" + sendPersonName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
