/*
 * Wraps a network response: success flag, message, untyped payload, total page count and a
 * login-validity flag, all settable.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 网络请求返回信息
 */
public class RequestInfo implements Serializable {

    boolean success;//是否成功
    String msg;//返回信息
    Object object;//返回数据
    int totalPage;//总页数
    /**
     * Defaults to true, so a response that never sets this field counts as a valid login; only an
     * explicit false marks the login as invalid.
     */
    boolean valid = true;//登录是否有效

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
