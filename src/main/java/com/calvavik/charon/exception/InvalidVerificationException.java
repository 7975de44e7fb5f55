package com.calvavik.charon.exception;

/**
 * Thrown when attempting to verify a token whose user_email or user_phone_number does not have a matching verification.
 * This can also be thrown when a verification has already taken place on a given token.
 * This gets thrown for EmailVerificaitons and PhoneNumberVerifications.
 */
public class InvalidVerificationException extends CharonApiException {
    /**
     * The class itself does not distinguish a missing match from a used token; only code, message
     * and type can.
     */
    public InvalidVerificationException(int code, String message, String type) {
        super(code, message, type);
    }
}
