package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to reset a password with an expired token.
 */
@Deprecated
public class ExpiredPasswordResetTokenException extends CharonApiException {
    /**
     * Deprecated, yet it still forwards code, message and type unchanged to the parent.
     */
    public ExpiredPasswordResetTokenException(int code, String message, String type) {
        super(code, message, type);
    }
}
