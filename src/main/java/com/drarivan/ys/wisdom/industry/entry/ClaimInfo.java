package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 地块信息
 */
public class ClaimInfo implements Serializable {
}
