/*
 * Separate catchable type over CharonApiException, storing code, message and type through the base
 * class.
 */
package com.calvavik.charon.exception;

public class InternalServerException extends CharonApiException {
    public InternalServerException(int code, String message, String type) {
        super(code, message, type);
    }
}
