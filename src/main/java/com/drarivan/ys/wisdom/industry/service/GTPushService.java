package com.drarivan.ys.wisdom.industry.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，交给个推SDK启动
 */
public class GTPushService extends PushService {
}
