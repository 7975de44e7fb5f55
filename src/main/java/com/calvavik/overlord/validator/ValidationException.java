package com.calvavik.overlord.validator;

/**
 * Thrown when an event does not match its JSON schema, or when its schema cannot be loaded.
 */
public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
