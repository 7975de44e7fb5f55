/*
 * CharonApiException subtype whose constructor relays code, message and type to the base class
 * unchanged.
 */
package com.calvavik.charon.exception;

public class UsernameExistsException extends CharonApiException {
    public UsernameExistsException(int code, String message, String type) {
        super(code, message, type);
    }
}
