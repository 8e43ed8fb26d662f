/*
 * Reports which payment option was tapped, Alipay or WeChat Pay.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface AlipayClickListener {
    void alipayClick();
    void wxpayClick();
}
