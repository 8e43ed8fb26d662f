/*
 * Reports a text tap with its list position and item.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface ItemClickListener {
    void txtClick(int pos, Object object);
}
