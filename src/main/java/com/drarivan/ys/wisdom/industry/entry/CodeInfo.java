package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 验证码信息
 */
public class CodeInfo implements Serializable {
}
