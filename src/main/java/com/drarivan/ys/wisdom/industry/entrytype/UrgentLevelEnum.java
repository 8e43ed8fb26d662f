/*
 * Pairs the urgency codes 1 to 4 with their labels. getStateInfos gives the labels in order for
 * display, and the two stateof overloads map a code or a label back to its constant.
 */
package com.drarivan.ys.wisdom.industry.entrytype;

/**
 * 紧急程度：
 *      1:  平急;
 *      2:加急;
 *      3:特急;
 *      4:特提;
 *
 * 方便页面显示
 *     <item>平急</item>
 *     <item>加急</item>
 *     <item>特急</item>
 *     <item>特提</item>
 *
 */

public enum UrgentLevelEnum {

    SECRET_LEVEL_1(1,"平急"),

    SECRET_LEVEL_2(2,"加急"),

    SECRET_LEVEL_3(3,"特急"),

    SECRET_LEVEL_4(4,"特提")

    ;

    private Integer status;
    private String stateInfo;

    UrgentLevelEnum(Integer status, String stateInfo) {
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
     * 获取字符串数组
     */
    public static String[] getStateInfos(){
        // Labels follow declaration order, so index i holds the label for code i+1. For example,
        // index 0 is 平急 and index 3 is 特提, so a chosen list position plus 1 gives the code to
        // store.
        String[] stateInfos=new String[UrgentLevelEnum.values().length];
        for (int i=0;i<UrgentLevelEnum.values().length;i++){
            stateInfos[i]=UrgentLevelEnum.values()[i].getStateInfo();
        }
        return stateInfos;
    }

    /**
     * Returns the first constant with a matching code, for example SECRET_LEVEL_3 for 3, and null
     * for any code outside 1 to 4.
     */
    public static UrgentLevelEnum stateof(int status){
        for (UrgentLevelEnum sle:UrgentLevelEnum.values()){
            if (sle.getStatus()== status)
                return sle;
        }
        return null;
    }

    /**
     * Matches the label exactly with equals, so a null or unknown label returns null.
     */
    public static UrgentLevelEnum stateof(String stateInfo){
        for (UrgentLevelEnum sle: UrgentLevelEnum.values()){
            if (sle.getStateInfo().equals(stateInfo))
                return sle;
        }
        return null;
    }
}
