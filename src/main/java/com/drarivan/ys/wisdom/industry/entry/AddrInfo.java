package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 地址信息
 */
public class AddrInfo implements Serializable {

    int addressId;//地址ID
    String userName;//收货人
    String userPhone;//联系电话
    String userAdress;//地址
    int status;//是否默认地址

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(String userAdress) {
        this.userAdress = userAdress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AddrInfo{" +
                "addressId=" + addressId +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userAdress='" + userAdress + '\'' +
                ", status=" + status +
                '}';
    }
}
