/*
 * Base class whose ride writes one debug log line through LogUtil.
 */
package com.drarivan.ys.wisdom.industry.test;

import com.drarivan.ys.wisdom.industry.utils.LogUtil;

public class Cycle {

	public void ride(){
		LogUtil.LogD("Cycle ride!");
	}
}
