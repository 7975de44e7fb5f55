package com.calvavik.charon.exception;

/**
 * Thrown when validating the token, the last time it was sent out
 * (created_at column in base_verification) is greater than expiration and the token
 * is still on the associated row(s) with the UserEmail.  This is thrown for
 * EmailVerifications and PhoneNumberVerifications.
 */
public class ExpiredVerificationException extends CharonApiException {
    /**
     * The code is stored without validation, and this class adds no fields of its own.
     */
    public ExpiredVerificationException(int code, String message, String type) {
        super(code, message, type);
    }
}
