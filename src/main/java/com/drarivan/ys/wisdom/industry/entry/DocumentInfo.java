package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 文档信息
 */
public class DocumentInfo implements Serializable {
}
