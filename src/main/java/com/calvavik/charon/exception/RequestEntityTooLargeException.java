/*
 * Carries code, message and type through CharonApiException; adds no fields or validation of its
 * own.
 */
package com.calvavik.charon.exception;

public class RequestEntityTooLargeException extends CharonApiException {
    public RequestEntityTooLargeException(int code, String message, String type) {
        super(code, message, type);
    }
}
