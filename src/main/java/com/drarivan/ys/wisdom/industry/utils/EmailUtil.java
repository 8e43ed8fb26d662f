/*
 * Checks text against a simple email pattern.
 */
package com.drarivan.ys.wisdom.industry.utils;

/**
 * 邮箱
 */
public class EmailUtil {

    /**
     * 是否为邮箱地址
     */
    public static boolean isEmail(String email) {
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
