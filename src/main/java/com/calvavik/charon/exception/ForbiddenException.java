/*
 * Adds no state; code, message and type go directly to CharonApiException's three-argument
 * constructor.
 */
package com.calvavik.charon.exception;

public class ForbiddenException extends CharonApiException {
    public ForbiddenException(int code, String message, String type) {
        super(code, message, type);
    }
}
