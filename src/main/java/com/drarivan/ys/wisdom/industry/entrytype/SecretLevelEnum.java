/*
 * Pairs the classification codes 1 to 4 with their labels. getStateInfos lists the labels for
 * display, and the two stateof overloads map a code or a label back to its constant.
 */
package com.drarivan.ys.wisdom.industry.entrytype;

/**
 * 密级：
 *      1:  正常;
 *      2:机密;
 *      3:绝密;
 *      4:绝密.核心;
 *
 * 方便页面显示
 *     <item>正常</item>
 *     <item>机密</item>
 *     <item>绝密</item>
 *     <item>绝密.核心</item>
 *
 */

public enum SecretLevelEnum {

    SECRET_LEVEL_1(1,"正常"),

    SECRET_LEVEL_2(2,"机密"),

    SECRET_LEVEL_3(3,"绝密"),

    SECRET_LEVEL_4(4,"绝密.核心")

    ;

    private Integer status;
    private String stateInfo;

    SecretLevelEnum(Integer status, String stateInfo) {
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
        // Fills the array in declaration order, so index i holds the label for code i+1. For
        // example, index 0 is 正常 and index 3 is 绝密.核心, so a list position must have 1 added to get
        // the code.
        String[] stateInfos=new String[SecretLevelEnum.values().length];
        for (int i=0;i<SecretLevelEnum.values().length;i++){
            stateInfos[i]=SecretLevelEnum.values()[i].getStateInfo();
        }
        return stateInfos;
    }

    /**
     * Unboxes getStatus() for the comparison, and returns null for any code outside 1 to 4.
     */
    public static SecretLevelEnum stateof(int status){
        for (SecretLevelEnum sle:SecretLevelEnum.values()){
            if (sle.getStatus()== status)
                return sle;
        }
        return null;
    }

    /**
     * Needs an exact, case-sensitive match with a label. A null argument makes equals return false
     * for every constant, so the result is null.
     */
    public static SecretLevelEnum stateof(String stateInfo){
        for (SecretLevelEnum sle:SecretLevelEnum.values()){
            if (sle.getStateInfo().equals(stateInfo))
                return sle;
        }
        return null;
    }
}
