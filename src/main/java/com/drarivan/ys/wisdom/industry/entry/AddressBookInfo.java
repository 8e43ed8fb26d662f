/*
 * Holds one contact-book entry with getters and a toString. Nothing in the class assigns its
 * fields, and Serializable lets an instance travel whole in an Intent or Bundle.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 通讯录信息
 */
public class AddressBookInfo implements Serializable {

    String name;//姓名
    String unit;//单位
    String position;//职位
    String phone;//电话
    String email;//邮箱
    String address;//地址
    String remark;//备注
    long createId;//创建人ID
    String createName;//创建人
    /**
     * This is an int flag rather than a boolean. The code here does not fix which values mean
     * shared.
     */
    int isShare;//是否共享

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public int getIsShare() {
        return isShare;
    }

    /**
     * Concatenates the contact's fields into one line in the form AddressBookInfo{...}. A null
     * string field prints as null inside its quotes.
     */
    @Override
    public String toString() {
        return "AddressBookInfo{" +
                "name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", position='" + position + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", remark='" + remark + '\'' +
                ", createId=" + createId +
                ", createName='" + createName + '\'' +
                ", isShare=" + isShare +
                '}';
    }
}
