package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 购买的商品信息
 */
public class ShopCartInfo implements Serializable {
}
