package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to add a phone number that is existing and primary
 */
public class UserPhoneNumberExistsException extends CharonApiException {
    /**
     * Separate from VerifiedPhoneNumberExistsException; catching one does not catch the other.
     */
    public UserPhoneNumberExistsException(int code, String message, String type) {
        super(code, message, type);
    }
}
