/*
 * Runs two schedules together: its own recurring task, which triggers a Wifi scan through the
 * listener every logIntervalMS, and a TruncateTask with its own interval and run time. Start, Stop
 * and ProcessTask are overridden so that both schedules move together, and ProcessTask reports the
 * sooner of the two. init must run before start, because it creates the listener, seeds the
 * config, and recreates the three Wifi tables when the stored version is not the expected one.
 * start registers the listener with WifiManager before scheduling, and stop unschedules before
 * unregistering.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;
import com.qualcomm.denali.contextEngineService.dataAbstraction.WifiManager;

import java.util.HashMap;
import java.util.Map;

public class WifiLogger extends DenaliContextEngineRecurringTask implements DenaliContextEnginePlugin{
    
    public final static PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(WifiLogger.class);
    
    /**
     * Package-private so that WifiLogListener can write through the same adapter.
     */
    DenaliDBAdapter dbAdapter; 

    final Map<String, Integer> configValues = new HashMap<String, Integer>();
    
    private WifiLogListener listener;
    
    final public static String COMPONENT_NAME = "WifiLogger";
    
    private final DenaliContextEngineRecurringTask truncateTask = new TruncateTask(this);
    
    public WifiLogger(){
        // applyConfig never touches this field, so the scan task keeps -1.
        _taskRunTimeParam = -1;
    }
    
    @Override
    public boolean Run() {
        listener.run();
        
        return true;
    }

    @Override
    public void init(Context context, DenaliDBAdapter adapter){
        listener = new WifiLogListener(this);
        
        configValues.put("logIntervalMS",    1800000);
        configValues.put("logTimeWindow",    2592000);
        configValues.put("LogTruncateRunTimeMS",  0);
        configValues.put("LogTruncateIntervalMS", 86400000);
        
        // These initial values match the seeded defaults. applyConfig later overwrites them from
        // the config map.
        truncateTask._taskRunIntervalMS = 86400000L;
        truncateTask._taskRunTimeParam  = 0L;
        
        dbAdapter = adapter;
        final String version = dbAdapter.getComponentVersion(COMPONENT_NAME);
        
        // A missing or different stored version drops and recreates all three tables, which
        // discards the logged data. A failure is only logged, and the new version is recorded
        // anyway.
        if( version== null || !version.equals("1.0.0a2")) {
            try {
                DBUtil.recreate(dbAdapter._database,"WifiTable", DenaliContextEngineConstants.WifiInfoTableSchema);
                DBUtil.recreate(dbAdapter._database,"WifiScanTable", DenaliContextEngineConstants.WifiScanTableSchema);
                DBUtil.recreate(dbAdapter._database,"WifiConnectionTable", DenaliContextEngineConstants.WifiConnectionTableSchema);
            } catch (SQLiteException e) {
                privateLogger.error("Error in recreating the Wifi table",e);
            } 
        }
        
        dbAdapter.recordComponentVersion(COMPONENT_NAME, "1.0.0a2");
        applyConfig();
    }
    
    @Override
    public void setConfig(String[][] config) {
        privateLogger.debug("setConfig()");
        
        final int nSize = config.length;
        for(int i = 0; i< nSize; i++) {
            configValues.put(config[i][0].trim(), Integer.valueOf(config[i][1].trim()));
        }
        
        if(nSize > 0) {
            applyConfig();
        }
    }

    private void applyConfig() {
        _taskRunIntervalMS = configValues.get("logIntervalMS");
        // The truncate settings are applied whenever the scan interval is applied, and the restart
        // below reschedules both tasks.
        truncateTask._taskRunIntervalMS = configValues.get("LogTruncateIntervalMS");
        truncateTask._taskRunTimeParam  = configValues.get("LogTruncateRunTimeMS");
        
        if( isRunning()) {
            Stop();
            Start();//re-schedule
        }   
    }
    
    @Override
    public void Start() {
        super.Start();
        truncateTask.Start();
    }

    @Override
    public void Stop() {
        super.Stop();
        
        truncateTask.Stop();
    }

    @Override
    public long ProcessTask() {
        // Returns the smaller of the two values, so the caller comes back for whichever task is
        // due first.
        return Math.min(super.ProcessTask(), truncateTask.ProcessTask());
    }

    @Override
    public void start() {
        // The listener is registered before scheduling, so it is in place for the results of the
        // first scan.
        WifiManager.theWifiManager().registerListener(listener);
        Start();        
    }
    
    @Override
    public void stop() {
        Stop();
        WifiManager.theWifiManager().unregisterListener(listener);
    }

    @Override
    public long process() {
        return ProcessTask();
    }
}
