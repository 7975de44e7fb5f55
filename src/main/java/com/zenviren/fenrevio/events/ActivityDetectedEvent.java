package com.zenviren.fenrevio.events;

import com.google.android.gms.location.DetectedActivity;

/**
 * Posted by ActivityRecognitionIntentService for every recognition result: the chosen activity and
 * whether it meets the threshold.
 */
public class ActivityDetectedEvent {

    public final DetectedActivity activity;
    public final boolean meetsThreshold;

    public ActivityDetectedEvent(DetectedActivity activity, boolean meetsThreshold) {
        this.activity = activity;
        this.meetsThreshold = meetsThreshold;
    }
}
