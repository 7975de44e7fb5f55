/*
 * Assembles a SignupAnonymousFacebookEvent from Pii, Lifecycle, Context and an Event header,
 * through chained setters or through Jackson, which calls the unprefixed setters and then
 * create(). The instance initializer fixes version, name and category defaults. No setter exists
 * for the name, so only a supplied Event can change it. create() fills any null header field from
 * these defaults, then constructs the event from the four parts. The merged header is kept in the
 * builder afterwards.
 */
package com.calvavik.overlord.event.rmnsecurity.common.lifecycle;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.shared.master.Context;
import com.calvavik.overlord.event.shared.master.Event;
import com.calvavik.overlord.event.shared.master.Event$Builder;
import com.calvavik.overlord.event.shared.rmnsecurity.Lifecycle;
import com.calvavik.overlord.event.shared.rmnsecurity.Pii;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Extra JSON properties are dropped without error. The empty prefix lets Jackson match property
 * names to these setter names directly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonIgnoreType
@JsonPOJOBuilder(buildMethodName = "create", withPrefix = "")
public class SignupAnonymousFacebookEvent$Builder {

    private Pii pii;
    private Lifecycle lifecycle;
    private Context context;
    private Event event;
    private String eventVersion;
    private String eventName;
    private String eventCategory;

    {
        // Every header field has a default here, unlike builders whose name must be set, so an
        // unsupplied header is complete.
        eventVersion = new String("3.0.7");
        eventName = new String("signupAnonymousFacebook");
        eventCategory = new String("lifecycle");
    }

    public SignupAnonymousFacebookEvent$Builder pii(Pii pii) {
        this.pii = pii;
        return this;
    }

    public SignupAnonymousFacebookEvent$Builder lifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public SignupAnonymousFacebookEvent$Builder context(Context context) {
        this.context = context;
        return this;
    }

    public SignupAnonymousFacebookEvent$Builder event(Event event) {
        this.event = event;
        return this;
    }

    public  SignupAnonymousFacebookEvent create() {
        // Without a supplied Event the three defaults become the header as they are.
        if ( event == null ) {
            event = new Event$Builder()
                    .eventVersion(this.eventVersion)
                    .eventName(this.eventName)
                    .eventCategory(this.eventCategory)
                    .create();
        }
        else {
            // if the values weren't set by builders, override with available values
            String eventVersion1 = ( null == event.getEventVersion() ) ? this.eventVersion : event.getEventVersion();
            // Per field, a supplied non-null value overrides the default. An Event with version
            // "2.0" and nothing else gives version "2.0" with the default name and category.
            String eventName1 = ( null == event.getEventName() ) ? this.eventName : event.getEventName();
            String eventCategory1 = ( null == event.getEventCategory() ) ? this.eventCategory : event.getEventCategory();
            // The new header keeps only these three values from the supplied Event and overwrites
            // the stored one, so a later create() builds on it.
            event = new Event$Builder()
                    .eventVersion(eventVersion1)
                    .eventName(eventName1)
                    .eventCategory(eventCategory1)
                    .create();
        }
        // The remaining parts pass through unchecked, so unset ones reach the constructor as null.
        SignupAnonymousFacebookEvent signupAnonymousFacebookEvent = new SignupAnonymousFacebookEvent(
                pii,
                lifecycle,
                context,
                event);
        return signupAnonymousFacebookEvent;
    }

    private static final String[] ignoredPropertyNames = new String[]{
        "eventInstanceUuid","eventTimestamp"
    };
    private static final Set<String> ignoredPropertySet = new HashSet<String>(Arrays.asList(ignoredPropertyNames));
    
}
