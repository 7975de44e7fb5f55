/*
 * Subtype of CharonApiException that passes code, message and type straight to the base.
 */
package com.calvavik.charon.exception;

public class InvalidUserException extends CharonApiException {
    public InvalidUserException(int code, String message, String type) {
        super(code, message, type);
    }
}
