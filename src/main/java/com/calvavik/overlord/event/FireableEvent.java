package com.calvavik.overlord.event;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Interface for fireable events.
 *
 */
public interface FireableEvent extends JsonSchemaObject {

    /**
     * The full json schema document as a string.
     * <p>
     * Sub classes are required to override with the actual schema of the sub
     * class.
     * </p>
     * 
     * @return A json schema document for the implementing class.
     */
    @JsonIgnore
    String getSchema();

    /**
     * A unique identifier for the implementing schema class.
     * 
     * @return A unique schema key.
     */
    @JsonIgnore
    String getSchemaKey();

    /**
     * The unique version of the event schema.
     * 
     * @return The schema semantic version.
     */
    @JsonIgnore
    String getSchemaVersion();

}
