/*
 * Pairs the leave-kind codes 1 to 4 with their labels, and stateOf turns a stored code into a
 * constant.
 */
package com.drarivan.ys.wisdom.industry.entrytype;

/**
 * 请假类型：
 *          1事假;
 *          2病假;
 *          3年假;
 *          4调休;
 *
 */

public enum  LeaveTypeEnum {

    STATUS_1(1,"事假"),

    STATUS_2(2,"病假"),

    STATUS_3(3,"年假"),

    STATUS_4(4,"调休"),

    ;

    private Integer status;
    private String stateInfo;

    LeaveTypeEnum(Integer status, String stateInfo) {
        this.status = status;
        this.stateInfo = stateInfo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    /**
     * Codes start at 1, so stateOf(0) finds no match and returns null, the same as stateOf(5).
     */
    public static LeaveTypeEnum stateOf(int index) {
        for (LeaveTypeEnum state: values()) {
            if (state.getStatus() == index) {
                return state;
            }
        }
        return null;
    }


}
