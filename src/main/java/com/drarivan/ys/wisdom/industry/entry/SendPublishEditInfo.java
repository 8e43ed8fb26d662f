/*
 * Carries the fields of an edit to a sent document: sid, the secret and emergency levels as ints,
 * the file text, an office lead id, and a user id with a name. All setters come before the
 * getters, and each only stores or returns its field; toString prints everything.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

public class SendPublishEditInfo implements Serializable {

    long sid;
    int secretLevel;
    int emergencyLevel;
    String fileText;
    long officeLeadId;
    long userId;
    /**
     * The field is spelled Name with a capital N, but its accessors are getName and setName, so
     * the bean property is name. The lowercase parameter in setName does not shadow the field,
     * which is why that assignment needs no this.
     */
    String Name;

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSecretLevel(int secretLevel) {
        this.secretLevel = secretLevel;
    }

    public void setEmergencyLevel(int emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public void setFileText(String fileText) {
        this.fileText = fileText;
    }

    public void setOfficeLeadId(long officeLeadId) {
        this.officeLeadId = officeLeadId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getSid() {
        return sid;
    }

    public int getSecretLevel() {
        return secretLevel;
    }

    public int getEmergencyLevel() {
        return emergencyLevel;
    }

    public String getFileText() {
        return fileText;
    }

    public long getOfficeLeadId() {
        return officeLeadId;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String toString() {
        // Prints the name under the label Name, matching the field's spelling rather than the
        // property's.
        return "SendPublishEditInfo{" +
                "sid=" + sid +
                ", secretLevel=" + secretLevel +
                ", emergencyLevel=" + emergencyLevel +
                ", fileText='" + fileText + '\'' +
                ", officeLeadId=" + officeLeadId +
                ", userId=" + userId +
                ", Name='" + Name + '\'' +
                '}';
    }
}
