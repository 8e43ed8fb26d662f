/*
 * Describes one sent-document record in full as a serializable bean. It covers document number,
 * secret and emergency levels, creator, an attached sample file's size, name and path, the file
 * text, and four parallel roles (send person, office lead, branched lead, director lead), each
 * with a long id, an int state and a remark. Every field starts at 0 or an empty string (state
 * through the int default), so getters on a freshly built instance return no null until a setter
 * is handed null. Getters and setters only copy values, and toString dumps every field for
 * logging.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form's identity is computed from the field
 * list; changing any field changes it.
 */
public class SendDetailInfo implements Serializable {

    @Override
    public String toString() {
        // Labels match the field names and string fields are quoted. state is quoted too although
        // it is an int, so state 2 prints as state='2'. The role ids and states come first in the
        // order send person, office lead, branched lead, director lead, and the four remarks are
        // grouped at the end after title.
        return "SendDetailInfo{" +
                "id=" + id +
                ", sendFileIdNo=" + sendFileIdNo +
                ", secretLevel=" + secretLevel +
                ", emergencyLevel=" + emergencyLevel +
                ", createId=" + createId +
                ", createName='" + createName + '\'' +
                ", sampleFileSize='" + sampleFileSize + '\'' +
                ", sampleName='" + sampleName + '\'' +
                ", samplePath='" + samplePath + '\'' +
                ", fileText='" + fileText + '\'' +
                ", sendPersonId=" + sendPersonId +
                ", sendPersonName='" + sendPersonName + '\'' +
                ", sendPersonState=" + sendPersonState +
                ", officeLeadId=" + officeLeadId +
                ", officeLeadState=" + officeLeadState +
                ", branchedLeadId=" + branchedLeadId +
                ", branchedLeadState=" + branchedLeadState +
                ", directorLeadId=" + directorLeadId +
                ", directorLeadState=" + directorLeadState +
                ", dendDepartment=" + dendDepartment +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", pigeonholeState=" + pigeonholeState +
                ", state='" + state + '\'' +
                ", sendFileUserId=" + sendFileUserId +
                ", title='" + title + '\'' +
                ", sendPersonRemark='" + sendPersonRemark + '\'' +
                ", officeLeadRemark='" + officeLeadRemark + '\'' +
                ", branchedLeadRemark='" + branchedLeadRemark + '\'' +
                ", directorLeadRemark='" + directorLeadRemark + '\'' +
                '}';
    }

    /**
     * Package-private fields are initialized in place. These initializers run on every
     * construction before any setter can be called, so a new instance has id 0 and empty strings.
     */
    long id = 0;
    /**
     * sendFileIdNo is a String here, while the similarly named sendfileidno in SendInfo is an int,
     * so copying between the two needs a conversion.
     */
    String sendFileIdNo = "";
    /**
     * secretLevel and emergencyLevel are plain ints with no range enforced, so any int, including
     * a negative one, is stored as given.
     */
    int secretLevel = 0;
    int emergencyLevel = 0;
    long createId = 0;
    String createName = "";
    /**
     * sampleFileSize is text, not a number, so the size is kept verbatim in whatever format the
     * caller writes.
     */
    String sampleFileSize = "";
    String sampleName = "";
    String samplePath = "";
    String fileText = "";
    /**
     * Each role pairs a long id with an int state. An id of 0 is what an unassigned role holds by
     * default, and it cannot be told apart here from a real id of 0.
     */
    long sendPersonId = 0;
    String sendPersonName = "";
    int sendPersonState = 0;
    long officeLeadId = 0;
    int officeLeadState = 0;
    long branchedLeadId = 0;
    int branchedLeadState = 0;
    long directorLeadId = 0;
    int directorLeadState = 0;
    /**
     * dendDepartment is a long kept under exactly this name; renaming it also renames its bean
     * property.
     */
    long dendDepartment = 0;
    /**
     * Times are stored as strings, so sorting or comparing them depends entirely on the format the
     * caller supplies.
     */
    String createTime = "";
    String updateTime = "";


