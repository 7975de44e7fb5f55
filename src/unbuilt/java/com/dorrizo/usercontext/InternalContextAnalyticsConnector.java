/*
 * Validates an analytic event, converts it into a ClientEvent and hands that to the
 * EventLogProcessor given at construction.
 */
package com.dorrizo.usercontext;

import com.zalsavo.faar.protocol.analytics.ClientEvent;
import com.zalsavo.faar.service.user.enablement.EnablementChecker;
import com.dorrizo.usercontext.connector.mapper.AnalyticEventMapper;
import com.dorrizo.usercontext.privateapi.EventLogProcessor;
import com.dorrizo.usercontext.protocol.AnalyticEvent;
import com.dorrizo.usercontext.protocol.AppNotEnabledException;
import com.dorrizo.usercontext.protocol.ContextConnectorError;
import com.dorrizo.usercontext.protocol.InvalidParameterException;

public class InternalContextAnalyticsConnector {

    private EnablementChecker enablementChecker;
    private EventLogProcessor eventLogProcessor;

    public InternalContextAnalyticsConnector(EnablementChecker enablementChecker,
            EventLogProcessor eventLogProcessor) {
        this.enablementChecker = enablementChecker;
        this.eventLogProcessor = eventLogProcessor;
    }

    public void log(AnalyticEvent event) throws AppNotEnabledException, InvalidParameterException {

        // Enablement is checked before the event itself, so a disabled app gets
        // AppNotEnabledException even for a null event.
        if (!enablementChecker.isEnabled()) {
            throw new AppNotEnabledException();
        }

        // An event with no type is rejected the same way as a null one, while its time and other
        // details are optional.
        boolean validEvent = event != null && event.getType() != null;

        if (!validEvent) {
            throw new InvalidParameterException(ContextConnectorError.INVALID_ARGUMENTS);
        }

        ClientEvent clientEvent = new ClientEvent();
        clientEvent.setType(event.getType());
        Long time = event.getTime();

        // When the time is absent the timestamp stays unset; otherwise the long is stored as its
        // decimal string, so 1500 becomes "1500".
        if (time != null) {
            clientEvent.setTimestamp(time.toString());
        }

        // Map specific event details
        new AnalyticEventMapper().mapEvent(event, clientEvent);

        // Reached only after both checks pass and the mapper has filled in the event-specific
        // fields.
        eventLogProcessor.logClientEvent(clientEvent);
    }

}
