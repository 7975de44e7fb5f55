package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;
import com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.denali.cxsinterface.DenaliTimeWindow;
import com.qualcomm.denali.cxsinterface.WIFIAccessPointsQueryInterface;
import com.qualcomm.denali.cxsinterface.WifiAccessPointsQueryResult;

/**
 * This is the implementation of the Wifi Access Points Query Interface plugin
 *
 */
public class WIFIAccessPointsQueryImpl implements DenaliContextEnginePlugin, WIFIAccessPointsQueryInterface{
    
    
    private DenaliDBAdapter dbAdapter;
    
    public final static PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(WIFIAccessPointsQueryImpl.class);
    
    public WIFIAccessPointsQueryImpl(){
        
        
    }

    /**
     * Stores the adapter and records the version of the component
     * */
    @Override
    public void init(Context context, DenaliDBAdapter dbAdapter) {

        this.dbAdapter  = dbAdapter;
        // Recorded under the class's toString(), i.e. "class " followed by the full class name,
        // not under a short component name.
        this.dbAdapter.recordComponentVersion(this.getClass().toString(), "1.0.0a1");
        
    }
    

    /**
     * Not used 
     */
    @Override
    public void setConfig(String[][] config) {
        //Not used
    }

    
    
    /**
     * Not used 
     */
    @Override
    public long process() {
        return -1;
    }
    
    
    /**
     * Not used 
     */
    @Override
    public void start() {
        
    }
    
    

    /**
     * Not used 
     */
    @Override
    public void stop() {
        
    }
    
    
    /**
     * <p>Returns the n most frequently connected Wifi access points within the given time window and 
     * within the POI, ordered by descending connection count.</p>
     * @param location - the POI location of the device at the time of the connection. 
     * See {@link com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants#AnyPOI AnyPOI}
     * @param within - the period in time that the connections in question occurred. See {@link com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants#AnyTimeWindow AnyTimeWindow}
     * @param num - the number of most frequently connected Wifi access points; a negative value means no limit
     * @return the query result, or null if the POI is not known or the database query fails
     */
    @Override
    public WifiAccessPointsQueryResult GetTopWifiAccessPointsByTimesConnected(DenaliLocation location,
            DenaliTimeWindow within, int num) {
    	
        return queryAccessPoints(QueryType.CONNECTION, location, within, num);
    }

    /**
     * <p>Returns the n most frequently scanned Wifi access points within the given time window and 
     * within the POI, ordered by descending scan count.</p>
     * @param location - the POI location of the device that encounters the Wifi access points.
     * See {@link com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants#AnyPOI AnyPOI}
     * @param within - the period in time that the Wifi access points are scanned. 
     * See {@link com.qualcomm.denali.cxsinterface.DenaliContextEngineServiceConstants#AnyTimeWindow AnyTimeWindow}
     * @param num - the number of most frequently encountered Wifi access points; a negative value means no limit
     * @return the query result, or null if the POI is not known or the database query fails
     */
    @Override
    public WifiAccessPointsQueryResult GetTopWifiAccessPointsByTimesScanned(DenaliLocation location,
            DenaliTimeWindow within, int num) {
        
        return queryAccessPoints(QueryType.SCAN, location, within, num);
    }
    
