/*
 * Thin subclass of CharonApiException; code, message and type pass directly to the base
 * constructor.
 */
package com.calvavik.charon.exception;

public class UnauthorizedException extends CharonApiException {
    public UnauthorizedException(int code, String message, String type) {
        super(code, message, type);
    }
}
