/*
 * Carries a leave request's approval history as a list. The only member is a setter, and it stores
 * the caller's list reference without copying it.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 请假详情信息
 */
public class AskLeaveDetailInfo implements Serializable {

    List<AskLeaveOperateRecordInfo> askLeaveOperateRecordInfos;//审批记录

    public void setAskLeaveOperateRecordInfos(List<AskLeaveOperateRecordInfo> askLeaveOperateRecordInfos) {
        this.askLeaveOperateRecordInfos = askLeaveOperateRecordInfos;
    }
}
