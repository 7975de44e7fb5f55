/*
 * Controls the lifetime of the battery receiver and holds the state it shares with it. Start
 * resets lastChargingState, creates ChargingStateTable and then registers the receiver; Stop
 * unregisters it. The plugin fills in context and dbAdapter before calling Start, and Stop must
 * follow a Start because it unregisters the receiver that Start created.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;

class ChargingStatePluginImpl$ChargingStateDataLogger extends DenaliContextEngineRecurringTask
{
	ChargingStatePluginImpl$ChargingStateDataLogger(ChargingStatePluginImpl p)
	{
		plugin = p;
	}
	
	/**
	 * Initialize all the resources
	 */
	@Override
	public void Start()
	{
		logger.b("Start()");
		
		// -1 matches no plug value, so the first plug value seen after each start is logged as a
		// change.
		lastChargingState = -1;
		
		//create the charging state table if necessary
		try
		{
			DBUtil.create(dbAdapter._database, "ChargingStateTable", DenaliContextEngineConstants.ChargingStateTableSchema);
			logger.b("Creating ChargingStateTable");
		}
		catch(SQLiteException e)
		{
			// A failure here is only logged, and the receiver is still registered.
			logger.e("Failed to re-create ChargingStateTable", e);
		}
		
		//create the broadcast receiver			
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		receiver = new ChargingStatePluginImpl$ChargingStateDataLogger$BatteryNotificationReceiver(this);
		context.registerReceiver(receiver, filter);
	}
	
	@Override
	public void Stop()
	{
		logger.b("Stop");
		
		context.unregisterReceiver(receiver);
	}
	
	Context context;
	DenaliDBAdapter dbAdapter;

	//used to filter unneeded notifications
	int lastChargingState;
	//The broadcast receiver
	private ChargingStatePluginImpl$ChargingStateDataLogger$BatteryNotificationReceiver receiver;
	final ChargingStatePluginImpl plugin;
	//for logging
	public com.c.b.a_2 logger = com.c.b.b.a(ChargingStatePluginImpl$ChargingStateDataLogger.class);
}
