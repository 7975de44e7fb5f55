/*
 * Starts Bluetooth scans periodically and keeps the scan and connection logs, as a recurring task
 * paired with a truncate task that has its own schedule. init builds the listener, sets the
 * default intervals, recreates the Bluetooth tables when the recorded version differs, and applies
 * the settings to both tasks. start registers the listener with the BluetoothManager before
 * starting the tasks, and stop reverses that order. Each process call drives both tasks.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;
import com.qualcomm.denali.contextEngineService.dataAbstraction.BluetoothManager;

import java.util.HashMap;
import java.util.Map;

public class BluetoothLogger extends DenaliContextEngineRecurringTask implements DenaliContextEnginePlugin
{
  public static final String COMPONENT_NAME = "BluetoothLogger";
  public static final PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(BluetoothLogger.class);
  final Map<String, Integer> settings = new HashMap();
  private BluetoothLoggerListener listener;
  private final DenaliContextEngineRecurringTask truncateTask = new BluetoothLogTruncateTask(this);
  DenaliDBAdapter dbAdapter;
  
  public BluetoothLogger()
  {
    _taskRunTimeParam = -1L;
  }
  
  /**
   * A run only asks for a scan. The results arrive later through the listener's callbacks.
   */
  public boolean Run()
  {
    privateLogger.debug("Run()");
    this.listener.run();
    return true;
  }
  
  public void init(Context context, DenaliDBAdapter adapter)
  {
    this.listener = new BluetoothLoggerListener(this);
    
    settings.put("logIntervalMS", Integer.valueOf(1800000));
    settings.put("logTimeWindow", Integer.valueOf(2592000));
    settings.put("LogTruncateRunTimeMS", Integer.valueOf(0));
    settings.put("LogTruncateIntervalMS", Integer.valueOf(86400000));
    
    this.truncateTask._taskRunIntervalMS = 86400000L;
    this.truncateTask._taskRunTimeParam = 0L;
    
    this.dbAdapter = adapter;
    String prevVersion = this.dbAdapter.getComponentVersion("BluetoothLogger");
    // A missing or different recorded version recreates all three tables, discarding old logs. A
    // failure is logged and init carries on to record the new version.
    if ((prevVersion == null) || (!prevVersion.equals("1.0.0a1")))
    {
      try
      {
        DBUtil.recreate(this.dbAdapter._database, "BluetoothInfoTable", DenaliContextEngineConstants.BluetoothInfoTableSchema);
        DBUtil.recreate(this.dbAdapter._database, "BluetoothScanTable", DenaliContextEngineConstants.BluetoothScanTableSchema);
        DBUtil.recreate(this.dbAdapter._database, "BluetoothConnectionTable", DenaliContextEngineConstants.BluetoothConnectionTableSchema); 
      }
      catch (SQLiteException e)
      {
        privateLogger.error("Error in recreating the bluetooth table", e);
      }
    }
    this.dbAdapter.recordComponentVersion("BluetoothLogger", "1.0.0a1");
    applyConfig();
  }
  
  public void setConfig(String[][] params)
  {
    privateLogger.debug("setConfig()");
    for (int i = 0; i < params.length; i++) {
      // Every value must parse as an int. A non-numeric value throws NumberFormatException before
      // applyConfig runs, but keys before it are already stored.
      settings.put(params[i][0].trim(), Integer.valueOf(Integer.valueOf(params[i][1].trim()).intValue()));
    }
    if (params.length > 0) {
      applyConfig();
    }
  }
  
  private void applyConfig()
  {
    this._taskRunIntervalMS = ((Integer)settings.get("logIntervalMS")).intValue();
    this.truncateTask._taskRunIntervalMS = ((Integer)settings.get("LogTruncateIntervalMS")).intValue();
    this.truncateTask._taskRunTimeParam = ((Integer)settings.get("LogTruncateRunTimeMS")).intValue();
    // Restarts a running task so the new intervals take effect. The overridden Stop and Start also
    // restart the truncate task.
    if (isRunning())
    {
      Stop();
      Start();
    }
  }
  
  public void Start()
  {
    super.Start();
    this.truncateTask.Start();
  }
  
  public void Stop()
  {
    super.Stop();
    this.truncateTask.Stop();
  }
  
  public long ProcessTask()
  {
    // Returns the smaller of the two tasks' values, e.g. 1000 and 5000 give 1000.
    return Math.min(super.ProcessTask(), this.truncateTask.ProcessTask());
  }
  
  public void start()
  {
    // The listener is registered before the tasks start, so the first scan's callbacks are
    // received.
    BluetoothManager.theBluetoothManager().registerListener(this.listener);
    Start();
  }
  
  public void stop()
  {
    Stop();
    BluetoothManager.theBluetoothManager().unregisterListener(this.listener);
  }
  
  public long process()
  {
    return ProcessTask();
  }
}
