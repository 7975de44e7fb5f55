/*
 * Thin CharonApiException subclass; every value it holds is set by the base constructor.
 */
package com.calvavik.charon.exception;

public class GatewayTimeoutException extends CharonApiException {
    public GatewayTimeoutException(int code, String message, String type) {
        super(code, message, type);
    }
}
