package com.qualcomm.denali.contextEngineService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.common.log.Logger;
import com.common.log.LoggerFactory;

import java.util.HashMap;
import java.util.List;

/**
 * Hosts one worker thread named "Denali" with its own Looper. The engine task is built on that
 * thread, and all plugin enable and disable work is posted to it, so those calls never run
 * concurrently with each other.
 */
public class DenaliContextEngineService extends Service implements Runnable {
    public static final Logger privateLogger = LoggerFactory.getLogger(DenaliContextEngineService.class);

    private final HashMap<String, DenaliContextEnginePlugin> plugins = new HashMap<String, DenaliContextEnginePlugin>();

    // thread looper & handler
    private Looper looper;
    private Handler handler;
    /**
     * Guarded by this object's monitor. It is set once the task has started and is never cleared.
     */
    private boolean ready;

    private static final int MESSAGE_STARTUP = 1;
    private static final int MESSAGE_RUNNABLE = 2;

    // Binder given to clients
    private final DenaliContextEngineService$LocalBinder binder = new DenaliContextEngineService$LocalBinder(this);

    // The main work of this class

    Context context;
    DenaliContextEngineTask task;

    /**
     * Register plugin with Denali
     *
     * @param pluginName The name of the plugin you want to register
     * @param ip         The plugin itself (an object that implements the DenaliContextEnginePlugin interface)
     */
    public void registerPlugin(final String pluginName, DenaliContextEnginePlugin ip) {
        // Registering a name that is already present replaces the earlier plugin.
        plugins.put(pluginName, ip);
    }

    /**
     * Unregister plugin from Denali
     *
     * @param pluginName The name of the plugin you want to unregister
     */
    public void unregisterPlugin(final String pluginName) {
        plugins.remove(pluginName);
    }

    /**
     * Retrieve plugin
     *
     * @param pluginName The name of the plugin you want to retrieve
     * @return The plugin registered with the name pluginName or null if no such plugin exists
     */
    public DenaliContextEnginePlugin getPlugin(final String pluginName) {
        return (plugins.get(pluginName));
    }

    @Override
    public void onCreate() {
        context = this;
        privateLogger.info("Service Denali starting.");
        startForeground(0, null);
        privateLogger.debug("Started as foreground service.");
        startLooper();
    }

    /**
     * Runs the engine without the service lifecycle. Only the application context is kept, so the
     * caller's own context is not held. It returns the same binder that onBind hands out.
     */
    public DenaliContextEngineService$LocalBinder startWithoutService(Context context) {
        this.context = context.getApplicationContext();
        privateLogger.debug("Started embedded.");
        startLooper();
        return binder;
    }

    @Override
    public void onDestroy() {
        privateLogger.debug("onDestroy() called");
        stopLooper();

        if (task != null) {
            task.Stop();
            stopForeground(false);
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        privateLogger.warn("onLowMemory() called");
        if (task != null) {
            task.OnLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        privateLogger.debug("Received start id " + startId + ": " + intent);

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        privateLogger.debug("onBind() called");

        // Return the communication channel to the service
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        privateLogger.debug("onUnbind() called");
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    /**
     * Looper Related Code
     */
    public synchronized void startLooper() {
        // A thread is started only while no looper exists. The looper itself is assigned later, by
        // run() on the new thread.
        if (looper == null) {
            new Thread(this, "Denali").start();
        }
    }

    public synchronized void stopLooper() {
        if (looper != null) {
            // Quitting discards any messages still queued, including pending plugin changes.
            looper.quit();
            handler = null;
        }
    }

    @Override
    public void run() {
        //initialize the Looper
        Looper.prepare();
        //get the looper object
        looper = Looper.myLooper();
        //create a handler object . Use this if you need a handler
        handler = new Handler() {
            @Override
            public final void handleMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_STARTUP:

                        privateLogger.debug("Handler received MESSAGE_STARTUP.  Starting up.");

                        // The task is created and started on the Denali thread. Callers blocked in
                        // waitUntilReady are released only after Start returns.
                        task = new DenaliContextEngineTask();
                        task.Start(DenaliContextEngineService.this, context);

                        privateLogger.debug("Started DenaliContextEngineTask.");

                        setReady();

                        break;
                    case MESSAGE_RUNNABLE:
                        ((Runnable) msg.obj).run();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };

        // STARTUP is the first message queued, so every MESSAGE_RUNNABLE posted later runs after
        // the task exists.
        handler.sendEmptyMessage(MESSAGE_STARTUP);
        privateLogger.debug("Sent MESSAGE_STARTUP message.");

        //initiate the looper
        Looper.loop();
    }

    /**
     * Wait for service to become ready.
     */
    private synchronized void waitUntilReady() {
        // Blocks until setReady. On interrupt it returns early with the interrupt flag restored,
        // even if the service is not ready.
        try {
            while (!ready) {
                wait();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Signal that the service is ready.
     */
    /* package */final synchronized void setReady() {
        ready = true;
        notifyAll();
    }

    /**
     * Enable the plugins in the configuration.
     */
    public void enablePlugins(final List<String> plugins) {
        // Returns once the work is queued, not once the plugins are enabled.
        waitUntilReady();
        runOnDenaliThread(new Runnable() {
            /**
             * Run on Denali thread which will enable the plugins.
             */
            @Override
            public void run() {
                task.enablePlugins(plugins);
            }
        });
    }

    /**
     * Disable the plugins in the configuration.
     */
    public void disablePlugins(final List<String> plugins) {
        waitUntilReady();
        runOnDenaliThread(new Runnable() {
            @Override
            public void run() {
                task.disablePlugins(plugins);
            }
        });
    }

    /**
     * Disables the plugins and drops their database tables.
     */
    public void disablePluginsAndDropDatabase(final List<String> plugins) {
        waitUntilReady();
        runOnDenaliThread(new Runnable() {
            @Override
            public void run() {
                task.disablePluginsAndDropDatabase(plugins);
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public void runOnDenaliThread(Runnable r) {
        // Must not be called on the Denali thread before startup completes, because that thread is
        // the one that sets ready and would block on itself. Runnables run in the order they are
        // posted.
        waitUntilReady();
        Message m = handler.obtainMessage(MESSAGE_RUNNABLE);
        m.obj = r;
        handler.sendMessage(m);
    }
}
