/*
 * String map read as an action: "action" gives its type and "target" its target.
 */
package com.zenviren.fenrevio.appflow;

import java.util.HashMap;

public class AppFlowStateAction extends HashMap<String, String> {
    public String getActionType() {
        return super.get("action");
    }

    public String getTarget() {
        return super.get("target");
    }
}
