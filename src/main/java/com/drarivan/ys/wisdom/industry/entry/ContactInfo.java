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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    @Override
    public String toString() {
        return "ContactInfo{" +
                "phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", url='" + url + '\'' +
                ", site='" + site + '\'' +
                '}';
    }
}
