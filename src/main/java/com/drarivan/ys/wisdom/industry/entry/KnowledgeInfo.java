package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 知识库信息
 */
public class KnowledgeInfo implements Serializable {
}
