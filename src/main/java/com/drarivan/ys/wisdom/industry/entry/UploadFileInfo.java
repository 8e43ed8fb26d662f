package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 上传文件返回信息
 */
public class UploadFileInfo implements Serializable {
}
