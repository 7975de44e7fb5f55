/*
 * Runs a flow test as a state machine. init merges the JSON into this object, and start records
 * the target, registers this object and enters entryPoint. After that, each NavigationEvent's
 * action is looked up in the current state, and it either moves to another state or ends the test.
 * stop undoes the registration, clears the "state" and "test" values and posts an
 * ExperienceStoppedEvent. A FlowStartEvent whose name equals the target also stops the test, so
 * init must run before start for states and entryPoint to exist.
 */
package com.zenviren.fenrevio.abtest;

import android.os.Bundle;

import com.a.a.d_2;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.events.ExperienceStoppedEvent;
import com.zenviren.fenrevio.events.FlowStartEvent;
import com.zenviren.fenrevio.events.NavigationEvent;
import com.zenviren.fenrevio.util.Logger;

import de.greenrobot.a.c_2;

import java.io.IOException;
import java.util.Map;

/**
 * an object of this class defines an A/B test that is modifying the
 * sequence of activities/events in the main flow of the app.  It is read
 * from a JSON representation.
 * <p>
 * To run the test, test must be initialized with an init call, the flow process
 * may then be started by calling start, which changes to the entry point state.  When the exit criteria of the test
 * state-machine algorithm is met, the test stops.
 */
public class AppFlowStateMachine {

    private static final String TAG = "AppFlowStateMachine";
    private AppFlowState mCurrentState;
    private Map<String, AppFlowState> states;
    private String experience;
    private String target;
    private String json;
    private String entryPoint;
    /**
     * Uses readerForUpdating, so fields absent from the JSON keep their current values. A parse
     * error returns false but may leave some fields already updated.
     */
    public boolean init(String json) {
        boolean parsesSuccessfully = true;
        try {
            App.getObjectMapper().readerForUpdating(this)
                .readValue(json);
        } catch (IOException e) {
            Logger.error(TAG, "Error reading json", e);
            parsesSuccessfully = false;
        }
        // The raw JSON is stored even when parsing failed.
        this.json = json;
        return parsesSuccessfully;
    }

    public boolean changeState(String newState) {
        return changeState(newState, null);
    }

    public boolean changeState(String newState, Bundle intentBundle) {
        boolean changedStateSuccessfully = false;
        // Returns false without touching the current state when states was never filled or the
        // name is null.
        if (states != null && newState != null) {
            if (intentBundle == null) {
                intentBundle = new Bundle();
            }
            // The state's setup values are applied after this in AppFlowState.start, so a setup
            // key named "test" would replace the experience name.
            intentBundle.putString("test", experience);
            d_2.a("state", newState);
            // An unknown name still overwrites the current state, leaving it null, and the method
            // returns false.
            mCurrentState = states.get(newState);
            if (mCurrentState == null) {
                Logger.error(TAG, "State (" + newState + ") not in test.");
            }
            else {
                changedStateSuccessfully = mCurrentState.start(intentBundle);
            }
        }
        return changedStateSuccessfully;
    }

    public void start(String target) {
        this.target = target;
        c_2.a().a(this);
        d_2.a("test",this.experience);
        // For example, an entryPoint missing from states makes changeState return false, so the
        // test stops at once.
        if (!changeState(entryPoint)) {
            Logger.warn(TAG, "Nothing in test: " + experience);
            stop();
        }
    }

    public void stop() {
        c_2.a().c(this);
        d_2.a("state", "");
        d_2.a("test", "");
        c_2.a().d(new ExperienceStoppedEvent(experience));
    }

    public void onEvent(NavigationEvent event) {
        // Actions the current state does not define are ignored, and the test stays in its current
        // state.
        AppFlowStateAction action = mCurrentState.getAction(event.action);
        if (action != null) {
            if (action.getActionType().equals("changeState")) {
                // The event's extras become the bundle for the next state's route.
                boolean changedState = changeState(action.getTarget(), event.extras);
                if (!changedState) {
                    // A failed transition ends the test instead of staying in the old state.
                    stop();
                }
            }
            else if (action.getActionType().equals("exitStateMachine")) {
                stop();
            }
        }
    }

    public void onEvent(FlowStartEvent event) {
        // The target is the name passed to start; a FlowStartEvent with that name ends this test.
        if (target.equals(event.name)) {
            stop();
        }
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
    }

    public Map<String, AppFlowState> getStates() {
        return states;
    }

    public void setStates(Map<String, AppFlowState> states) {
        this.states = states;
    }
}
