package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 请假类型
 */
public class LeaveTypeInfo implements Serializable {
}
