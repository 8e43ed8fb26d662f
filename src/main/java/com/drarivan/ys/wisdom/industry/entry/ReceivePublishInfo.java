/*
 * Read-only record of a new incoming document: sending unit and person, the creator's ID and name,
 * title, main recipient, and one attachment's name, size and path. It has getters only, and
 * toString prints every field with string values quoted.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 新增收文信息
 */
public class ReceivePublishInfo implements Serializable {

    String visitCompany;//来文单位
    String visitName;//来文人
    long createId;//创建人ID
    String createName;//创建人
    String title;//标题
    String main;//主送
    String fileName;//附件名称
    /**
     * Size is text, so numeric comparison or unit handling needs parsing by the reader.
     */
    String fileSize;//附件大小
    /**
     * Path and file name are kept apart, and nothing here checks that they refer to the same file.
     */
    String accessoryPath;//附件路径

    public String getVisitCompany() {
        return visitCompany;
    }

    public String getVisitName() {
        return visitName;
    }

    public long getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getTitle() {
        return title;
    }

    public String getMain() {
        return main;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getAccessoryPath() {
        return accessoryPath;
    }

    @Override
    public String toString() {
        return "ReceivePublishInfo{" +
                "visitCompany='" + visitCompany + '\'' +
                ", visitName='" + visitName + '\'' +
                ", createId=" + createId +
                ", createName='" + createName + '\'' +
                ", title='" + title + '\'' +
                ", main='" + main + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", accessoryPath='" + accessoryPath + '\'' +
                '}';
    }
}