    /**
     * Accesses the database and queries for data according to the specified parameters 
     * @param queryType
     * @param location
     * @param within
     * @param num
     * @return
     */
    private WifiAccessPointsQueryResult queryAccessPoints(QueryType queryType, DenaliLocation location,
            DenaliTimeWindow within, int num) {
        
        final StringBuffer tables; 

        final WifiAccessPointsQueryResult result = new WifiAccessPointsQueryResult();
        
        // Confidence and status are fixed. The timestamp is the last time WifiLogger wrote data,
        // not the time of this query.
        result.nConfidence = 1;
        result.nStatus = 0;
        
        result.nTimeStamp  = dbAdapter.getComponentTimestamp(WifiLogger.COMPONENT_NAME);
        result.setResultCount(0);
        
        // Zero asks for nothing, so an empty result is returned without touching the database. A
        // negative num means no limit (see below).
        if( num == 0) {
            return result;
        }
        
        int clusterId = -1;
        
        // AnyPOI skips the cluster filter. An unknown POI returns null rather than an empty
        // result, so callers must check for null.
        if( !location.equals(DenaliContextEngineServiceConstants.AnyPOI)) {
            clusterId = CommonUtils.POIToClusterId(dbAdapter, location);
            
            if(clusterId < 0) {
                privateLogger.warn("POI not found!");
                return null;
            }
        }
        
        tables = new StringBuffer("");
        if(queryType == QueryType.SCAN) {
            tables.append("WifiScanTable");
        } else if (queryType == QueryType.CONNECTION) {
            tables.append("WifiConnectionTable");
        }
        
        // The durations table is joined only when filtering by cluster. The selection below ties
        // each log row to that cluster's durations.
        if( clusterId >= 0) {
            tables.append(",VUInferenceEngineDurations vd");
        }
        
        final StringBuffer selection     = new StringBuffer("");
        
        if( clusterId >= 0) {
            if(queryType == QueryType.SCAN) {
                // A scan has a single timestamp, tested against each duration. A connection has a
                // start/end pair, compared with the duration's start/end pair.
                selection.append("(" + CommonUtils.GetQueryStringRangeIsInDB(new String [] {"vd.startTime", "vd.endTime"}, "scanTimestamp"));
            } else if (queryType == QueryType.CONNECTION) {
                selection.append("(" + CommonUtils.GetRangeQueryString(new String [] {"connectionStart", "connectionEnd"}, 
                        new String [] {"vd.startTime", "vd.endTime"}));
            }
            
            selection.append(" AND vd.clusterId=" + clusterId);
            selection.append(")");
        }
        
        // The window is compared against the Tow columns, which hold GetTOW of the absolute
        // seconds, not against the absolute timestamps.
        if( !within.equals(DenaliContextEngineServiceConstants.AnyTimeWindow)) {            
            
            final long [] values  =  new long[2];
            CommonUtils.DenaliTimeWindowToSeconds(within, values);
            
            // AND is needed only when a cluster clause already precedes this one.
            if( selection.length() > 0) {
                selection.append(" AND ");
            }
            if(queryType == QueryType.SCAN) {
                selection.append(CommonUtils.GetQueryStringDBIsInRange("scanTimestampTow", values));
            } else if (queryType == QueryType.CONNECTION) {
                selection.append(CommonUtils.GetRangeQueryString(new String [] {"connectionStartTow", "connectionEndTow"}, 
                        new Long [] {Long.valueOf(values[0]), Long.valueOf(values[1])}));
            }
        }
              
        
        
        // A null limit produces no LIMIT clause, giving every access point.
        final String limit = (num > 0) ? Integer.toString(num) : null;

        Cursor cursor = null;
        Cursor cursor1 = null;
        
        // Groups log rows by infoRow (the WifiTable rowid) and counts them. "2 DESC" orders by the
        // second column, the count, so the most frequent come first.
        final String query = SQLiteQueryBuilder.buildQueryString(false, tables.toString(), 
                        new String[] {"infoRow", "COUNT(*)"},
                        selection.toString(), "infoRow", null, "2 DESC", limit);

        try {
            cursor = dbAdapter._database.rawQuery(query, null);
            
            // Result slots are sized to the grouped row count. The loop below is also bounded by
            // results.length.
            result.setResultCount(cursor.getCount());
            if( cursor.moveToFirst()) {
                int i = 0;
                do {
                    // One WifiTable lookup per grouped row. If no row has that rowid, the slot
                    // keeps whatever setResultCount put there.
                    cursor1 = dbAdapter._database.query("WifiTable", null, 
                            String.format("rowid=%d", Integer.valueOf(cursor.getInt(0))), null, null, null, null);
                    
                    
                    if(cursor1.moveToFirst()) {
                        final int nAddress = cursor1.getColumnIndex("bssid");
                        final int nSSID    = cursor1.getColumnIndex("ssid");
                        
                        result.results[i].address = cursor1.getString(nAddress);
                        result.results[i].SSID     = cursor1.getString(nSSID);
                        result.results[i].count    = cursor.getInt(1);
                    }
                    // Nulled after closing so the finally block does not close it a second time.
                    cursor1.close();
                    cursor1 = null;
                    
                    if(!cursor.moveToNext()) {
                        break;
                    }
                    
                    i++;
                    
                }while( i < result.results.length);
            }
        } catch (SQLiteException e) {
            privateLogger.error("Error in Wifi info table query",e);
            return null;
        }finally {
            if(cursor != null) {
                cursor.close();
            }
            
            if( cursor1 != null) {
                cursor1.close();
            }
            
        }
        
        return result;
    }
}
