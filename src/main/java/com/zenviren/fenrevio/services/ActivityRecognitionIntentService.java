package com.zenviren.fenrevio.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.zenviren.fenrevio.events.ActivityTypeEvent;
import com.zenviren.fenrevio.events.ActivityDetectedEvent;
import com.zenviren.fenrevio.util.ActivityChecker;
import com.zenviren.fenrevio.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Receives user activity data from the Google Activity Recognition service
 * and posts the chosen activity and whether it meets the threshold as events.
 */
public class ActivityRecognitionIntentService extends IntentService
{

    /**
     * IntentService needs a name for its worker thread.
     */
    public ActivityRecognitionIntentService()
    {
        super("ActivityRecognitionIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        Logger.debug("ActivityRecognition", "onHandleIntent");

        if (ActivityRecognitionResult.hasResult(intent))
        {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            List<DetectedActivity> probableActivities = result.getProbableActivities();
            DetectedActivity activity = pickMostLikelyActivity(probableActivities);
            // ActivityDetectedEvent is posted for every result, with the threshold flag.
            // ActivityTypeEvent is posted only when the threshold is met.
            boolean meetsThreshold = ActivityChecker.meetsThreshold(activity);

            EventBus.getDefault().post(new ActivityDetectedEvent(activity, meetsThreshold));
            if (meetsThreshold)
            {
                Logger.debug("ActivityRecognition", "activity: " + activity.getType());
                EventBus.getDefault().post(new ActivityTypeEvent(activity.getType()));
            }
        }
    }

    /**
     * The list must not be empty, because get(0) throws on an empty list.
     */
    private DetectedActivity pickMostLikelyActivity(List<DetectedActivity> probableActivities)
    {
        // Prefer a movement activity (in vehicle, on bicycle, on foot).
        for (DetectedActivity activity : probableActivities)
        {
            // IN_VEHICLE, ON_BICYCLE and ON_FOOT are the types at or below ON_FOOT. The first one
            // found in list order wins, even if it ranks below a still or unknown activity.
            if (activity.getType() <= DetectedActivity.ON_FOOT)
            {
                return activity;
            }
        }

        // Didn't see anything particularly telling.  Just pass the most likely activity.
        return probableActivities.get(0);
    }

}
