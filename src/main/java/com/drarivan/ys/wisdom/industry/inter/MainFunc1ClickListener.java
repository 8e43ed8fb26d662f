/*
 * Reports which of four function entries was tapped.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface MainFunc1ClickListener {
    void func1Click();
    void func2Click();
    void func3Click();
    void func4Click();
}
