/*
 * Analytic event for content the user was notified about, typed as CONTENT_NOTIFIED. The setters
 * keep fields and the inherited attribute map in step, using fixed keys for the content id,
 * trigger id and trigger type. checkValidity accepts only a non-empty content id.
 */
package com.dorrizo.usercontext.protocol;

import com.zalsavo.faar.protocol.analytics.EventType;

/**
 * Content notified event.
 *
 */
public class ContentNotifiedEvent extends AnalyticEvent {

    private final static String CONTENT_ID_ATTRIBUTE_KEY = "CONTENT_ID";
    private static final String TRIGGER_ID_ATTRIBUTE_KEY = "TRIGGER_ID";
    private static final String TRIGGER_TYPE_ATTRIBUTE_KEY = "TRIGGER_TYPE";

    private String contentId;
    private Trigger trigger;


    /**
     * Gets trigger.
     */
    public Trigger getTrigger() {
        return trigger;
    }

    /**
     * Sets trigger.
     */
    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
        // The trigger must not be null, because getId is called on it right after the field is
        // assigned.
        setAttribute(TRIGGER_ID_ATTRIBUTE_KEY, trigger.getId());
        setAttribute(TRIGGER_TYPE_ATTRIBUTE_KEY, trigger.getType());
    }

    /**
     * Gets content id.
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * Sets content id.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
        setAttribute(CONTENT_ID_ATTRIBUTE_KEY, contentId);
    }


    @Override
    public String getType() {
        return EventType.CONTENT.CONTENT_NOTIFIED.name();
    }


    @Override
    public boolean checkValidity() throws InvalidParameterException {
        // A missing or zero-length id throws InvalidParameterException with INVALID_CONTENT_ID, so
        // a successful call always returns true.
        if (contentId == null || contentId.length() <= 0)
            throw new InvalidParameterException(ContextConnectorError.INVALID_CONTENT_ID);
        return true;
    }
}
