/*
 * Subclass of Cycle whose ride override does nothing, so the parent's log line is skipped.
 */
package com.drarivan.ys.wisdom.industry.test;

public class Unicycle extends Cycle {
	@Override
	public void ride(){
	}
}
