/*
 * Starts the context engine by building a configuration for the given service and starting its
 * plugins, then forwards plugin enable and disable requests to that configuration. Start assigns
 * the configuration while holding this object's monitor and then calls notifyAll, and each plugin
 * method blocks in waitForConfiguration until that assignment has happened. This lets those
 * methods be called from another thread before Start has finished. Stop and OnLowMemory only log.
 * StartHeartbeat reads the context stored by Start, so Start must run first.
 */
package com.qualcomm.denali.contextEngineService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.common.log.Logger;
import com.common.log.LoggerFactory;

import java.util.Date;
import java.util.List;

public class DenaliContextEngineTask {
    public static final Logger privateLogger = LoggerFactory.getLogger(DenaliContextEngineTask.class);

    private Context context;
    private DenaliContextEngineConfiguration configuration;

    public void Start(DenaliContextEngineService s, Context c) {
        privateLogger.debug("Start() called.");
        context = c;
        privateLogger.info("Starting without AllJoyn daemon ...");
        // DeviceReady returns true unconditionally, so this block always runs.
        if (DeviceReady()) {
            synchronized (this) {
                // The configuration is assigned before the file is read, so the notifyAll below
                // releases waiters even when reading fails and no plugins are started.
                configuration = new DenaliContextEngineConfiguration(s, context);
                if (configuration.ReadConfigurationFile()) {
                    configuration.StartPlugins();
                    privateLogger.debug("Started without Alljoyn");
                }
                notifyAll();
            }
        }
    }

    public void Stop() {
        privateLogger.debug("Stop() called." + new Date().toString());
    }

    public void OnLowMemory() {
        privateLogger.warn("OnLowMemory() called." + new Date().toString());
    }

    //Check if device is ready.
    public boolean DeviceReady() {
        privateLogger.debug("DeviceReady() called.");

        return true;
    }

    public void StartHeartbeat() {
        privateLogger.info("StartHeartbeat() called.");
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // AlarmManager replaces the earlier alarm rather than adding another one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 15 * 60 * 1000 = 900,000 ms, so the first broadcast fires about 15 minutes from now and
        // then repeats roughly every 15 minutes; RTC_WAKEUP wakes the device to deliver it.
        mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + 15 * 60 * 1000),
                (15 * 60 * 1000), pi);
    }

    /* Public API to enable plugins */
    public void enablePlugins(final List<String> plugins) {
        waitForConfiguration();
        configuration.enablePlugins(plugins);
    }

    /* Public API to disable plugins. */
    public void disablePlugins(final List<String> plugins) {
        waitForConfiguration();
        configuration.disablePlugins(plugins);
    }

    /* Public API to disable plugins and drop their database tables. */
    public void disablePluginsAndDropDatabase(final List<String> plugins) {
        waitForConfiguration();
        configuration.disablePluginsAndDropDatabase(plugins);
    }

    private void waitForConfiguration() {
        try {
            synchronized (this) {
                // The loop re-checks after each wake-up, so a spurious or unrelated notify does
                // not let a caller through while configuration is still null.
                while (configuration == null) {
                    wait();
                }
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the method returns, so the caller continues
            // without a guarantee that configuration was set.
            Thread.currentThread().interrupt();
        }
    }
}
