package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 公告信息
 */
public class AnnouncementInfo implements Serializable {
}
