/*
 * Plugin that owns the database adapter, a ComputeTaskRunner and the two query services, and
 * drives them through the engine's lifecycle calls. init stores the context and adapter, fills
 * config with default scheduling values and creates the task. start copies config onto the task,
 * starts it, and only then creates the query services, so both getters return null before start.
 * setConfig overwrites config entries and, if the task is running, stops it, reapplies config and
 * starts it again. process hands each call to the task's ProcessTask.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.content.Context;

public class ContactsPluginImpl implements DenaliContextEnginePlugin {

    public static final com.common.logging.Logger privateLogger = com.common.logging.LoggerFactory.getLogger(ContactsPluginImpl.class);
    DenaliDBAdapter dbAdapter;
    Context context;
    final String componentName;
    private ComputeTaskRunner computeTask;

    /**
     * Defaults: 86,400,000 ms (one day) between runs, 120,000 ms (two minutes) retry delay, and a
     * 2,592,000 second (30 day) data logger window.
     */
    private final static int _DEFAULT_TASK_RUN_INTERVAL_MS = 24 * 3600 * 1000;
    private final static int _DEFAULT_TASK_RUN_TIME_PARAM = 0;
    private final static int _DEFAULT_TASK_RETRY_INTERVAL_MS = 2 * 60 * 1000;
    private final static int _DEFAULT_DATA_LOGGER_WINDOW_SECONDS = 30*24*3600;
    
    private final ContentValues config;
    
    private ContactsPluginImpl$ContactsQueryService contactsQueryService;

	public ContactsPluginImpl$ContactsQueryService get_contactsQueryService() {
		return contactsQueryService;
	}

	private ContactsPluginImpl$PhoneNumbersQueryService phoneNumbersQueryService;
	
	public ContactsPluginImpl$PhoneNumbersQueryService get_phoneNumbersQueryService() {
		return phoneNumbersQueryService;
	}
	
	public ContactsPluginImpl() {
		// Class.toString gives "class " followed by the fully qualified name. This string keys
		// both the version record and the timestamp that the query services read.
		componentName = this.getClass().toString();
		config = new ContentValues();
	}

    @Override
    public void init(Context context, DenaliDBAdapter dbAdapter) {
        privateLogger.debug("init()");
        this.context = context;

        config.put("computeIntervalMS", _DEFAULT_TASK_RUN_INTERVAL_MS);
        config.put("computeRunTime", _DEFAULT_TASK_RUN_TIME_PARAM);
        config.put("computeRetryIntervalMS", _DEFAULT_TASK_RETRY_INTERVAL_MS);
        config.put("dataLoggerWindowSeconds", _DEFAULT_DATA_LOGGER_WINDOW_SECONDS);

        this.dbAdapter = dbAdapter;
        
        // The version is recorded under componentName each time init runs.
        this.dbAdapter.recordComponentVersion(this.componentName, "1.0.0a1");

        // computeTask is created here, so start, stop, setConfig and process all need init to have
        // run first.
        computeTask = new ComputeTaskRunner(this);

        computeTask.dbAdapter = dbAdapter;
    }

    @Override
    public void start() {
        privateLogger.debug("start()");
        
        // Config must reach the task before Start so the first run uses current values.
        applyConfig();
        
        this.computeTask.Start();
        
        this.contactsQueryService = new ContactsPluginImpl$ContactsQueryService(this);
        this.phoneNumbersQueryService = new ContactsPluginImpl$PhoneNumbersQueryService(this);
    }

    /**
     * Config values are copied into the task fields on start and on a restart in setConfig,
     * before Start.
     */
    private void applyConfig() {
        this.computeTask._taskRunIntervalMS	=	config.getAsInteger("computeIntervalMS");
        this.computeTask._taskRunTimeParam	=	config.getAsInteger("computeRunTime");
        this.computeTask._taskRetryDelayMS	=	config.getAsInteger("computeRetryIntervalMS");
        this.computeTask.dataLoggerWindowSeconds	=	config.getAsInteger("dataLoggerWindowSeconds");
    }

    @Override
    public void stop() {
        privateLogger.debug("stop()");
        
        this.computeTask.Stop();
    }

    @Override
    public void setConfig(String[][] params) {
        privateLogger.debug("setConfig()");

        for (String[] paramPair : params) {
            // Values are stored as trimmed strings and replace any earlier entry under the same
            // key. applyConfig converts the four keys it reads with getAsInteger.
            config.put(paramPair[0].trim(), paramPair[1].trim());
        }
        
        // When the task is not running, new values wait in config until the next start applies
        // them.
        if ( this.computeTask.isRunning() )
        {
        	privateLogger.debug("Restarting plugin ...");
        	
        	//need to restart the plugin

        	//Stop
        	this.computeTask.Stop();
        	
        	//Start
        	applyConfig();
        	this.computeTask.Start();
        }
        
    }
    
	@Override
	public long process() {
		
		return this.computeTask.ProcessTask();
	}

}
