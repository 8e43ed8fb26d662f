package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 请假审批记录信息
 */
public class AskLeaveOperateRecordInfo implements Serializable {
}
