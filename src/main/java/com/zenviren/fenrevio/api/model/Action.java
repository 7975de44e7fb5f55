package com.zenviren.fenrevio.api.model;

/**
 * Represents an action. The action name defaults to the simple name of the concrete class.
 */
public abstract class Action {
    /**
     * Initialised per instance from the runtime class, so each subclass gets its own simple name
     * as the default action.
     */
    private String action = getClass().getSimpleName();

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
