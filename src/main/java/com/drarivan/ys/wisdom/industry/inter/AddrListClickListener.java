/*
 * Receives taps on an address row, its edit control or its delete control.
 */
package com.drarivan.ys.wisdom.industry.inter;

import com.drarivan.ys.wisdom.industry.entry.AddrInfo;

public interface AddrListClickListener {
    void itemClick(int pos, AddrInfo addrInfo);
    void edtClick(int pos, AddrInfo addrInfo);
    void deleteClick(int pos, AddrInfo addrInfo);
}
