/*
 * Creates directory trees and deletes files or directories recursively.
 */
package com.drarivan.ys.wisdom.industry.utils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtil {

    /**
     * 生成文件夹，若文件夹已经存在则不再新建
     *
     * @param path 文件夹路径
     */
    public static void cretaFileDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
    }

    /**
     * 删除文件或文件夹（包括其中的全部内容）
     *
     * @param file 文件或文件夹
     */
    public static void deleteDirByFile(File file) {
        // listFiles returns null for a plain file, so the recursion ends there and only delete
        // runs. Children are deleted first because a non-empty directory cannot be deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteDirByFile(child);
            }
        }
        file.delete();
    }
}
