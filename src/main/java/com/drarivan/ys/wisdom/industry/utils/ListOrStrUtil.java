/*
 * Empty utility class with no fields or methods.
 */
package com.drarivan.ys.wisdom.industry.utils;

public class ListOrStrUtil {
}
