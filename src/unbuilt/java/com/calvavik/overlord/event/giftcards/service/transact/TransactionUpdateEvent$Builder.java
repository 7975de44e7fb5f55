/*
 * Assembles a TransactionUpdateEvent from a Transaction, a Context and an Event header, built by
 * chained setters or by Jackson, which uses the empty prefix and the create() build method. Five
 * header values start with defaults from the instance initializer. create() combines them with any
 * supplied Event, where the supplied values win whenever they are non-null. It then hands
 * transaction, context and the combined header to the event's constructor. Because create()
 * overwrites the stored header, later calls start from the merged one.
 */
package com.calvavik.overlord.event.giftcards.service.transact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.shared.giftcards.Transaction;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Event;
import com.calvavik.overlord.event.shared.master.Event$Builder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * With ignoreUnknown set, extra JSON properties are dropped silently. withPrefix "" maps each
 * property straight to the same-named setter method.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonIgnoreType
@JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
public class TransactionUpdateEvent$Builder {

    private Transaction transaction;
    private Context context;
    private Event event;
    /**
     * Name and platform version start null because the initializer leaves them unset. Only their
     * setters or a supplied Event fill them.
     */
    private String eventName;
    private String eventPlatformVersion;
    private String eventVersion;
    private String eventPlatform;
    private String eventCategory;
    private String eventAction;
    private String eventTarget;

    {
        // Defaults for version, platform, category, action and target. The action here is update
        // rather than order.
        eventVersion = new String("3.0.7");
        eventPlatform = new String("service");
        eventCategory = new String("transact");
        eventAction = new String("update");
        eventTarget = new String("gift card");
    }

    public TransactionUpdateEvent$Builder transaction(Transaction transaction) {
        this.transaction = transaction;
        return this;
    }

    public TransactionUpdateEvent$Builder context(Context context) {
        this.context = context;
        return this;
    }

    public TransactionUpdateEvent$Builder event(Event event) {
        this.event = event;
        return this;
    }

    public TransactionUpdateEvent$Builder eventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public TransactionUpdateEvent$Builder eventPlatformVersion(String eventPlatformVersion) {
        this.eventPlatformVersion = eventPlatformVersion;
        return this;
    }

    public  TransactionUpdateEvent create() {
        // With no Event supplied, all seven header values come from this builder, so name and
        // platform version may be null.
        if ( event == null ) {
            event = new Event$Builder()
                    .eventVersion(this.eventVersion)
                    .eventName(this.eventName)
                    .eventPlatformVersion(this.eventPlatformVersion)
                    .eventPlatform(this.eventPlatform)
                    .eventCategory(this.eventCategory)
                    .eventAction(this.eventAction)
                    .eventTarget(this.eventTarget)
                    .create();
        }
        else {
            // if the values weren't set by builders, override with available values
            String eventVersion1 = ( null == event.getEventVersion() ) ? this.eventVersion : event.getEventVersion();
            // Fallback per field: a null on the supplied Event is replaced by the builder's value.
            // An Event whose action is null but whose target is "voucher" ends up with action
            // update and target "voucher".
            String eventName1 = ( null == event.getEventName() ) ? this.eventName : event.getEventName();
            String eventPlatformVersion1 = ( null == event.getEventPlatformVersion() ) ? this.eventPlatformVersion : event.getEventPlatformVersion();
            String eventPlatform1 = ( null == event.getEventPlatform() ) ? this.eventPlatform : event.getEventPlatform();
            String eventCategory1 = ( null == event.getEventCategory() ) ? this.eventCategory : event.getEventCategory();
            String eventAction1 = ( null == event.getEventAction() ) ? this.eventAction : event.getEventAction();
            String eventTarget1 = ( null == event.getEventTarget() ) ? this.eventTarget : event.getEventTarget();
            // The header is rebuilt from just these seven values and assigned back to the field. A
            // repeated create() therefore takes the else branch with this merged header.
            event = new Event$Builder()
                    .eventVersion(eventVersion1)
                    .eventName(eventName1)
                    .eventPlatformVersion(eventPlatformVersion1)
                    .eventPlatform(eventPlatform1)
                    .eventCategory(eventCategory1)
                    .eventAction(eventAction1)
                    .eventTarget(eventTarget1)
                    .create();
        }
        // Transaction and context are handed over unchanged, null included.
        TransactionUpdateEvent transactionUpdateEvent = new TransactionUpdateEvent(
                transaction,
                context,
                event);
        return transactionUpdateEvent;
    }

    private static final String[] ignoredPropertyNames = new String[]{
        "eventInstanceUuid","eventTimestamp"
    };
    private static final Set<String> ignoredPropertySet = new HashSet<String>(Arrays.asList(ignoredPropertyNames));
    
}
