package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 溯源投入品信息
 */
public class TraceInputInfo implements Serializable {
}
