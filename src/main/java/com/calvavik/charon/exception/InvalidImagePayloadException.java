/*
 * Plain CharonApiException subclass whose single constructor delegates code, message and type
 * without checking them.
 */
package com.calvavik.charon.exception;

public class InvalidImagePayloadException extends CharonApiException {

    public InvalidImagePayloadException(int code, String message, String type) {
        super(code, message, type);
    }
}
