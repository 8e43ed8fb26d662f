package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 产业新闻信息
 */
public class IndustryNewsInfo implements Serializable {
}
