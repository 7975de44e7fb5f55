/*
 * A state holds named actions, setup values and a deep-link URI. start copies the setup values
 * into a bundle, routes the URI with that bundle and returns the router's result.
 */
package com.zenviren.fenrevio.abtest;

import android.net.Uri;
import android.os.Bundle;

import com.zenviren.fenrevio.routing.DeepLinkRouter;
import com.zenviren.fenrevio.util.AppLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A state in an ABTestStateMachine.
 * 
 * The <code>actions</code> map connects an action key
 * (e.g., "myButton") to an action, whose target is usually a state name.
 */
public class ABTestState
{
	private HashMap<String, ABTestStateAction> actions;
	private HashMap<String, Object> setup;
	private String uri;
	
	public HashMap<String, ABTestStateAction> getActions() {
		return actions;
	}
	
	public void setActions(HashMap<String, ABTestStateAction> actions) {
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
	
	public ABTestStateAction getAction(String key){
		return actions.get(key);
	}

	public boolean start(Bundle b)
	{
		// A bundle supplied by the caller is written into directly, and setup keys replace any
		// entries it already has under the same name.
		Bundle bundle = b == null ? new Bundle() : b;
		if(setup != null){
			for (Map.Entry<String, Object> item : setup.entrySet())
			{
				// Values that are not Serializable cannot go into the bundle, so they are logged
				// and left out, and the route still proceeds.
				if (item.getValue() instanceof java.io.Serializable){
					bundle.putSerializable(item.getKey(), (Serializable) item.getValue());
				} else {
					AppLog.error("ABTestState", "Setup object not serializable: " + item.getValue());
				}
			}
		}
		return DeepLinkRouter.route(Uri.parse(uri), bundle);
	}

}
