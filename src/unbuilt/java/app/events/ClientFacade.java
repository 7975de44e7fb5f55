/*
 * Singleton entry point that implements the public tracking interface by delegating to the shared
 * SignalTracker. Event calls wrap their arguments into events and hand them to the tracker's
 * submitEvent. Account and init calls post tasks to the tracker's executor, so their work finishes
 * asynchronously. Initialization sets the tracker's state before any task is queued, so a bad
 * application or config can be reported at once.
 */
package app.events;

import android.app.Application;

import api.TrackingSdk;
import model.AccountIdType;
import model.EventCategory;
import model.EventType;
import model.SdkConfig;
import app.lifecycle.ActivityLifecycleTracker;

import org.json.JSONObject;

public class ClientFacade implements TrackingSdk {

    private static final ClientFacade INSTANCE = new ClientFacade();
    private static final SignalTracker controller = SignalTracker.getInstance();
    /**
     * One lifecycle tracker shared by every caller, returned as is by getActivityLifecycleTracker.
     */
    private static final ActivityLifecycleTracker stateHolder = new ActivityLifecycleTracker();

    private ClientFacade() {
    }

    public static TrackingSdk getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean trackEvent(EventType eventType, JSONObject jsonObject) {
        return controller.submitEvent(new ClientEvent(eventType, jsonObject));
    }

    @Override
    public boolean setAccountId(AccountIdType accountIdType, String accountId) {
        SignalTracker tracker = controller;
        if (tracker.isDisabled()) {
            return false;
        }
        // A true result only means the task was queued on the executor and the account ID is
        // applied later; false is returned only when the tracker is disabled.
        tracker.executor.execute(new SignalTracker.SetAccountIdTask(tracker, accountIdType, accountId));
        return true;
    }

    @Override
    public boolean trackCategoryEvent(EventCategory eventCategory, String action, String label, String value, String extra) {
        return controller.submitEvent(
                EventTasks.createEvent(eventCategory, action, label, value, extra)
        );
    }

    @Override
    public void init(Application application, String siteId, String mobileSdkToken) {
        // The three-argument form passes an empty account ID.
        init(application, siteId, mobileSdkToken, "");
    }

    @Override
    public boolean trackEvent(EventType eventType, String message) {
        return controller.submitEvent(new ClientEvent(eventType, message));
    }

    @Override
    public ActivityLifecycleTracker getActivityLifecycleTracker() {
        return stateHolder;
    }

    public void init(Application application, String siteId, String mobileSdkToken, String accountId) {
        try {
            // A missing or empty site ID is only logged here; the config is still built and passed
            // on.
            if (siteId == null || siteId.equals("")) {
                SignalTracker.getInstance().logMessage(String.format("Tried to generate SDKConf without site ID. mobileUid: %s | accountId: %s", mobileSdkToken, accountId));
            }
            SdkConfig config = new SdkConfig(siteId, mobileSdkToken);
            config.setAccountId(accountId);
            config.setVersionInfo(AppInfo.getVersionInfo());
            config.setApiLevel(0);
            initWithConfig(application, config);

        } catch (Exception e) {
            Logger.logException();
        }
    }

    public void initWithConfig(Application application, SdkConfig config) {
        try {
            // STARTING is set first and is replaced by INVALID_CONF plus a FAILED event when the
            // application, its context or the config is null; otherwise it stays while InitTask
            // runs on the executor.
            controller.setState(SignalTracker.SignalState.STARTING);
            if (application == null || application.getApplicationContext() == null) {
                Logger.warn();
                controller.setState(SignalTracker.SignalState.INVALID_CONF);
                controller.onEvent(ErrorCode.FAILED, null);
            } else if (config == null) {
                Logger.warn();
                controller.setState(SignalTracker.SignalState.INVALID_CONF);
                controller.onEvent(ErrorCode.FAILED, null);
            } else {
                controller.executor.execute(new SignalTracker.InitTask(controller, config, application));
            }
            Logger.info("ForterSDK", String.format("[ForterSDK] Version %s (%s)", "2.4.12", Integer.valueOf(75)));
        } catch (Exception e) {
            Logger.logException();
        }
    }

}
