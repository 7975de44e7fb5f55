/*
 * Plain pair of start and end times that bounds a window for the charge-time calculations.
 */
package com.qualcomm.denali.contextEngineService;

//Time Interval
public class ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval
{
	public int nStartTime;
	public int nEndTime;

	public ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval(int start, int end)
	{
		nStartTime = start;
		nEndTime = end;
	}
}
