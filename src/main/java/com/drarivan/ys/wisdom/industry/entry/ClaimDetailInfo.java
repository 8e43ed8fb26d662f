package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 地块详情信息
 */
public class ClaimDetailInfo implements Serializable {
}
