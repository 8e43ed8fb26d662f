/*
 * Removes emoji-like characters from text by walking it one code point at a time.
 */
package com.drarivan.ys.wisdom.industry.utils;

/**
 * 过滤表情字符
 */
public class EmojiFilter {

    /**
     * 去掉字符串中的表情字符：基本多文种平面以外的字符，以及平面内的表情符号区段
     *
     * @param source 原字符串
     * @return 过滤后的字符串
     */
    public static String filter(String source) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < source.length()) {
            // Reading by code point keeps a surrogate pair together: U+1F600 takes two chars, so i
            // advances by 2 and the whole value is tested once.
            int codePoint = source.codePointAt(i);
            if (!isEmoji(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        // Everything above 0xFFFF is dropped, not only emoji, so characters outside the Basic
        // Multilingual Plane are removed as well.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)//杂项符号、装饰符号
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)//变体选择符
                || codePoint == 0x200D//零宽连接符
                || codePoint == 0x20E3;//组合用键帽符号
    }
}
