/*
 * A CharonApiException whose message-only constructor sets code 404; the three-argument one passes
 * any code and type through.
 */
package com.calvavik.charon.exception;

public class NotFoundException extends CharonApiException {
    public NotFoundException(String message) {
        super(404, message);
    }

    public NotFoundException(int code, String message, String type) {
        super(code, message, type);
    }
}
