/*
 * Holds one delivery address and exposes only getters. Nothing in the class assigns its fields,
 * and being Serializable lets a whole instance go into an Intent or Bundle extra.
 */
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

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public int getStatus() {
        return status;
    }
}
