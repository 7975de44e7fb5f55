/*
 * Writes Wifi callbacks to the owning WifiLogger's database. Each scan result becomes a
 * WifiScanTable row pointing at one WifiTable row per BSSID. Each connection becomes a
 * WifiConnectionTable row that is inserted on connect and updated on later state changes. run asks
 * WifiManager for a scan, and the results arrive later through onScanResultsAvailable. The ssid
 * and connectStartTime fields are shared between onNetworkStateChanged and recordConnection, and
 * together they identify the open connection row.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.wifi.ScanResult;

import com.qualcomm.denali.contextEngineService.dataAbstraction.WifiListener;
import com.qualcomm.denali.contextEngineService.dataAbstraction.WifiListener$NetworkState;
import com.qualcomm.denali.contextEngineService.dataAbstraction.WifiManager;

import java.util.List;

/**
 * Wifi scan results and connections are logged here.
 *
 */
final class WifiLogListener implements WifiListener, Runnable{

    /**
     * Time in seconds when the tracked connection began. Together with the info row, it selects
     * the row that later updates change.
     */
    private long connectStartTime;
    /**
     * Network string from the last accepted CONNECTED callback, or null when no connection is
     * being tracked.
     */
    private String ssid;
    private WifiLogger logger;
    
    WifiLogListener(final WifiLogger logger) {
        this.logger = logger;
    }
    
    @Override
    public final void run() {
        WifiLogger.privateLogger.debug("wifi start scan");
        WifiManager.theWifiManager().startScan();
    }
    
    /**
     * Looks up the WifiTable row whose bssid equals the tracked network string. If no such row
     * exists, nothing is written and the component timestamp is not updated.
     */
    private void recordConnection( WifiListener$NetworkState state) {
        
        final Cursor cursor;
        
        cursor = logger.dbAdapter._database.query( true,
                "WifiTable",
                new String[] { "rowid" }, "bssid= ?", new String[] { ssid }, null,
                null, null, null);

        cursor.moveToFirst();
        
        if( !cursor.isAfterLast()) {
            
            final ContentValues values = new ContentValues();
            values.put("infoRow", Integer.valueOf(cursor.getInt(0)));
            values.put("connectionStart", Long.valueOf(connectStartTime));
            
            final long curTime = System.currentTimeMillis()/1000L;
            // The end time is always set to now. A row inserted on connect therefore starts with
            // its end equal to its start or later, and each following update extends it.
            values.put("connectionEnd", Long.valueOf(curTime));
            values.put("connectionStartTow", Long.valueOf(CommonUtils.GetTOW(connectStartTime)));
            values.put("connectionEndTow",   Long.valueOf(CommonUtils.GetTOW(curTime)));
            
            try{
                // CONNECTED inserts a new row. Any other state updates the row matched by info row
                // and start time, so the start time must not change between the two calls.
                if( state == WifiListener$NetworkState.CONNECTED) {
                    logger.dbAdapter._database.insert("WifiConnectionTable", null, values);

                }else {
                    logger.dbAdapter._database.update( "WifiConnectionTable", values,
                            "infoRow =" + cursor.getInt(0) + " AND connectionStart= " + connectStartTime, null);
                }
            } catch (SQLiteException e) {
                WifiLogger.privateLogger.error("Error in WifiConnection table query",e);
            }
            
            logger.dbAdapter.updateComponentTimestamp(WifiLogger.COMPONENT_NAME, System.currentTimeMillis() / 1000);    
            
        }
        cursor.close();

    }

    @Override
    public final void onNetworkStateChanged(WifiListener$NetworkState state, String network) {
        
        if( state == WifiListener$NetworkState.CONNECTED) {
            if( network != null) {
                // This is the first connection or a switch of network. On a switch, the previous
                // row is closed with DISCONNECTED before the new network and start time are
                // recorded.
                if( ssid == null || !ssid.equals(network)) {
                    
                    if( ssid != null) {
                        recordConnection(WifiListener$NetworkState.DISCONNECTED);
                    }
                    
                    ssid = network;
                    connectStartTime = System.currentTimeMillis()/1000L;
                }else {
                    return; //still on the same network
                }
            } else {
                // A CONNECTED callback without a network name is ignored.
                return;
            }
        } else {
            // Any other state with no tracked network is ignored. Otherwise it falls through and
            // updates the open row.
            if( ssid == null) {
                return;
            }
        }
        
        recordConnection(state);
                
        // Clearing the field lets the next CONNECTED start a new row. Any other non-CONNECTED
        // state keeps it, so later callbacks keep extending the same row's end time.
        if( state == WifiListener$NetworkState.DISCONNECTED) {
            ssid = null;
        }
    }

    @Override
    public final void onScanResultsAvailable(List<ScanResult> list) {
        
        if(list != null) {
            
            Cursor cursor;
            // One timestamp is shared by every result in the batch, so a whole scan is stored
            // under the same second.
            final long timestamp = System.currentTimeMillis()/1000L;
            
            for(ScanResult result: list) {
                cursor = logger.dbAdapter._database.query( true,
                        "WifiTable",
                        new String[] { "rowid", "ssid" }, "bssid= ?", new String[] { String.valueOf(result.BSSID) }, null,
                        null, null, null);

                cursor.moveToFirst();

                if( !cursor.isAfterLast()) {
                    // An existing BSSID is rewritten only when its stored SSID differs from the
                    // scanned one.
                    if( cursor.getString( cursor.getColumnIndex("ssid")).compareTo(result.SSID) != 0) {
                        final ContentValues values = new ContentValues();
                        
                        values.put("bssid", result.BSSID);
                        values.put("ssid", result.SSID);
                        //Update only when needed
                        logger.dbAdapter._database.update( "WifiTable", values, "rowid =" + cursor.getInt(0), null);
                    }
                } else {
                    // An unknown BSSID is inserted, and then queried again so that the cursor
                    // holds the new row's rowid for the scan insert below.
                    DBUtil.insert(logger.dbAdapter._database, "WifiTable", 
                            new DBUtil$ContentValue[] {
                            new DBUtil$ContentValue<>("bssid", result.BSSID),
                            new DBUtil$ContentValue<>("ssid", result.SSID)});                    
                    cursor.close();

                    cursor = logger.dbAdapter._database.query( true,
                            "WifiTable",
                            new String[] {"rowid"}, "bssid= ?", new String[] { String.valueOf(result.BSSID) }, null,
                            null, null, null);

                    cursor.moveToFirst();      
                }
                
                // Each scan row stores the WifiTable rowid, the seconds timestamp, the signal
                // level and the TOW of the timestamp that time-window queries use.
                DBUtil.insert(logger.dbAdapter._database, "WifiScanTable", 
                        new DBUtil$ContentValue[] {
                        new DBUtil$ContentValue<>("infoRow", cursor.getInt(0)),
                        new DBUtil$ContentValue<>("scanTimestamp", timestamp),
                        new DBUtil$ContentValue<>("scanLevel", result.level),
                        new DBUtil$ContentValue<>("scanTimestampTow", CommonUtils.GetTOW(timestamp))});
                
                cursor.close();
            }
        }
        
        // A null list logs 0 results and still updates the component timestamp.
        WifiLogger.privateLogger.debug(String.format("Wifi scan received %d results.", Integer.valueOf(list == null? 0 : list.size())));
        
        logger.dbAdapter.updateComponentTimestamp(WifiLogger.COMPONENT_NAME, System.currentTimeMillis() / 1000L);
    }

}
