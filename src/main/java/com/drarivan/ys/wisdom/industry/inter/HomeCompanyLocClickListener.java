/*
 * Reports a tap on either of two location controls for an entry.
 */
package com.drarivan.ys.wisdom.industry.inter;

import com.drarivan.ys.wisdom.industry.entry.HomeCompanyInfo;

public interface HomeCompanyLocClickListener {
    void maxClick(HomeCompanyInfo homeCompanyInfo);
    void smallClick(HomeCompanyInfo homeCompanyInfo);
}
