/*
 * Analytic event for displayed content, typed as CONTENT_DISPLAYED. The trigger and content id
 * setters also copy their values into the inherited attribute map under fixed keys. Validity
 * depends only on a non-empty content id.
 */
package com.dorrizo.usercontext.protocol;

import com.zalsavo.faar.protocol.analytics.EventType;

/**
 * Content displayed event.
 *
 */
public class ContentDisplayedEvent extends AnalyticEvent {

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
        // A null trigger throws NullPointerException here, after the field has already been
        // assigned.
        setAttribute(TRIGGER_ID_ATTRIBUTE_KEY, trigger.getId());
        setAttribute(TRIGGER_TYPE_ATTRIBUTE_KEY, trigger.getType());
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
        return EventType.CONTENT.CONTENT_DISPLAYED.name();
    }


    @Override
    public boolean checkValidity() throws InvalidParameterException {
        // Invalid input throws InvalidParameterException with INVALID_CONTENT_ID instead of
        // returning false. Both a null id and "" fail this check.
        if (contentId == null || contentId.length() <= 0)
            throw new InvalidParameterException(ContextConnectorError.INVALID_CONTENT_ID);
        return true;
    }
}
