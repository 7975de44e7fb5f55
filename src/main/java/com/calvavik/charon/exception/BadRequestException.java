/*
 * Distinct CharonApiException subtype whose constructor passes code, message and type straight up.
 */
package com.calvavik.charon.exception;

public class BadRequestException extends CharonApiException {
    public BadRequestException(int code, String message, String type) {
        super(code, message, type);
    }
}
