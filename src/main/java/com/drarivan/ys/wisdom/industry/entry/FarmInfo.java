package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 三农信息
 */
public class FarmInfo implements Serializable {
}
