/*
 * Unchecked subclass of CharonApiException; forwards code, message and type unchanged to the base.
 */
package com.calvavik.charon.exception;

public class BadGatewayException extends CharonApiException {
    public BadGatewayException(int code, String message, String type) {
        super(code, message, type);
    }
}
