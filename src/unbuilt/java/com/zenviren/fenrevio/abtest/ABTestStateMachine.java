package com.zenviren.fenrevio.abtest;

import android.os.Bundle;

import com.b.a.d;
import com.zenviren.fenrevio.events.DoneEvent;
import com.zenviren.fenrevio.events.StopTestEvent;
import com.zenviren.fenrevio.events.TestStoppedEvent;
import com.zenviren.fenrevio.util.AppLog;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Runs an A/B test as a state machine.
 * 
 * The machine starts at the entry point state and listens for DoneEvent
 * messages. The action named by an event is looked up in the current state:
 * "changeState" switches to the action's target state, "exitStateMachine"
 * stops the test.
 */
public class ABTestStateMachine extends ABTest
{
	private static final String TAG = "AppFlowStateMachine";

	private String entryPoint;
	private Map<String, ABTestState> states;
	private ABTestState mCurrentState;
	private String experience;
	private String target;

	public String getEntryPoint() {
		return entryPoint;
	}

	public void setEntryPoint(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	public Map<String, ABTestState> getStates() {
		return states;
	}

	public void setStates(Map<String, ABTestState> states) {
		this.states = states;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
	
	public boolean changeState(String stateName)
	{
		return changeState(stateName, null);
	}

	/** 
	 * Switches to the state with the given name and starts it.
	 * 
	 * @param stateName The name of the state to execute
	 * @param extras A bundle of initial data that the state can forward
	 * @return true if the state was started
	 */
	public boolean changeState(String stateName, Bundle extras)
	{
		if (states == null || stateName == null)
		{
			return false;
		}
		
		// A caller's bundle is modified rather than copied, so the test name added below is
		// visible to the caller.
		Bundle e = extras == null ? new Bundle() : extras;
		e.putString("test", getExperience()); //lets the state know the test it is running under
		
		d.a("state",stateName);
		// This is assigned before the null check, so an unknown name leaves the machine with no
		// current state.
		mCurrentState = states.get(stateName);
		
		if (mCurrentState == null)
		{
			AppLog.error(TAG, "State (" + stateName + ") not in test.");
			return false;
		}
		else
		{
			return mCurrentState.start(e);
		}
	}
	
	/**
	 * Registers on the bus before entering the entry state, so events posted while that state
	 * starts reach this machine. If the entry state cannot start, the test stops immediately.
	 */
	public void start()
	{
		EventBus.getDefault().register(this);
		
		if (!changeState(entryPoint))
		{
			AppLog.warn(TAG, "Nothing in test: " + getExperience());
			stop();
		}
	}
	
	public void stop()
	{
		EventBus.getDefault().unregister(this);
		d.a("state","");
		EventBus.getDefault().post(new TestStoppedEvent(getExperience()));
	}
	
	/**
	 * Action keys the current state does not define are ignored. A changeState to a target that
	 * cannot start stops the test.
	 */
	public void onEvent(DoneEvent e)
	{
		ABTestStateAction action = mCurrentState.getAction(e.action);
		if (action != null)
		{
			if (action.getActionType().equals("changeState"))
			{
				if (!changeState(action.getTarget(),e.bundle))
				{
					stop();
				}
			}
			else if (action.getActionType().equals("exitStateMachine"))
			{
				stop();
			}
		}
	}
	
	/**
	 * Stops only when the event names this machine's target.
	 */
	public void onEvent(StopTestEvent e)
	{
		if (getTarget().equals(e.experience))
		{
			stop();
		}
	}
}
