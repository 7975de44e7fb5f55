/*
 * Unchecked CharonApiException subtype; its one constructor passes the code, message and type it
 * receives upward.
 */
package com.calvavik.charon.exception;

public class ServiceUnavailableException extends CharonApiException {
    public ServiceUnavailableException(int code, String message, String type) {
        super(code, message, type);
    }
}
