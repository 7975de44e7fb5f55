/*
 * Logs analytic events through one InternalContextAnalyticsConnector held in a static field. The
 * first call builds it from the ServiceInjector's enablement checker and event log processor, and
 * every call then hands the event to it.
 */
package com.dorrizo.usercontext;

import android.content.Context;

import com.zalsavo.faar.service.ServiceInjector;
import com.dorrizo.usercontext.protocol.AnalyticEvent;
import com.dorrizo.usercontext.protocol.AppNotEnabledException;
import com.dorrizo.usercontext.protocol.InvalidParameterException;

public class ContextAnalyticsConnector {

    private static InternalContextAnalyticsConnector analyticsConnector;

    public static void log(Context context, AnalyticEvent event)
            throws AppNotEnabledException, InvalidParameterException {
        ServiceInjector injector = ServiceInjector.getInstance(context);
        if (analyticsConnector == null) {
            // Built only once, so later calls reuse this instance whatever context they pass.
            analyticsConnector = new InternalContextAnalyticsConnector(
                    injector.getEnablementChecker(),
                    injector.getEventLogProcessor());
        }

        analyticsConnector.log(event);

    }

}
