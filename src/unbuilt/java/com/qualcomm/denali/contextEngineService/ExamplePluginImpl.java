/*
 * Sample plugin that drives two scheduled tasks, a data logger and a compute task, from one shared
 * set of configuration values. init must run first: it loads default intervals, records the
 * plugin's version in the database under its class string, and creates both tasks. start copies
 * three values per task into that task's fields before starting it. setConfig overwrites values
 * and, if either task is running, stops both and calls start again so the new values take effect.
 * process runs both tasks once and returns the smaller of their results.
 */
package com.qualcomm.denali.contextEngineService;

import android.content.ContentValues;
import android.content.Context;

import com.common.log.Logger;
import com.common.log.LoggerFactory;

public class ExamplePluginImpl implements DenaliContextEnginePlugin {
    public static final Logger privateLogger = LoggerFactory.getLogger(ExamplePluginImpl.class);
    /**
     * Evaluates to "class " plus the fully qualified name, and is used as this plugin's component
     * name in the database.
     */
    private final String tag = getClass().toString();

    private DataLoggerTask dataLoggerTask;
    private ComputeTask computeTask;

    private DenaliDBAdapter dbAdapter;

    // default config parameters
    private final ContentValues configValues = new ContentValues();

    /*
     * initialize task resources
     */
    @Override
    public void init(final Context context, final DenaliDBAdapter adapter) {
        privateLogger.debug("init()");
        // 24 * 3600 * 1000 = 86,400,000 ms.
        configValues.put("computeIntervalMS", 24 * 3600 * 1000); // 24 hours in ms
        configValues.put("computeRunTime", 0);
        configValues.put("computeRetryIntervalMS", 120 * 1000); // 2 minutes in ms
        configValues.put("dataLoggerIntervalMS", 30 * 60 * 1000); // 30 minutes in ms
        configValues.put("dataLoggerRunTime", 0);
        // The key must match the one read in start exactly, character for character, or the retry
        // delay is not found.
        configValues.put("dataLoggereRetryIntervalMS", 120 * 1000); // 2 minutes in ms
        dbAdapter = adapter;
        // Stores or refreshes this plugin's row, so the version string here is what
        // getComponentVersion later returns for tag.
        dbAdapter.recordComponentVersion(tag, "1.0.0a1");
        dataLoggerTask = new DataLoggerTask();
        computeTask = new ComputeTask();
    }

    /*
     * start the two tasks
     */
    @Override
    public void start() {
        privateLogger.debug("start()");

        // Values put by setConfig are strings; getAsInteger parses them, so only integer text
        // works for these keys.
        dataLoggerTask._taskRunIntervalMS = configValues.getAsInteger("dataLoggerIntervalMS");
        dataLoggerTask._taskRunTimeParam = configValues.getAsInteger("dataLoggerRunTime");
        dataLoggerTask._taskRetryDelayMS = configValues.getAsInteger("dataLoggereRetryIntervalMS");
        dataLoggerTask.Start();

        computeTask._taskRunIntervalMS = configValues.getAsInteger("computeIntervalMS");
        computeTask._taskRunTimeParam = configValues.getAsInteger("computeRunTime");
        computeTask._taskRetryDelayMS = configValues.getAsInteger("computeRetryIntervalMS");
        computeTask.Start();
    }

    /*
     * stop our two tasks
     */
    @Override
    public void stop() {
        privateLogger.debug("stop()");
        dataLoggerTask.Stop();
        computeTask.Stop();
    }

    /*
     * set up configuration parameters
     */
    @Override
    public void setConfig(String[][] params) {
        privateLogger.debug("setConfig()");
        for (String[] param : params) {
            // Each param must hold at least a key and a value, both trimmed; a repeated key keeps
            // the last value given.
            configValues.put(param[0].trim(), param[1].trim());
        }
        // restart plugin
        if (dataLoggerTask.isRunning() || computeTask.isRunning()) {
            privateLogger.debug("Restarting plugin ...");
            computeTask.Stop();
            dataLoggerTask.Stop();
            // start re-reads all six values, so keys that were not changed keep their current
            // settings.
            start();
        }
    }

    /**
     * Processes both tasks and returns the smaller of their two results.
     */
    @Override
    public long process() {
        long waitTime1 = dataLoggerTask.ProcessTask();
        long waitTime2 = computeTask.ProcessTask();
        // Both tasks are processed on every call; for example, results of 5000 and 60000 give
        // 5000, so the caller can act on whichever task is due sooner.
        return Math.min(waitTime1, waitTime2);
    }
}
