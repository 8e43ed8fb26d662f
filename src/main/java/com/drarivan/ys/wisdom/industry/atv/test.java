/*
 * Declares a public final class with one empty no-argument method.
 */
package com.drarivan.ys.wisdom.industry.atv;

public final class test {
    public void tests(){
    }
}
