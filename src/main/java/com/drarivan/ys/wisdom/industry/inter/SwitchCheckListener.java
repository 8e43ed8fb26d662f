/*
 * Reports a switch toggle with its position, checked state and item.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface SwitchCheckListener {
    void checkClick(int pos, boolean isCheck, Object object);
}
