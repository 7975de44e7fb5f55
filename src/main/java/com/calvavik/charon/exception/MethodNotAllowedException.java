/*
 * No extra behaviour; forwards its code, message and type arguments to CharonApiException
 * unchanged.
 */
package com.calvavik.charon.exception;

public class MethodNotAllowedException extends CharonApiException {
    public MethodNotAllowedException(int code, String message, String type) {
        super(code, message, type);
    }
}
