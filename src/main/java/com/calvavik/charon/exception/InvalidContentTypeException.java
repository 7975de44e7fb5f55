/*
 * CharonApiException subtype; callers supply code, message and type, which the base class keeps
 * unchanged.
 */
package com.calvavik.charon.exception;

public class InvalidContentTypeException extends CharonApiException {
    public InvalidContentTypeException(int code, String message, String type) {
        super(code, message, type);
    }
}
