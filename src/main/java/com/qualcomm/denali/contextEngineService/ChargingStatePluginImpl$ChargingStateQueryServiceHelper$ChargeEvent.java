/*
 * Holds one logged charging state and its timestamp in seconds.
 */
package com.qualcomm.denali.contextEngineService;

//Charge event definition
public class ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent
{
	public int nChargeState;
	public int nTimestamp;
}
