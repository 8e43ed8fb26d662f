/*
 * Holds a custom permission name as a string constant for code.
 */
package com.drarivan.ys.wisdom.industry;

public final class Manifest {
    public static final class permission {
        public static final String industry = "getui.permission.GetuiService.com.xxh.ys.wisdom.industry";
    }
}
