/*
 * CharonApiException subclass whose constructor hands code, message and type to the base class.
 */
package com.calvavik.charon.exception;

public class PasswordInsecureException extends CharonApiException {
    public PasswordInsecureException(int code, String message, String type) {
        super(code, message, type);
    }
}
