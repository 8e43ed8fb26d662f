/*
 * Holds the user's profile and session state: identity, contact data, status, roles, token, org
 * ID, and company-binding and login flags, all with getters and setters. Roles are kept in two
 * forms, an integer list and a comma-separated string for local storage. The no-argument
 * setRoleIdList and setRoleIds convert one form into the other. After changing one form, call the
 * matching converter before reading or saving the other form, or the two will disagree.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class UserInfo implements Serializable {

    int userId;//用户ID
    String username;//账号
    String name;//姓名
    int sex;//性别
    String face;//头像
    String password;//密码
    String email;//邮箱
    String mobile;//手机号
    int status;//状态
    /**
     * Can be null until it is set or rebuilt by setRoleIdList().
     */
    List<Integer> roleIdList;//角色ID列表
    String roleIds;//角色ID，逗号分隔，用于本地存储
    String createTime;//创建时间
    String token;//token
    int orgId;//用户类型
    boolean bindCompany;//是否绑定企业
    boolean login;//是否登录

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getRoleIdList() {
        return roleIdList;
    }

    public void setRoleIdList(List<Integer> roleIdList) {
        this.roleIdList = roleIdList;
    }

    /**
     * 由roleIds字符串生成角色ID列表
     */
    public void setRoleIdList() {
        // A fresh list replaces the old one, so after this call the list is never null, even when
        // roleIds is empty.
        roleIdList = new ArrayList<>();
        // Null or empty text gives an empty list. This check is needed because "".split(",")
        // yields one empty piece, and Integer.valueOf would reject it with NumberFormatException.
        if (roleIds == null || roleIds.equals("")) {
            return;
        }
        for (String id : roleIds.split(",")) {
            // Each piece must be a plain integer: "1,2,5" gives [1, 2, 5], and a trailing comma is
            // dropped by split. A space as in "1, 2", a leading comma or a non-number throws
            // NumberFormatException and leaves the list partly filled.
            roleIdList.add(Integer.valueOf(id));
        }
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    /**
     * 由角色ID列表生成逗号分隔的roleIds字符串
     */
    public void setRoleIds() {
        // The string is built from scratch each time, so a null list gives "" rather than null.
        StringBuilder builder = new StringBuilder();
        if (roleIdList != null) {
            for (Integer id : roleIdList) {
                // A comma goes before every element except the first, so [1, 2, 5] becomes "1,2,5"
                // and an empty list becomes "".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(id);
            }
        }
        roleIds = builder.toString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public boolean isBindCompany() {
        return bindCompany;
    }

    public void setBindCompany(boolean bindCompany) {
        this.bindCompany = bindCompany;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId=" + userId +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", face='" + face + '\'' +
                ", password='" + password + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", status=" + status +
                ", roleIdList=" + roleIdList +
                ", roleIds='" + roleIds + '\'' +
                ", createTime='" + createTime + '\'' +
                ", token='" + token + '\'' +
                ", orgId=" + orgId +
                ", bindCompany=" + bindCompany +
                ", login=" + login +
                '}';
    }
}
