package com.calvavik.charon.exception;

/**
 * Thrown when a user doesn't provide a viable/unparsable phoneNumber.
 */
public class InvalidPhoneNumberException extends CharonApiException {
    /**
     * This class does no parsing; it only carries code, message and type.
     */
    public InvalidPhoneNumberException(int code, String message, String type) {
        super(code, message, type);
    }
}
