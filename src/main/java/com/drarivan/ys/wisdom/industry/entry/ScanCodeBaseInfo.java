/*
 * Read-only scanned code content: an integer type and an untyped object that needs a cast.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 二维码信息
 */
public class ScanCodeBaseInfo implements Serializable {

    int type;//类型
    Object object;//内容

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
