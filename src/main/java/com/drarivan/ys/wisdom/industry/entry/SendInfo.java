/*
 * Holds a shorter sent-document record as a serializable bean: an id, an int document number, the
 * creator's id and name, a sample file's size, name and path, the file text and the creation time.
 * Fields are package-private, the getters and setters pass values through unchanged, and toString
 * at the end prints every field.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

public class SendInfo implements Serializable {

    /**
     * There are no initializers, so strings start as null and numbers as 0. SendDetailInfo instead
     * starts its strings empty, so code moving data from here into that class may carry nulls
     * across.
     */
    long id;
    int sendfileidno;
    long createid;
    String createname;
    String sampleFileSize;
    String sampleName;
    String samplepath;
    String filetext;
    String createtime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Bean property names follow these method names, so the property is sendfileidno, not
     * sendFileIdNo; this matters to anything that binds by property name.
     */
    public int getSendfileidno() {
        return sendfileidno;
    }

    public void setSendfileidno(int sendfileidno) {
        this.sendfileidno = sendfileidno;
    }

    public long getCreateid() {
        return createid;
    }

    public void setCreateid(long createid) {
        this.createid = createid;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getSampleFileSize() {
        return sampleFileSize;
    }

    public void setSampleFileSize(String sampleFileSize) {
        this.sampleFileSize = sampleFileSize;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public String getSamplepath() {
        return samplepath;
    }

    public void setSamplepath(String samplepath) {
        this.samplepath = samplepath;
    }

    public String getFiletext() {
        return filetext;
    }

    public void setFiletext(String filetext) {
        this.filetext = filetext;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public String toString() {
        // String fields are quoted, so an unset name prints as createname='null'.
        return "SendInfo{" +
                "id=" + id +
                ", sendfileidno=" + sendfileidno +
                ", createid=" + createid +
                ", createname='" + createname + '\'' +
                ", sampleFileSize='" + sampleFileSize + '\'' +
                ", sampleName='" + sampleName + '\'' +
                ", samplepath='" + samplepath + '\'' +
                ", filetext='" + filetext + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
