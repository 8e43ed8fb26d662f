/*
 * Pairs the account-type codes 0 to 3 with their labels. getStateInfos gives the labels in order
 * for display, and the two stateof overloads turn a code or a label back into a constant.
 */
package com.drarivan.ys.wisdom.industry.entrytype;

/**
 * 用户类型：
 *          0、未知账号
 *          1、管理员
 *          2、企业
 *          3、测试
 *
 */

public enum UserTypeEnum {

    USER_TYPE_ERROR(0,"未知账号"),

    USER_TYPE_ADMIN(1,"管理员"),

    USER_TYPE_COMPANY(2,"企业"),

    USER_TYPE_TEST(3,"测试"),

    ;

    private Integer status;
    private String stateInfo;

    UserTypeEnum(Integer status, String stateInfo) {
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
        // The codes start at 0 and are declared in order, so array index i is the label for code
        // i. For example, index 2 is 企业, and stateof(2) gives USER_TYPE_COMPANY.
        String[] stateInfos=new String[UserTypeEnum.values().length];
        for (int i=0;i<UserTypeEnum.values().length;i++){
            stateInfos[i]=UserTypeEnum.values()[i].getStateInfo();
        }
        return stateInfos;
    }

    /**
     * A code outside 0 to 3 returns null, not USER_TYPE_ERROR, so callers that want the code-0
     * constant as a fallback must supply it themselves.
     */
    public static UserTypeEnum stateof(int status){
        for (UserTypeEnum sle:UserTypeEnum.values()){
            if (sle.getStatus()== status)
                return sle;
        }
        return null;
    }

    /**
     * Uses an exact equals match on the label, so a null or unrecognised label gives null.
     */
    public static UserTypeEnum stateof(String stateInfo){
        for (UserTypeEnum sle: UserTypeEnum.values()){
            if (sle.getStateInfo().equals(stateInfo))
                return sle;
        }
        return null;
    }
}
