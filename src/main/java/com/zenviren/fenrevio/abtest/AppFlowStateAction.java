package com.zenviren.fenrevio.abtest;

import java.util.HashMap;

/**
 * define an action that a state in the test may take.
 * they have types "changeState" or "exitStateMachine".
 */
public class AppFlowStateAction extends HashMap<String, String> {
    /**
     * Reads the "action" key and is null when it is absent.
     */
    public String getActionType() {
        return super.get("action");
    }

    public String getTarget() {
        return super.get("target");
    }
}
