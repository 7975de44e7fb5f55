package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to reset a password with an invalid reset password id.  This is thrown when the password
 * reset id is not found in the password reset table.
 */
@Deprecated
public class InvalidPasswordResetTokenException extends CharonApiException {
    /**
     * Deprecated, yet still constructible; the fields go unchanged to CharonApiException.
     */
    public InvalidPasswordResetTokenException(int code, String message, String type) {
        super(code, message, type);
    }
}
