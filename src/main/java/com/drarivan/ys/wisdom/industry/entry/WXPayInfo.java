package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 微信支付信息
 */
public class WXPayInfo implements Serializable {
}
