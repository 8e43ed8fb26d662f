package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 个推通知信息
 */
public class GTNetePushInfo implements Serializable {
}
