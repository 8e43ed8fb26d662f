/*
 * Read-only contact details (phone, email, web address, street address), all plain text with
 * getters only; nothing here checks their format.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 联系我们信息
 */
public class ContactInfo implements Serializable {

    String phone;//电话
    String email;//邮箱
    String url;//网址
    String site;//地址

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUrl() {
        return url;
    }

    public String getSite() {
        return site;
    }
}
