package com.calvavik.overlord.validator;

import com.calvavik.overlord.event.FireableEvent;

/**
 * Validates events.
 */
public interface EventValidator {
    /**
     * @param event the event to validate
     * @throws ValidationException if the event is invalid
     */
    void validate(FireableEvent event) throws ValidationException;
}
