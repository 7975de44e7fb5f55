package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.content.Context;

/**
 * Plugin that records charging-state changes into ChargingStateTable through a data logger and
 * runs a compute task over them. init() must run before start(), because it creates both helpers.
 */
public class ChargingStatePluginImpl implements DenaliContextEnginePlugin
{
	/**
	 * Initialize the plugin.
	 *
	 * @param c - a Context instance
	 * @param db - a DenaliDBAdapter instance
     *
     * Possible configuration properties (handed to the compute task on start):
     * computeIntervalMS - number of milliseconds between runs of the computation
     *
     * computeRunTime - run time parameter of the computation
     *
     * logSize - log size parameter of the computation
     *
     * logTimeWindowSize - log time window parameter of the computation
	 */
	@Override
	public void init(Context c, DenaliDBAdapter db)
	{
		privateLogger.b("init()");
		context = c;
		// Defaults are stored as Integers. setConfig() can later replace them with strings, which
		// getAsInteger() parses back in start().
		config.put("computeIntervalMS", 86400000);		//1 day
		config.put("computeRunTime", 0);
		config.put("logSize", 1000);
		config.put("logTimeWindowSize", 60);

		dbAdapter = db;
		// componentName is the class's toString(), for example "class
		// com.qualcomm.denali.contextEngineService.ChargingStatePluginImpl". The same key is later
		// used for timestamp updates.
		dbAdapter.recordComponentVersion(componentName, "1.0.0a1");
		
		//setup the logger
		dataLogger = new ChargingStatePluginImpl$ChargingStateDataLogger(this);
		// The logger shares this plugin's adapter and plugin reference, so its inserts and
		// timestamp updates go to the same database and component name.
		dataLogger.dbAdapter = dbAdapter;
		
		//setup the compute task
		computeTask = new ChargingStateComputeTask();
		computeTask.dbAdapter = dbAdapter;
	}
	
	/**
	 * Notification to the plugin that system processing is about 
	 * to start.
	 */	
	@Override
	public void start()
	{
		privateLogger.b("start()");
		// The context must be set before Start(), because Start() registers the battery receiver
		// with it.
		dataLogger.context = context;
		dataLogger.Start();
		applyComputeConfig();
		computeTask.Start();
	}

	/**
	 * Config values are copied into the task on start and on a restart in setConfig. Values for
	 * these keys must parse as integers, or getAsInteger() yields null and unboxing throws.
	 */
	private void applyComputeConfig()
	{
		computeTask._taskRunIntervalMS = config.getAsInteger("computeIntervalMS");
		computeTask._taskRunTimeParam = config.getAsInteger("computeRunTime");
        computeTask.logSize = config.getAsInteger("logSize");
        computeTask.logTimeWindowSize = config.getAsInteger("logTimeWindowSize");
	}

	/**
	 * Notification that the framework wishes to end the system processing.
	 */
	@Override
	public void stop()
	{
		privateLogger.b("stop()");
		dataLogger.Stop();
		computeTask.Stop();
	}
	
	/**
	 *  Update configuration settings for the plugin 
	 *  @param cmds - array of configuration commands in the form of name->value
	 */
	@Override
	public void setConfig(String[][] cmds)
	{
		privateLogger.b("setConfig()");
		
		// Each command row must hold at least a name and a value. Extra entries are ignored, and a
		// repeated name keeps the last value.
		for(String[] param : cmds)
		{
			config.put(param[0].trim(), param[1].trim());
		}
		
		//restart if running
		if(computeTask.isRunning() || dataLogger.isRunning())
		{
			// Only the compute task is restarted. The data logger keeps running with its current
			// receiver.
			privateLogger.b("Restarting plugin ...");
			computeTask.Stop();
			applyComputeConfig();
			computeTask.Start();
		}
	}
	
	/**
	 * Request the plugin to process; the work is done by the compute task.
	 *
	 * @return the value returned by the compute task
	 */
	@Override
	public long process()
	{
		// Called by the framework on demand, separate from the task's own schedule.
		return computeTask.ProcessTask();
	}
	
    public static final com.c.b.a_2 privateLogger = com.c.b.b.a(ChargingStatePluginImpl.class);
    private final ContentValues config = new ContentValues();
    private ChargingStatePluginImpl$ChargingStateDataLogger dataLogger;
    private ChargingStateComputeTask computeTask;
    private DenaliDBAdapter dbAdapter;
    final String componentName = getClass().toString();
    private Context context;
}
