/*
 * Reports the component of the activity currently in the foreground. After registerCallbacks,
 * lifecycle callbacks keep a weak reference to the last resumed activity and clear it when that
 * same activity pauses. getCurrentComponent reads that reference first. Otherwise it falls back to
 * the ActivityManager's top running task, returning it only when its package name starts with this
 * app's package name.
 */
package app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import support.RuntimeChecks;

import java.lang.ref.WeakReference;
import java.util.List;

public class CurrentActivityFinder {

    private final Context context;
    /**
     * Weak so the stored activity can still be garbage collected. It starts empty, so lookups made
     * before any resume use the fallback.
     */
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public CurrentActivityFinder(Context context) {
        this.context = context;
    }

    public void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityPaused(Activity activity) {
                Activity active = resumedActivity.get();
                // Clears only when the paused activity is the stored one, so a late pause from an
                // older activity does not erase a newer resume.
                if (activity.equals(active)) {
                    resumedActivity = new WeakReference<Activity>(null);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }
        });
    }

    public ComponentName getCurrentComponent() {
        Activity activity = resumedActivity.get();
        if (activity != null) {
            return activity.getComponentName();
        }

        // Fallback
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!RuntimeChecks.isAvailable(manager)) return null;

        List<ActivityManager.RunningTaskInfo> tasks;
        try {
            tasks = manager.getRunningTasks(1);
        } catch (SecurityException e) {
            RuntimeChecks.report(e);
            return null;
        }

        if (tasks.isEmpty()) {
            return null;
        }
        ComponentName component = tasks.get(0).topActivity;
        return component.getPackageName().startsWith(context.getPackageName()) ? component : null;
    }
}
