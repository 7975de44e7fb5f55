/*
 * Clusters the logged device positions and rebuilds two tables from the result: one row per
 * cluster with its centre, bounds and position count, and one row per time span spent in each
 * cluster. Run opens the position log and hands it to reset, which feeds it through a
 * ClusterEngine, recreates both tables, inserts the rows and then fills each cluster's chargeTime
 * from the charge history. init must be called before start or Run, because it sets the context
 * and dbAdapter. Both init and setConfig end in applyConfig, which copies the config map into the
 * recurring task's scheduling fields.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;
import com.qualcomm.denali.cxsinterface.DenaliLocation;
import com.qualcomm.location.clustering.Cluster;
import com.qualcomm.location.clustering.ClusterDuration;
import com.qualcomm.location.clustering.ClusterEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class VUInferenceEngine extends DenaliContextEngineRecurringTask implements DenaliContextEnginePlugin{
    
    /**
     * Key under which this component's version and last-update timestamp are stored through the
     * adapter.
     */
    final public static String COMPONENT_NAME = "VUInferenceEngine";
    
    private Context context;
    
    public final static PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(VUInferenceEngine.class);
    
    private DenaliDBAdapter dbAdapter; 
    
    /**
     * Holds the scheduling settings by key. init seeds all three keys that applyConfig reads, so
     * applyConfig depends on init having run first.
     */
    private final Map<String, Integer> configValues = new HashMap<String, Integer>();
    
    public VUInferenceEngine(){
        
        
    }
    
    @Override
    public boolean Run() {
        privateLogger.debug("Begin computing clusters");
        
        // Uses the context stored by init.
        PositionLogReader$PositionLocationFromFile reader = PositionLogReader.getLocations(context);
        
        // reset does not close the reader, so it is closed here once reset returns or throws.
        try {
            return reset(reader);
        } finally {
            reader.close();
        }
    }
    
    /**
     * Consumes the whole reader but does not close it. Returns false only when an SQLiteException
     * is thrown; the component timestamp is updated in either case.
     */
    public boolean reset(PositionLogReader$PositionLocationFromFile locs) {
        final ClusterEngine clustering = new ClusterEngine();
        // All positions are read and clustered here, before any table is touched.
        clustering.addPositions(new PositionIterator(locs));
        
        boolean retVal = true;
        
        try {
            // Dropping and recreating both tables makes each run replace the previous results
            // instead of appending to them.
            deleteData();
        
            // The loop index is the clusterId that links duration rows to cluster rows. With three
            // clusters, the ids are written in the order 2, 1, 0.
            for(int i = clustering.getClusterCount() - 1; i >= 0; i--) {
            	Cluster cluster = clustering.getCluster(i);
                
            	for(ClusterDuration dur : cluster.getDurations() ) {
                    // Alongside each raw start and end time, the TOW columns hold
                    // CommonUtils.GetTOW of that time, which the time-window queries filter on.
                    DBUtil.insert(dbAdapter._database,
                                  "VUInferenceEngineDurations", 
                            new DBUtil$ContentValue[] {
                            new DBUtil$ContentValue<>("clusterId", i), 
                            new DBUtil$ContentValue<>("startTime",   dur.getStart().getTime()), 
                            new DBUtil$ContentValue<>("startTimeOffset", dur.getStart().getTimeZoneOffset()), 
                            new DBUtil$ContentValue<>("startTimeTOW",    CommonUtils.GetTOW(dur.getStart().getTime())),  
                            new DBUtil$ContentValue<>("endTime",     dur.getEnd().getTime()), 
                            new DBUtil$ContentValue<>("endTimeOffset",   dur.getEnd().getTimeZoneOffset()), 
                            new DBUtil$ContentValue<>("endTimeTOW",      CommonUtils.GetTOW(dur.getEnd().getTime()))});  

                }
                
                    // chargeTime starts at 0 and keeps that value unless the charge-history pass
                    // below finds an observed range.
                    DBUtil.insert(dbAdapter._database, "VUInferenceEngineClusters", 
                        new DBUtil$ContentValue[] {
                        new DBUtil$ContentValue<>("clusterId", i), 
                        new DBUtil$ContentValue<>("lat", cluster.getCenter().getLatitude().getDegrees()), 
                        new DBUtil$ContentValue<>("long", cluster.getCenter().getLongitude().getDegrees()), 
                        new DBUtil$ContentValue<>("N", cluster.getPositionCount()), 
                        new DBUtil$ContentValue<>("top", cluster.getBounds().getTop().getDegrees()), 
                        new DBUtil$ContentValue<>("left", cluster.getBounds().getLeft().getDegrees()),
                        new DBUtil$ContentValue<>("bottom", cluster.getBounds().getBottom().getDegrees()), 
                        new DBUtil$ContentValue<>("right", cluster.getBounds().getRight().getDegrees()),
                        new DBUtil$ContentValue<>("chargeTime", 0)});

            }
            
            // The charge history is cached once and shared by every per-cluster calculation. A
            // null range means there is no history, and then every chargeTime stays 0.
            Vector<ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeEvent> v   = ChargingStatePluginImpl$ChargingStateQueryServiceHelper.CacheChargeStateHistory(dbAdapter);
            ChargingStatePluginImpl$ChargingStateQueryServiceHelper$TimeInterval totalTime = ChargingStatePluginImpl$ChargingStateQueryServiceHelper.GetObservedDataRange(v);
            
            ChargingStatePluginImpl$ChargingStateQueryServiceHelper$ChargeTime ct;
            
            if( totalTime != null) {              
                // The end of the observed range is moved to the current time in seconds, so
                // charging time is counted up to now.
                totalTime.nEndTime = (int)(System.currentTimeMillis()/1000L);
                
                for(int i = clustering.getClusterCount() - 1; i >= 0; i--) {
                	Cluster cluster = clustering.getCluster(i);
                    
                    ct = ChargingStatePluginImpl$ChargingStateQueryServiceHelper.CalculateChargeTimeAtPOI( v, dbAdapter, totalTime,
                            new DenaliLocation(cluster.getCenter().getLatitude().getDegrees(), cluster.getCenter().getLongitude().getDegrees()));
                    
                    ContentValues values = new ContentValues();

                    values.put("chargeTime",   ct.nChargingSeconds);
                   
                    // Matches the clusterId value written by the insert loop above for the same
                    // index.
                    dbAdapter._database.update("VUInferenceEngineClusters", values, "clusterId=" + i, null);
                 
                }                  
            }            

            
            privateLogger.debug(String.format("Inference engine updated. %d clusters inferred.", clustering.getClusterCount()));
        } catch (SQLiteException e) {
            privateLogger.error("Error in recreating the VU inference engine", e);
            retVal = false;
        }
        
        dbAdapter.updateComponentTimestamp(COMPONENT_NAME, System.currentTimeMillis() / 1000);
        
        return retVal;
    }
    
    /**
     * Drops both tables and recreates them from the schema constants, discarding all earlier
     * clusters and durations.
     */
    protected void deleteData(){       
        
        DBUtil.recreate(dbAdapter._database, "VUInferenceEngineDurations", 
                DenaliContextEngineConstants.VU_INFERENCE_ENGINE_DURATIONS_TABLE_SCHEMA);
        DBUtil.recreate(dbAdapter._database, "VUInferenceEngineClusters", 
                DenaliContextEngineConstants.VU_INFERENCE_ENGINE_CLUSTERS_TABLE_SCHEMA);
    }

    @Override
    public void init(Context context, DenaliDBAdapter adapter) {
        this.context = context;
        
        // Defaults: recompute every 86,400,000 ms (24 hours), run-time parameter 0, and retry
        // after 120,000 ms (2 minutes).
        configValues.put("computeIntervalMS",        86400000);
        configValues.put("computeRunTime",           0);
        configValues.put("computeRetryIntervalMS",   120000);
        
        dbAdapter = adapter;
        dbAdapter.recordComponentVersion(COMPONENT_NAME, "1.0.0a1");

        applyConfig();
    }
    
    @Override
    public void setConfig(String[][] config) {
        privateLogger.debug("setConfig()");
        
        // Each row is a key/value pair, and the value must parse as an Integer. A bad value throws
        // and leaves any earlier rows of the same call already stored. An empty array changes
        // nothing and does not reschedule.
        final int nSize = config.length;
        for(int i = 0; i< nSize; i++) {
            configValues.put(config[i][0].trim(), Integer.valueOf(config[i][1].trim()));
        }
        
        if(nSize > 0) {
            applyConfig();
        }      
    }

    private void applyConfig() {        
        _taskRunIntervalMS = configValues.get("computeIntervalMS");
        _taskRunTimeParam = configValues.get("computeRunTime");
        
        _taskRetryDelayMS = configValues.get("computeRetryIntervalMS");
        
        // A running task is stopped and started again so that the new interval takes effect at
        // once.
        if( isRunning()) {
            Stop();
            Start();//re-schedule
        }   
    }

    @Override
    public void start() {
        privateLogger.debug("Starting");
        Start();        
    }
    
    @Override
    public void stop() {
        Stop();
        
    }

    @Override
    public long process() {
        return ProcessTask();
    }
}
