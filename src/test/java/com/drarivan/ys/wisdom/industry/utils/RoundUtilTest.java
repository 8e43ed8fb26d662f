package com.drarivan.ys.wisdom.industry.utils;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/**
 * RoundUtil rounds the decimal that a double or float shows, not the binary value just below it.
 */
public class RoundUtilTest {

    @Test
    public void halfUpRoundsTheShownDecimal() {
        assertEquals(2.68, RoundUtil.round(2.675, 2, BigDecimal.ROUND_HALF_UP), 0);
        assertEquals(1.01f, RoundUtil.round(1.005f, 2, BigDecimal.ROUND_HALF_UP), 0);
    }
}
