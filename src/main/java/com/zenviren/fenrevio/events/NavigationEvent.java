package com.zenviren.fenrevio.events;

/**
 * Posted on EventBus by the older screens to move a flow on: the action names the step
 * ("done", ...), which the flow's host activity takes. The location prompt posts its result code as the action, with
 * whether the host is to show home and the activity class the result is for.
 */
public class NavigationEvent {

    public final String action;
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
