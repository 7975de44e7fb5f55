package com.qualcomm.denali.contextEngineService;

//Charge Time definition
public class ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime
{
	/**
	 * Both durations are in seconds.
	 */
	public int nChargingSeconds = 0; //time the device was on charge
	public int nObservedSeconds = 0; //time the info was confirmed for
	/**
	 * 0 means success. 1 means the POI matched no cluster or no overlapping duration was found, 3
	 * means the query was not built, and 4 means a SQLite error.
	 */
	public int nStatus = 0; //0 if ok, otherwise error code
}
