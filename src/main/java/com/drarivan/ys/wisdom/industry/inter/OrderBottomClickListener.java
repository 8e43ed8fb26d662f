/*
 * Reports taps on a phone control and on six numbered function controls.
 */
package com.drarivan.ys.wisdom.industry.inter;

public interface OrderBottomClickListener {
    void phoneClick();
    void func1Click();
    void func2Click();
    void func3Click();
    void func4Click();
    void func5Click();
    void func6Click();
}
