package com.zenviren.fenrevio.events;

import android.os.Bundle;

/**
 * Posted on EventBus by the older screens to move a flow on: the action names the step
 * ("signIn", "signUp", "done", "skip", ...), which the flow's state machine or host activity
 * takes, with optional extras. The location prompt posts its result code as the action, with
 * whether the host is to show home and the activity class the result is for.
 */
public class NavigationEvent {

    public final String action;
    public Bundle extras;
    public boolean showHome;
    public Class<?> targetActivity;

    public NavigationEvent(String action) {
        this.action = action;
    }

    public NavigationEvent(int action, boolean showHome, Class<?> targetActivity) {
        this(String.valueOf(action));
        this.showHome = showHome;
        this.targetActivity = targetActivity;
    }
}
