/*
 * Carries one pick appointment record as a mutable, serializable bean. It holds appointment
 * contact, count, status and audit values, camera, image and location details, two aisle numbers,
 * several time strings, and the pick, product, order and user ids. The fields have no access
 * modifier, so other classes in this package can read or write them directly as well as through
 * the getter and setter pairs. No accessor validates or converts a value. toString lists every
 * field.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

public class PickDetailInfo implements Serializable {
    /**
     * Two status values, 0 and 1. No field here is limited to them, so the int status and audit
     * fields accept any value.
     */
    public  static final int ORDER_STATUS_REFUSE = 0 ;
    public  static final int ORDER_STATUS_AGREE = 1 ;

    /**
     * Without initialisers, numeric fields start at 0 and text fields start at null until set.
     */
    int appointmentAudit ;
    String appointmentName ;
    int appointmentNumber ;
    String appointmentPhone ;
    int appointmentStatus;
    String appointmentTime ;
    long cameraId ;
    String creationTime ;
    String endTime ;
    String image ;
    String introduce ;
    String location ;
    String name;
    int numberAisle ;
    String phone ;
    long pickId;
    long pickProductId ;
    /**
     * Spelled all in lower case, unlike pickOrderNumber in PickInfo, and the accessors follow that
     * spelling (getPickordernumber). Bean tools that derive property names from getters therefore
     * see pickordernumber here but pickOrderNumber in PickInfo, while both toString methods print
     * pickOrderNumber.
     */
    long pickordernumber;
    String remarks ;
    int simulateAisle;
    String startTime ;
    String updateName ;
    String updateTime ;
    long userId ;
    String userRemarks ;

    /**
     * Each getter and setter pair below reads or assigns one field. A setter replaces the value
     * outright with no range check, so an unknown status or audit code is stored as passed.
     */
    public int getAppointmentAudit() {
        return appointmentAudit;
    }

    public void setAppointmentAudit(int appointmentAudit) {
        this.appointmentAudit = appointmentAudit;
    }

    public String getAppointmentName() {
        return appointmentName;
    }

    public void setAppointmentName(String appointmentName) {
        this.appointmentName = appointmentName;
    }

    public int getAppointmentNumber() {
        return appointmentNumber;
    }

    /**
     * There is no lower bound, so a negative count is stored as is.
     */
    public void setAppointmentNumber(int appointmentNumber) {
        this.appointmentNumber = appointmentNumber;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    /**
     * The appointment, creation, start, end and update times are stored as unparsed strings, so
     * their format is whatever the caller supplied.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public long getCameraId() {
        return cameraId;
    }

    public void setCameraId(long cameraId) {
        this.cameraId = cameraId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * name and phone are separate from appointmentName and appointmentPhone; setting one pair
     * leaves the other pair unchanged.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * numberAisle and simulateAisle are independent ints; nothing here keeps one within the other.
     */
    public int getNumberAisle() {
        return numberAisle;
    }

    public void setNumberAisle(int numberAisle) {
        this.numberAisle = numberAisle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getPickId() {
        return pickId;
    }

    public void setPickId(long pickId) {
        this.pickId = pickId;
    }

    public long getPickProductId() {
        return pickProductId;
    }

    public void setPickProductId(long pickProductId) {
        this.pickProductId = pickProductId;
    }

    public long getPickordernumber() {
        return pickordernumber;
    }

    public void setPickordernumber(long pickordernumber) {
        this.pickordernumber = pickordernumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSimulateAisle() {
        return simulateAisle;
    }

    public void setSimulateAisle(int simulateAisle) {
        this.simulateAisle = simulateAisle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * userId, the pick ids and the appointment fields have the same names and types as in
     * PickInfo. The only exception is the order number spelling.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    @Override
    public String toString() {
        // Prints the pickordernumber field under the key pickOrderNumber, the same key PickInfo
        // uses. Quoted text fields show as 'null' when unset.
        return "PickDetailInfo{" +
                "appointmentAudit=" + appointmentAudit +
                ", appointmentName='" + appointmentName + '\'' +
                ", appointmentNumber=" + appointmentNumber +
                ", appointmentPhone='" + appointmentPhone + '\'' +
                ", appointmentStatus=" + appointmentStatus +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", cameraId=" + cameraId +
                ", creationTime='" + creationTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", image='" + image + '\'' +
                ", introduce='" + introduce + '\'' +
                ", location='" + location + '\'' +
                ", name='" + name + '\'' +
                ", numberAisle=" + numberAisle +
                ", phone='" + phone + '\'' +
                ", pickId=" + pickId +
                ", pickProductId=" + pickProductId +
                ", pickOrderNumber=" + pickordernumber +
                ", remarks='" + remarks + '\'' +
                ", simulateAisle=" + simulateAisle +
                ", startTime='" + startTime + '\'' +
                ", updateName='" + updateName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userId=" + userId +
                ", userRemarks='" + userRemarks + '\'' +
                '}';
    }
}
