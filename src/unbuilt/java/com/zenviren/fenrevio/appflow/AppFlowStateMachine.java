/*
 * Drives a flow of screens described in JSON. init fills experience, entryPoint and states by
 * updating this object in place. start registers for bus events and enters the entry state. Each
 * StateActionEvent or back press then follows the current state's named action, either to another
 * state or out of the machine. stop unregisters, blanks the "state" and "test" strings set through
 * FabricUtils, and sends an ExperienceTracker. init must run before start, because changeState
 * pushes onto the stack that init creates.
 */
package com.zenviren.fenrevio.appflow;

import android.os.Bundle;

import com.fenrevio.android.bus.EventBusRegistry;
import com.fenrevio.android.bus.events.ExitStateEvent;
import com.fenrevio.android.bus.events.ExperienceTracker;
import com.fenrevio.android.bus.events.StateActionEvent;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.events.navigation.BackPressEvent;
import com.zenviren.fenrevio.utils.AppLog;
import com.zenviren.fenrevio.utils.FabricUtils;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public class AppFlowStateMachine {
    private static final String TAG = "AppFlowStateMachine";
    private String target;
    private String experience;
    private String json;
    private String entryPoint;
    private Map<String, AppFlowState> states;
    private Deque<AppFlowState> statesStack;
    private AppFlowState mCurrentState;
    private Bundle mBundle;

    public boolean init(String json) {
        boolean success = true;
        // A fresh stack on each init; changeState would throw on push without it.
        statesStack = new ArrayDeque<>();
        try {
            // readerForUpdating writes the parsed properties into this instance through its
            // setters, so fields absent from the JSON keep their current values.
            App.getObjectMapper().readerForUpdating(this).readValue(json);
        } catch (IOException e) {
            AppLog.error(TAG, "Error reading json", e);
            success = false;
        }

        // The raw string is kept even when parsing failed.
        this.json = json;
        return success;
    }

    public boolean changeState(String to) {
        return changeState(to, null);
    }

    public boolean changeState(String to, Bundle state) {
        boolean success = false;
        if(states != null && to != null) {
            Bundle bundle = state != null ? state : new Bundle();
            // This writes into the caller's bundle when one is given, so that bundle also carries
            // the experience under "test".
            bundle.putString("test", experience);

            setFabricString("state", to);

            AppFlowState next = states.get(to);
            // The current state is assigned before the null check, so an unknown name leaves
            // mCurrentState null.
            mCurrentState = next;
            if (next == null) {
                AppLog.error(TAG, "State (" + to + ") not in test.");
            } else {
                statesStack.push(mCurrentState);
                success = next.start(bundle);
            }
        }

        return success;
    }

    public void start(String target) {
        this.start(target, null);
    }

    public void start(String target, Bundle bundle) {
        this.target = target;

        EventBusRegistry.register(this);
        setFabricString("test", experience);

        // Kept so back-action transitions can reuse the bundle given at start.
        mBundle = bundle;
        // changeState returns false when states or entryPoint is missing, the name is unknown, or
        // navigation fails; the machine then stops right away.
        if (!changeState(entryPoint, mBundle)) {
            AppLog.warning(TAG, "Nothing in test: " + experience);
            stop();
        }
    }

    public void stop() {
        EventBusRegistry.unregister(this);
        setFabricString("state", "");
        setFabricString("test", "");

        new ExperienceTracker(experience).send();
    }

    public void onEvent(StateActionEvent e) {
        // An action key the current state doesn't define gives null, which completeChangeState
        // ignores.
        completeChangeState(mCurrentState.getAction(e.actionKey), e.bundle);
    }

    public void onEvent(ExitStateEvent e) {
        // Only exit events aimed at the target given to start stop this machine.
        if(this.target.equals(e.target)) {
            stop();
        }
    }

    public void onEvent(BackPressEvent e) {
        if (mCurrentState.getAction("back") != null) {
            // The event is consumed only when a "back" action exists, and the transition reuses
            // mBundle, not any bundle from the last action event.
            e.consume();
            completeChangeState(mCurrentState.getAction("back"), mBundle);
        }
    }

    /**
     * Two action types are acted on: "changeState" moves to the action's target and stops the
     * machine if that fails, while "exitStateMachine" stops it; a null action or any other type
     * does nothing.
     */
    private void completeChangeState(AppFlowStateAction action, Bundle bundle) {
        if ( action != null) {
            if (action.getActionType().equals("changeState")) {
                if (!changeState(action.getTarget(), bundle)) {
                    stop();
                }
            } else if (action.getActionType().equals("exitStateMachine")) {
                stop();
            }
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

    private void setFabricString(String key, String value) { FabricUtils.setString(key, value); }
}
