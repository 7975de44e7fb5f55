/*
 * Formats a user-agent string that carries the current user's id, falling back to UNKNOWN when no
 * user is known.
 */
package com.zalsavo.faar.service.rest.privateapi;

import android.content.Context;

import com.common.http.agent.UserAgentFormatter;
import com.zalsavo.faar.service.user.UserProcessor;

public class UserAgentBuilder {
	
	public final static String UNKNOWN = "UNKNOWN";
    private final UserAgentFormatter userAgentHelper;
    
    /**
     * Set after construction through setUserProcessor; until then every user agent reports
     * UNKNOWN.
     */
    private UserProcessor userProcessor;
    
    public UserAgentBuilder(Context context) {
    	this.userAgentHelper = new UserAgentFormatter(context);
    }
    
    public String getUserAgent() {
    	return userAgentHelper.format("user-id/" + getUserId());
    }
    
    private String getUserId() {
    	String val = UNKNOWN;
    	try {
    		// An id of 42 gives "user-id/42" before formatting; any exception while reading the
    		// user falls back to UNKNOWN.
    		val = (this.userProcessor == null || this.userProcessor.getCurrentUser() == null) ? UNKNOWN : String.valueOf(this.userProcessor.getCurrentUser().getId());
    	} catch (Exception ex) {
    		val = UNKNOWN;
    	}
    	return val;
    }
    
    public void setUserProcessor(UserProcessor userProcessor) {
    	this.userProcessor = userProcessor;
    }
}
