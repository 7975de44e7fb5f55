package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to add a phone number that is existing verified or unverified in another user.
 */
public class VerifiedPhoneNumberExistsException extends CharonApiException {
    /**
     * No phone number is stored; only code, message and type are kept.
     */
    public VerifiedPhoneNumberExistsException(int code, String message, String type) {
        super(code, message, type);
    }
}
