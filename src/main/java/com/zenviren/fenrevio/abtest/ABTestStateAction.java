package com.zenviren.fenrevio.abtest;

import java.util.HashMap;

/**
 * Wrapper for actions in an ABTestStateMachine.
 * 
 * As a base class, this type has a string,string map, with
 * typed accessors for the two entries, action type and target,
 * which are required for the ABTestStateMachine to work.
 *
 */
public class ABTestStateAction extends HashMap<String, String>
{
	/**
	 * The action type: "changeState" or "exitStateMachine", in this app.
	 * @return string action name
	 */
	public String getActionType()
	{
		// Both getters return null when the map has no such key.
		return super.get("action");
	}
	
	/**
	 * Target used by the action. For states, this names the new state.
	 * @return
	 */
	public String getTarget()
	{
		return super.get("target");
	}
}
