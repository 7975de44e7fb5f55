package com.zenviren.fenrevio.events;

/**
 * Posted by ActivityRecognitionIntentService when the detected activity meets the threshold: its
 * DetectedActivity type.
 */
public class ActivityTypeEvent {

    public final int activityType;

    public ActivityTypeEvent(int activityType) {
        this.activityType = activityType;
    }
}
