/*
 * Reports a text tap with no arguments.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface TxtClickListener {
    void txtClick();
}
