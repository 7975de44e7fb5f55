/*
 * Receives battery-changed broadcasts and writes each change of plug state as a row in
 * ChargingStateTable. It reads and writes the owning logger's lastChargingState, so repeated
 * broadcasts with the same plug value add no rows. The logger sets that field to -1 before
 * registering this receiver, and the plugin gives the logger its database adapter before it
 * starts.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BatteryManager;

public class ChargingStatePluginImpl$ChargingStateDataLogger$BatteryNotificationReceiver extends BroadcastReceiver
{
	private ChargingStatePluginImpl$ChargingStateDataLogger dataLogger;

	public ChargingStatePluginImpl$ChargingStateDataLogger$BatteryNotificationReceiver(ChargingStatePluginImpl$ChargingStateDataLogger logger)
	{
		dataLogger = logger;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		dataLogger.logger.a("BatteryNotificationReceiver.onReceive() received a broadcast.");
		if(intent.hasExtra(BatteryManager.EXTRA_PLUGGED))
		{
			int chargeState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			if(chargeState != dataLogger.lastChargingState)
			{
				dataLogger.lastChargingState = chargeState;
				dataLogger.logger.b("New charging state notification received.");
				//only log the charging state if it's changed
				try
				{
					ContentValues values = new ContentValues();
					
					values.put("state", chargeState);
					// Stored in whole seconds, the unit the query helper compares against interval
					// bounds.
					values.put("timestamp", (System.currentTimeMillis()/1000));
					long rowId = dataLogger.dbAdapter._database.insert("ChargingStateTable", null, values);
					
					dataLogger.logger.a("Inserted new row.  rowid=" + rowId);
					
					//update the component timestamp
					dataLogger.dbAdapter.updateComponentTimestamp(dataLogger.plugin.componentName, (System.currentTimeMillis()/1000));
				}
				catch(SQLiteException e)
				{
					// lastChargingState was already updated above, so a failed insert is not
					// retried when the next broadcast carries the same state.
					dataLogger.logger.e("Failed to log battery event.", e);
				}
			}
			else
			{
				dataLogger.logger.a("Duplicate charging state notification received.");
			}
		}
	}
}
