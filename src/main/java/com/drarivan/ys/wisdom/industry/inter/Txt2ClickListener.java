/*
 * Reports a text tap with its list position and item.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface Txt2ClickListener {
    void txtClick(int pos, Object object);
}