    int pigeonholeState = 0;
    /**
     * state alone has no initializer, but as an int it still starts at 0, just like the
     * initialized fields.
     */
    int state;
    long sendFileUserId = 0;
    String title ="";
    /**
     * The four role remarks start as empty strings and are set independently of their role's
     * state.
     */
    String sendPersonRemark = "";
    String officeLeadRemark = "";
    String branchedLeadRemark = "";
    String directorLeadRemark = "";

    /**
     * The accessors from here on only read or assign their field; none checks or derives anything.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSendFileIdNo() {
        return sendFileIdNo;
    }

    public void setSendFileIdNo(String sendFileIdNo) {
        this.sendFileIdNo = sendFileIdNo;
    }

    public int getSecretLevel() {
        return secretLevel;
    }

    public void setSecretLevel(int secretLevel) {
        this.secretLevel = secretLevel;
    }

    public int getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(int emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public long getCreateId() {
        return createId;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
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

    public String getSamplePath() {
        return samplePath;
    }

    public void setSamplePath(String samplePath) {
        this.samplePath = samplePath;
    }

    public String getFileText() {
        return fileText;
    }

    public void setFileText(String fileText) {
        this.fileText = fileText;
    }

    public long getSendPersonId() {
        return sendPersonId;
    }

    public void setSendPersonId(long sendPersonId) {
        this.sendPersonId = sendPersonId;
    }

    public String getSendPersonName() {
        return sendPersonName;
    }

    public void setSendPersonName(String sendPersonName) {
        this.sendPersonName = sendPersonName;
    }

    public int getSendPersonState() {
        return sendPersonState;
    }

    public void setSendPersonState(int sendPersonState) {
        this.sendPersonState = sendPersonState;
    }

    public long getOfficeLeadId() {
        return officeLeadId;
    }

    public void setOfficeLeadId(long officeLeadId) {
        this.officeLeadId = officeLeadId;
    }

    public int getOfficeLeadState() {
        return officeLeadState;
    }

    public void setOfficeLeadState(int officeLeadState) {
        this.officeLeadState = officeLeadState;
    }

    public long getBranchedLeadId() {
        return branchedLeadId;
    }

    public void setBranchedLeadId(long branchedLeadId) {
        this.branchedLeadId = branchedLeadId;
    }

    public int getBranchedLeadState() {
        return branchedLeadState;
    }

    public void setBranchedLeadState(int branchedLeadState) {
        this.branchedLeadState = branchedLeadState;
    }

    public long getDirectorLeadId() {
        return directorLeadId;
    }

    public void setDirectorLeadId(long directorLeadId) {
        this.directorLeadId = directorLeadId;
    }

    public int getDirectorLeadState() {
        return directorLeadState;
    }

    public void setDirectorLeadState(int directorLeadState) {
        this.directorLeadState = directorLeadState;
    }

    public long getDendDepartment() {
        return dendDepartment;
    }

    public void setDendDepartment(long dendDepartment) {
        this.dendDepartment = dendDepartment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPigeonholeState() {
        return pigeonholeState;
    }

    public void setPigeonholeState(int pigeonholeState) {
        this.pigeonholeState = pigeonholeState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getSendFileUserId() {
        return sendFileUserId;
    }

    public void setSendFileUserId(long sendFileUserId) {
        this.sendFileUserId = sendFileUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendPersonRemark() {
        return sendPersonRemark;
    }

    public void setSendPersonRemark(String sendPersonRemark) {
        this.sendPersonRemark = sendPersonRemark;
    }

    public String getOfficeLeadRemark() {
        return officeLeadRemark;
    }

    public void setOfficeLeadRemark(String officeLeadRemark) {
        this.officeLeadRemark = officeLeadRemark;
    }

    public String getBranchedLeadRemark() {
        return branchedLeadRemark;
    }

    public void setBranchedLeadRemark(String branchedLeadRemark) {
        this.branchedLeadRemark = branchedLeadRemark;
    }

    public String getDirectorLeadRemark() {
        return directorLeadRemark;
    }

    public void setDirectorLeadRemark(String directorLeadRemark) {
        this.directorLeadRemark = directorLeadRemark;
    }
}
