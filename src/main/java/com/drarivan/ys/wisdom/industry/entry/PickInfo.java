/*
 * Carries the short form of a pick appointment: its audit and status values, contact name and
 * phone, head count, appointment time, and the pick, product, order and user ids. Its ten fields
 * have the same names and types as ten fields of PickDetailInfo, except that the order number is
 * spelled pickOrderNumber here. The two classes are independent, so moving data between them means
 * copying field by field. The fields are package-private, and the accessors do no checking.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

public class PickInfo implements Serializable {

    /**
     * Without initialisers, ints and longs start at 0 and strings start at null until set.
     */
    int appointmentAudit ;
    String appointmentName ;
    int appointmentNumber ;
    String appointmentPhone ;
    int appointmentStatus;
    String appointmentTime ;


    long pickId;
    long pickProductId ;
    /**
     * Camel-cased here, so its bean property name is pickOrderNumber rather than the
     * all-lower-case pickordernumber used in PickDetailInfo.
     */
    long pickOrderNumber ;
    long userId ;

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

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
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

    public long getPickOrderNumber() {
        return pickOrderNumber;
    }

    public void setPickOrderNumber(long pickOrderNumber) {
        this.pickOrderNumber = pickOrderNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Unset text fields print as 'null' inside their quotes.
        return "PickInfo{" +
                "appointmentAudit=" + appointmentAudit +
                ", appointmentName='" + appointmentName + '\'' +
                ", appointmentNumber=" + appointmentNumber +
                ", appointmentPhone='" + appointmentPhone + '\'' +
                ", appointmentStatus=" + appointmentStatus +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", pickId=" + pickId +
                ", pickProductId=" + pickProductId +
                ", pickOrderNumber=" + pickOrderNumber +
                ", userId=" + userId +
                '}';
    }
}
