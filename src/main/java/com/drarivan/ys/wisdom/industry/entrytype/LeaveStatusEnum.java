/*
 * Pairs the codes 0 to 3 for a leave form's state with their labels, and stateOf maps a stored
 * code back to a constant.
 */
package com.drarivan.ys.wisdom.industry.entrytype;

/**
 * 请假单状态：0待处理;  1已完成;  2驳回;   3作废;
 *
 */

public enum  LeaveStatusEnum {

    STATUS_0(0,"待处理"),

    STATUS_1(1,"已完成"),

    STATUS_2(2,"驳回"),

    STATUS_3(3,"作废"),

    ;

    private Integer status;
    private String stateInfo;

    LeaveStatusEnum(Integer status, String stateInfo) {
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
     * Returns the first constant whose code equals index, or null for codes outside 0 to 3, such
     * as -1 or 4.
     */
    public static LeaveStatusEnum stateOf(int index) {
        for (LeaveStatusEnum state: values()) {
            if (state.getStatus() == index) {
                return state;
            }
        }
        return null;
    }
}
