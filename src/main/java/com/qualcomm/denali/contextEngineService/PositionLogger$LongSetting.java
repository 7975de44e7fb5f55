/*
 * One long value, read and written through PositionLogger's named settings.
 */
package com.qualcomm.denali.contextEngineService;

interface PositionLogger$LongSetting {
	
	public long getValue();

	public void setValue(long desiredValue);
}
