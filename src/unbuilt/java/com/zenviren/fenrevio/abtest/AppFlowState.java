/*
 * Holds one state of a flow test: named actions, setup values and a target URI. start copies each
 * serializable setup value into the intent bundle and routes to the URI, returning the router's
 * result as the success flag. AppFlowStateMachine uses that flag to decide whether a transition
 * worked.
 */
package com.zenviren.fenrevio.abtest;

import android.net.Uri;
import android.os.Bundle;

import com.fenrevio.android.routing.UriRouter;
import com.zenviren.fenrevio.util.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppFlowState {
    private HashMap<String, AppFlowStateAction> actions;
    private HashMap<String, Object> setup;
    private String uri;

    public HashMap<String, AppFlowStateAction> getActions() {
        return actions;
    }

    public void setActions(HashMap<String, AppFlowStateAction> actions) {
        this.actions = actions;
    }

    public HashMap<String, Object> getSetup() {
        return setup;
    }

    public void setSetup(HashMap<String, Object> setup) {
        this.setup = setup;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public AppFlowStateAction getAction(String name) {
        // Returns null for an action name the state does not define, which the state machine
        // treats as no transition.
        return actions.get(name);
    }

    public boolean start(Bundle intentBundle) {
        if (intentBundle == null) {
            // A fresh bundle is used when none is given, so setup values are still delivered.
            intentBundle = new Bundle();
        }
        if (setup != null) {
            for (Map.Entry<String, Object> entry : setup.entrySet()) {
                // Setup values are put after the caller's extras, so a setup key overwrites a
                // caller key of the same name. A non-serializable value is logged and skipped, and
                // the remaining values are still copied.
                if (entry.getValue() instanceof Serializable) {
                    intentBundle.putSerializable(entry.getKey(), (Serializable) entry.getValue());
                } else Logger.error("ABTestState", "Setup object not serializable: " + entry.getValue());
            }
        }
        return UriRouter.route(Uri.parse(uri), intentBundle);
    }
}
