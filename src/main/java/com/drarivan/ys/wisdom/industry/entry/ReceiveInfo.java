package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 收文信息
 */
public class ReceiveInfo implements Serializable {
}
