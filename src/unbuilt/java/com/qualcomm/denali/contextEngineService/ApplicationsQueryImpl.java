package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.content.Context;

import com.common.logging.PrivateLogger;
import com.common.logging.PrivateLoggerFactory;

/**
 * Plugin that owns a data-logger task and a compute task. The query service exists only after
 * start() has run.
 */
public class ApplicationsQueryImpl implements DenaliContextEnginePlugin
{
  final String componentName = getClass().toString(); // Unique Name for this component
	private String version = "1.0.0a2";
	private final ContentValues configValues = new ContentValues();
	
	/*
	 *  Task objects 
	*/
	private ApplicationsDataLoggerTask dataLoggerTask; 
	private ApplicationsComputeTask computeTask;
	
	/*
	 * Service object 
	 */
	private ApplicationsQueryImpl$ApplicationsQueryService queryService;
	
	public ApplicationsQueryImpl$ApplicationsQueryService get_applicationsQueryService()
	{
		return queryService;
	}
	
	public static final PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(ApplicationsQueryImpl.class);
	Context context;
	DenaliDBAdapter dbAdapter;

	/*
	 * 	Initialize the configuration and the task instances
	*/ 
	@Override
	public void init(Context context, DenaliDBAdapter adapter)
	{
		privateLogger.debug("init()");

		//	initializing the service context to chart out the further course
		this.context = context;
		
		//	System defaults
		configValues.put("computeIntervalMS", 86400000); // 24Hours * 60Mins * 60Secs * 1000MilliSecs
		configValues.put("computeRunTime", 0);
		configValues.put("computeRetryIntervalMS", 120000); // 2Mins * 60Secs * 1000MilliSecs

		configValues.put("dataLoggerIntervalMS", 300000); // 5Mins * 60Secs * 1000MilliSecs
		configValues.put("dataLoggerRunTime", 0);
		// This key is spelled "dataLoggereRetryIntervalMS", and start() reads the same spelling,
		// so both must change together.
		configValues.put("dataLoggereRetryIntervalMS", 120000); // 2Mins * 60Secs * 1000MilliSecs

		configValues.put("dataLoggerWindowSeconds", 2592000);// Window = 30days * 24Hr * 60Mins * 60Secs
		 
		this.dbAdapter = adapter;
		// Version check logic
		this.version = this.dbAdapter.getComponentVersion(this.componentName);
		// The stored version is read before the current one is recorded. This lets
		// handleVersionUpgrades compare against the previous value; in the other order the two
		// would always match.
		this.dbAdapter.recordComponentVersion(this.componentName, "1.0.0a2");
		this.handleVersionUpgrades();
		
		this.dataLoggerTask = new ApplicationsDataLoggerTask(this);
		this.computeTask = new ApplicationsComputeTask(); 
	}
	
	/*
	 * 	Start the timer tasks
	 */
	@Override
	public void start()
	{
		privateLogger.debug("start()");
		applyConfig();
		this.dataLoggerTask.Start();
		this.computeTask.Start();
		
		// Construct the query service object
		this.queryService = new ApplicationsQueryImpl$ApplicationsQueryService(this);
	}

	/*
	 * setConfig stores values as strings, and getAsInteger parses them here. New config values
	 * reach the task fields on start and on a restart in setConfig.
	 */
	private void applyConfig()
	{
		this.dataLoggerTask._taskRunIntervalMS = configValues.getAsInteger("dataLoggerIntervalMS");
		this.dataLoggerTask._taskRunTimeParam = configValues.getAsInteger("dataLoggerRunTime");
		this.dataLoggerTask._taskRetryDelayMS = configValues.getAsInteger("dataLoggereRetryIntervalMS");
		this.dataLoggerTask.windowSeconds = configValues.getAsInteger("dataLoggerWindowSeconds");
		this.computeTask._taskRunIntervalMS = configValues.getAsInteger("computeIntervalMS");
		this.computeTask._taskRunTimeParam = configValues.getAsInteger("computeRunTime");
		this.computeTask._taskRetryDelayMS = configValues.getAsInteger("computeRetryIntervalMS");
	}

	@Override
	public void stop()
	{
		privateLogger.debug("stop()");
		this.dataLoggerTask.Stop();
		this.computeTask.Stop();
	}
	
	@Override
	public void setConfig(String[][] params)
	{
		privateLogger.debug("setConfig()");
		for(String[] pair: params)
		{
			configValues.put(pair[0].trim(), pair[1].trim());
		}
		// Restart the component if either of the task is running
		if(this.dataLoggerTask.isRunning() || this.computeTask.isRunning())
		{
			privateLogger.info("Restarting plugin ...");
			this.computeTask.Stop();
			this.dataLoggerTask.Stop();
			applyConfig();
			this.computeTask.Start();
			this.dataLoggerTask.Start();
		}
	}

	@Override
	public long process()
	{
		// Give the processing cycle to the tasks in their listed order
		return Math.min(this.dataLoggerTask.ProcessTask(), this.computeTask.ProcessTask());
	}
	
	public void handleVersionUpgrades ()
	{
		privateLogger.debug("handleVersionUpgrades(): Prev version = " + this.version + ", Cur version = 1.0.0a2");
		// A null previous version (nothing recorded yet) drops nothing. Any other version that
		// differs drops both application tables.
		if(this.version != null && !this.version.equals("1.0.0a2"))
		{
			privateLogger.debug("Dropping Table: ApplicationsInfoTable");
			DBUtil.drop(dbAdapter._database, "ApplicationsInfoTable");

			privateLogger.debug("Dropping Table: ApplicationsUsageTable");
			DBUtil.drop(dbAdapter._database, "ApplicationsUsageTable");			
		}
		return;
	}
}
