/*
 * Pairs each business-type code with its display label, and stateOf turns a code back into its
 * constant.
 */
package com.drarivan.ys.wisdom.industry.entrytype;

/**
 * 业务类型:
 *      0、全部
 *      1、请假
 *      2、收文
 *      3、发文
 *      4、公告
 *      5、共享文档
 *
 */

public enum BusinessTypeEnum {

    LEAVE(1,"请假"),

    COLLECT(2,"收文"),

    SEND(3,"发文"),

    NOTICE(4,"公告"),

    FILE(5,"共享文档"),

    ALL(0,"全部"),

    ;

    private Integer status;
    private String stateInfo;

    BusinessTypeEnum(Integer status, String stateInfo) {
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
     * Scans values() in declaration order, where ALL (code 0) comes last. getStatus() is unboxed
     * for the == test, and a code with no constant, such as 6, returns null.
     */
    public static BusinessTypeEnum stateOf(int index) {
        for (BusinessTypeEnum state: values()) {
            if (state.getStatus() == index) {
                return state;
            }
        }
        return null;
    }
}
