package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to use an already existing primary/not soft delete verified email address.
 */
@Deprecated
public class EmailExistsException extends CharonApiException {
    /**
     * Deprecated but still constructible; getCookies on it always returns null.
     */
    public EmailExistsException(int code, String message, String type) {
        super(code, message, type);
    }
}
