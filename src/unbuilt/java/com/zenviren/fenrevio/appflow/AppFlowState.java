/*
 * One state of a flow: a URI to open, setup values copied into the navigation bundle, and named
 * actions that AppFlowStateMachine looks up when events arrive. start merges setup into the given
 * bundle and asks Navigator to open the URI.
 */
package com.zenviren.fenrevio.appflow;

import android.net.Uri;
import android.os.Bundle;

import com.fenrevio.android.navigation.Navigator;
import com.zenviren.fenrevio.utils.AppLog;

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

    public AppFlowStateAction getAction(String key) {
        // Throws NullPointerException if no actions map was set; an unknown key returns null.
        return actions.get(key);
    }

    public boolean start(Bundle state) {
        // A null bundle is replaced so setup values always have somewhere to go.
        if (state == null) {
            state = new Bundle();
        }

        if (setup != null) {
            for (Map.Entry<String, Object> entry : setup.entrySet()) {
                // Values that are not Serializable cannot go into the Bundle, so they are logged
                // and skipped rather than failing the transition.
                if(entry.getValue() instanceof Serializable) {
                    state.putSerializable(entry.getKey(), (Serializable) entry.getValue());
                } else {
                    AppLog.error ("ABTestState", "Setup object not serializable: " + entry.getValue ());
                }
            }
        }

        // The result is whatever Navigator reports; AppFlowStateMachine treats false as a failed
        // transition and stops.
        return Navigator.navigate(Uri.parse(uri), state);
    }
}
